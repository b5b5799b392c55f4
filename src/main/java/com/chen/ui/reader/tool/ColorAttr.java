/*
 * Turns a hex color string, with or without a leading #, into a packed int color, and gives 0 for
 * null, empty or unparsable input.
 */
package com.chen.ui.reader.tool;

import com.chen.util.Log;

public class ColorAttr {
    private static final String TAG = ColorAttr.class.getSimpleName();

    private static final int RGB_LENGTH = 3 * 2;

    public static int parseColor(String s) {
        try {
            if (s.startsWith("#")) {
                s = s.substring(1);
            }
            if (s.length() < 1) {
                return 0;
            }
            long color;
            // The value is parsed as a long so that eight-digit values above 7fffffff do not
            // overflow; the int cast below keeps the bit pattern.
            color = Long.parseLong(s, 16);
            // values without an alpha part are made opaque
            if (s.length() <= RGB_LENGTH && s.length() >= 2) {
                color |= 0xff000000;
            }
            return (int) color;
        } catch (Exception e) {
            Log.e(TAG, "invalid color " + s, e);
            return 0;
        }

    }
}
