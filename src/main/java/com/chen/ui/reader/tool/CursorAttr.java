/*
 * Converts between cursor names and Cursor constants in both directions; the only names it knows
 * are hand, default and text.
 */
package com.chen.ui.reader.tool;

import com.chen.awt.Cursor;

public class CursorAttr {
    private static final String TAG = CursorAttr.class.getSimpleName();

    /**
     * Unmatched or null names give -1, because the comparisons start from the literal and never
     * dereference name.
     */
    public static int getCursor(String name) {
        if ("hand".equals(name)) {
            return Cursor.HAND_CURSOR;
        } else if ("default".equals(name)) {
            return Cursor.DEFAULT_CURSOR;
        } else if ("text".equals(name)) {
            return Cursor.TEXT_CURSOR;
        }
        return -1;
    }

    /**
     * Any other code, including -1, is printed as default.
     */
    public static String getCursorName(int cursor) {
        switch (cursor) {
            case Cursor.DEFAULT_CURSOR:
                return "default";
            case Cursor.HAND_CURSOR:
                return "hand";
            case Cursor.TEXT_CURSOR:
                return "text";
        }
        return "default";
    }
}
