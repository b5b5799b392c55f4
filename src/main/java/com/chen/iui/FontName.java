/*
 * Sets the public static font family names once at class load after a platform check. Both
 * branches assign the same names, so the result is the same on every platform.
 */
package com.chen.iui;

import com.chen.util.Platform;

public class FontName {
    private static final String TAG = FontName.class.getSimpleName();
    public static String SANS_SERIF;
    public static String SONG;

    static {
        if (Platform.isMac()) {
            SANS_SERIF="微软雅黑";
            SONG="宋体";
        } else {
            SANS_SERIF="微软雅黑";
            SONG="宋体";
        }

    }

}
