package com.sankuai.erp.core.utils;

/**
 * 模板文本的清理：去掉排版用的换行、回车、制表符，保留其余字符（空格有意义，不去掉）。
 */
public final class EscapeUtils {

    private EscapeUtils() {
    }

    /**
     * Null in, null out. Example: "a\tb\r\n c" becomes "ab c".
     */
    public static String clearText(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\n' && c != '\r' && c != '\t') {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
