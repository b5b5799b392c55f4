package com.chen.ui.reader.tool;

public class ImageAttr {
    private static final String TAG = ImageAttr.class.getSimpleName();

    /**
     * Unknown or null modes fall back to tiling (0).
     */
    public static byte parseImageMode(String s) {
        if ("tiling".equals(s)) {
            return 0;
        } else if ("scale".equals(s)) {
            return 1;
        } else if ("center".equals(s)) {
            return 2;
        } else if ("9patch".equals(s)) {
            return 3;
        }
        return 0;
    }
}
