package com.chen.ui.reader.tool;

public class CursorAttr {
    private static final String TAG = CursorAttr.class.getSimpleName();

    /**
     * Unknown names give -1, while getCursorName maps any unknown code back to "default".
     */
    public static int getCursor(String name) {
        if ("hand".equals(name)) {
            return 12;
        } else if ("default".equals(name)) {
            return 0;
        } else if ("text".equals(name)) {
            return 2;
        }
        return -1;
    }

    public static String getCursorName(int cursor) {
        switch (cursor) {
            case 0:
                return "default";
            case 12:
                return "hand";
            case 2:
                return "text";
        }
        return "default";
    }
}
