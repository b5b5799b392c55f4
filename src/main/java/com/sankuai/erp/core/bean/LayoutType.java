package com.sankuai.erp.core.bean;

/**
 * 元素的布局：随内容流动的相对布局，或指定坐标的绝对布局。
 */
public enum LayoutType {
    RELATIVE,
    ABSOLUTE
}
