package com.sankuai.meituan.retrofit2;

/**
 * One header line of a request or response.
 */
public final class Header {
    /**
     * The name keeps its case; Request.header compares names ignoring case.
     */
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
