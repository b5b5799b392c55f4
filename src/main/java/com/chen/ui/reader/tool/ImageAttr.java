/*
 * Maps image mode names (tiling, scale, center, 9patch) to the ILayout image mode constants.
 */
package com.chen.ui.reader.tool;

import com.chen.iui.ILayout;

public class ImageAttr {
    private static final String TAG = ImageAttr.class.getSimpleName();

    /**
     * Unknown or null modes fall back to tiling.
     */
    public static byte parseImageMode(String s) {
        // Because each comparison starts from the literal, a null mode reaches the tiling fallback
        // instead of throwing.
        if ("tiling".equals(s)) {
            return ILayout.IMG_MODE_TILING;
        } else if ("scale".equals(s)) {
            return ILayout.IMG_MODE_SCALE;
        } else if ("center".equals(s)) {
            return ILayout.IMG_MODE_CENTER;
        } else if ("9patch".equals(s)) {
            return ILayout.IMG_MODE_9PATCH;
        }
        return ILayout.IMG_MODE_TILING;
    }
}
