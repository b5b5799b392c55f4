package com.sankuai.erp.core.bean;

/**
 * 字体放大的来源：倍宽倍高标记（DEFAULT）、字号（SIZE）、水平竖直放大倍数（SCALE）。
 */
public enum FontType {
    DEFAULT,
    SIZE,
    SCALE
}
