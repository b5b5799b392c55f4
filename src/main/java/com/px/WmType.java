package com.px;

/**
 * The take-out platforms, with the code by which the POS names them.
 */
public enum WmType {
    /**
     * 美团外卖
     */
    MT("MT");

    private final String code;

    WmType(String code) {
        this.code = code;
    }

    /**
     * getCode, not name(), gives the value the POS knows.
     */
    public String getCode() {
        return code;
    }
}
