package com.sankuai.erp.core.bean;

/**
 * td 的 mode 属性：cross-row 时该列独占一行。
 */
public enum TableType {
    NORMAL(""),
    CROSS_ROW("cross-row");

    private final String type;

    TableType(String type) {
        this.type = type;
    }

    /**
     * Anything but "cross-row", including null and "", gives NORMAL. Calling equals on the
     * constant never throws.
     */
    public static TableType formType(String type) {
        return CROSS_ROW.type.equals(type) ? CROSS_ROW : NORMAL;
    }
}
