/*
 * Collects the font size and style for one element from its markup attributes and builds the font
 * from them. reset must run first, because it stores the UiBuilder that getFont needs and puts
 * size 14 and plain style back, so values from the previous element do not carry over. processAttr
 * takes one attribute at a time. The static helpers convert style names such as "bold|italic" to
 * Font bit flags and back.
 */
package com.chen.ui.reader.tool;

import com.chen.awt.Font;
import com.chen.iui.UiBuilder;
import com.chen.ui.reader.UiReader;
import com.chen.util.Log;
import com.chen.util.NumTool;

public class FontReader {
    private static final String TAG = FontReader.class.getSimpleName();

    private static final int DEFAULT_FONT_SIZE = 14;

    private UiBuilder ui;
    private int fontSize;
    private int fontStyle;

    public void reset(UiBuilder ui) {
        this.ui = ui;
        fontSize = DEFAULT_FONT_SIZE;
        fontStyle = Font.PLAIN;
    }

    public Font getFont() {
        return ui.newScaleFont(fontStyle, fontSize);
    }

    /**
     * Returns false for ids it does not handle and leaves both fields unchanged, so the caller can
     * tell whether the attribute was used.
     */
    public boolean processAttr(short id, String a) {
        switch (id) {
            case UiReader.IATTR_FONT_SIZE: // font size
                fontSize = NumTool.atoi(a);
                break;
            case UiReader.IATTR_FONT_STYLE: // font style
                fontStyle = getStyle(a);
                break;
            default:
                return false;
        }
        return true;
    }

    public static int getStyle(String s) {
        // A '|' at index 0 fails the > 0 test, so "|bold" is looked up as a whole and falls back
        // to plain.
        if (s.indexOf('|') > 0) {
            String[] ss = s.split("\\|");
            int style = 0;
            for (int i = 0; i < ss.length; ++i) {
                int a = getSingleStyle(ss[i]);
                style |= a;
            }
            return style;
        }
        return getSingleStyle(s);
    }

    public static int getSingleStyle(String s) {
        if (s.equals("italic")) {
            return Font.ITALIC;
        } else if (s.equals("bold")) {
            return Font.BOLD;
        } else if (s.equals("plain")) {
            return Font.PLAIN;
        }
        Log.e(TAG, "unknow font style %s", s);
        return Font.PLAIN;
    }

    public static String getStyleStr(int style) {
        if ((style & Font.BOLD) > 0) {
            return (style & Font.ITALIC) > 0 ? "bold|italic" : "bold";
        } else {
            return (style & Font.ITALIC) > 0 ? "italic" : "plain";
        }
    }
}
