package com.sankuai.erp.core.bean;

/**
 * 模板 font 属性（D、B、W、H、WH、WB、HB、WHB）中的宽高变形：W 倍宽，H 倍高。
 */
public enum FontDeformation {
    DEFAULT,
    DOUBLE_WIDTH,
    DOUBLE_HEIGHT,
    DOUBLE_WIDTH_HEIGHT;

    public static FontDeformation fromFont(String font) {
        // Only uppercase W and H count. "WB" gives DOUBLE_WIDTH, "HB" gives DOUBLE_HEIGHT, and
        // "B", "D" or null give DEFAULT.
        boolean width = font != null && font.contains("W");
        boolean height = font != null && font.contains("H");
        if (width && height) {
            return DOUBLE_WIDTH_HEIGHT;
        }
        if (width) {
            return DOUBLE_WIDTH;
        }
        return height ? DOUBLE_HEIGHT : DEFAULT;
    }
}
