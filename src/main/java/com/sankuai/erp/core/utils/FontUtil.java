package com.sankuai.erp.core.utils;

/**
 * 模板 font 属性（D、B、W、H 的组合）：W 倍宽，H 倍高，B 加粗。
 */
public final class FontUtil {

    private FontUtil() {
    }

    /**
     * These are plain substring checks, so "DWH" is both double width and double height. A null
     * font has no attributes.
     */
    public static boolean isDW(String font) {
        return font != null && font.contains("W");
    }

    public static boolean isDH(String font) {
        return font != null && font.contains("H");
    }

    public static boolean isBold(String font) {
        return font != null && font.contains("B");
    }
}
