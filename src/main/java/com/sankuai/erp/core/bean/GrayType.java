package com.sankuai.erp.core.bean;

/**
 * 图片转黑白的灰度算法，模板 gray 属性：ave（加权平均）、sum、double-peak。
 */
public enum GrayType {
    WEIGHT_AVE_GRAY("ave"),
    SUM_GRAY("sum"),
    DOUBLE_PEAK_GRAY("double-peak");

    private final String type;

    GrayType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * The match is exact and case-sensitive. Anything else, null included, gives defaultType,
     * which may itself be null.
     */
    public static GrayType fromType(String type, GrayType defaultType) {
        for (GrayType grayType : values()) {
            if (grayType.type.equals(type)) {
                return grayType;
            }
        }
        return defaultType;
    }
}
