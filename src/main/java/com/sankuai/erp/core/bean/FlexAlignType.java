package com.sankuai.erp.core.bean;

/**
 * flex 布局的 justify-content。
 */
public enum FlexAlignType {
    LEFT("flex-start"),
    CENTER("center"),
    RIGHT("flex-end"),
    SPACE_BETWEEN("space-between"),
    SPACE_AROUND("space-around");

    private final String type;

    FlexAlignType(String type) {
        this.type = type;
    }

    /**
     * 未设置或不认识时为 null（由计算器按 LEFT 处理）。
     */
    public static FlexAlignType fromType(String type) {
        // The match is exact and case-sensitive on the CSS keyword. "flex-end" gives RIGHT, while
        // "right" or "Center" give null.
        for (FlexAlignType alignType : values()) {
            if (alignType.type.equals(type)) {
                return alignType;
            }
        }
        return null;
    }
}
