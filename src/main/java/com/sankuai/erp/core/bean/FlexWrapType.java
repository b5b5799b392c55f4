package com.sankuai.erp.core.bean;

/**
 * flex 布局的 flex-wrap：wrap 整体换行，nowrap 不换行，item-wrap 元素内折行。
 */
public enum FlexWrapType {
    WRAP("wrap"),
    NOWRAP("nowrap"),
    ITEM_WRAP("item-wrap");

    private final String type;

    FlexWrapType(String type) {
        this.type = type;
    }

    /**
     * 未设置或不认识时为 null（由计算器按 WRAP 处理）。
     */
    public static FlexWrapType fromType(String type) {
        // The match is exact and case-sensitive, so "Wrap" gives null just like a missing value.
        for (FlexWrapType wrapType : values()) {
            if (wrapType.type.equals(type)) {
                return wrapType;
            }
        }
        return null;
    }
}
