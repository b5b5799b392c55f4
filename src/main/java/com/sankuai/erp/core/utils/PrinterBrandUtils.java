package com.sankuai.erp.core.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从打印机返回的信息文本中取 key 的值，形如 key=value、key:value 或 "key":"value"；没有时为 null。
 */
public final class PrinterBrandUtils {

    private PrinterBrandUtils() {
    }

    public static String getPrinterInfoByKeyRex(String text, String key) {
        if (StringUtil.isEmpty(text) || StringUtil.isEmpty(key)) {
            return null;
        }
        // The key is matched literally. The value ends at a quote, &, ;, comma, whitespace or
        // angle bracket, and the first match wins. Example: "sn=ABC123&x=1" with key "sn" gives
        // "ABC123".
        Matcher matcher = Pattern.compile("\"?" + Pattern.quote(key) + "\"?\\s*[:=]\\s*\"?([^\"&;,\\s<>]+)").matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }
}
