/*
 * Immutable holder that pairs a Font with a style value and a size value. All three are set once
 * in the constructor and only read afterwards.
 */
package com.chen.ui;

import com.chen.awt.Font;

public class FontCache {
    private final static String TAG = "FontCache";
    private final int size;
    private final int style;
    private final Font font;


    public FontCache(int style , int size , Font font) {
        this.size = size;
        this.style = style;
        this.font = font;
    }

    public int getSize() {
        return size;
    }

    public int getStyle() {
        return style;
    }

    public Font getFont() {
        return font;
    }
}
