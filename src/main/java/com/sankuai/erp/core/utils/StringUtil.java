package com.sankuai.erp.core.utils;

import java.nio.charset.Charset;

/**
 * 字符串工具。
 */
public final class StringUtil {

    /**
     * Charset.forName throws when the class loads if GBK is not available.
     */
    private static final Charset GBK = Charset.forName("GBK");

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean safeEquals(String a, String b) {
        // Two nulls count as equal.
        return a == null ? b == null : a.equals(b);
    }

    public static int safeToInt(String value, int defaultValue) {
        if (isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Trimmed first, so " 42 " gives 42. "4.2" and values beyond int range give the
            // default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float safeToFloat(String value, float defaultValue) {
        if (isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 只认 "true" / "false"（不分大小写），其他为默认值。
     */
    public static boolean safeToBoolean(String value, boolean defaultValue) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    /**
     * 按汉字宽度打印的字符：GBK 中占两个字节的字符（汉字、全角符号等），打印时占两个半角宽度。
     */
    public static boolean isChinese(char c) {
        // The >= 0x80 test skips encoding for ASCII. A character GBK cannot encode becomes a
        // single '?' byte and counts as narrow.
        return c >= 0x80 && String.valueOf(c).getBytes(GBK).length > 1;
    }

    /**
     * length 个空格。
     */
    public static String getFixedWidthEmptyStr(int length) {
        // A zero or negative length gives "" instead of throwing.
        StringBuilder sb = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * 流水码文本：格式串中的 %d（或其他格式符）换成发送序号；没有格式符时序号接在后面。
     */
    public static String formatPrintCodeForString(String format, long count) {
        if (isEmpty(format)) {
            return String.valueOf(count);
        }
        // Example: "No.%04d" with 7 gives "No.0007", and "A" with 7 gives "A7".
        if (format.indexOf('%') < 0) {
            return format + count;
        }
        try {
            return String.format(format, count);
        } catch (Exception e) {
            // A format that does not fit one long argument, such as "%s%s" or a lone "%", falls
            // back to appending the number.
            return format + count;
        }
    }

    /**
     * 流水码的 GBK 字节。
     */
    public static byte[] formatPrintCodeForByte(String format, long count) {
        // Characters GBK cannot encode are replaced with '?'.
        return formatPrintCodeForString(format, count).getBytes(GBK);
    }
}
