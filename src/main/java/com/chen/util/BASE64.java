package com.chen.util;

import java.util.Base64;

/**
 * 标准 BASE64 (带 '=' 补齐). decode 遇到非法输入返回 null.
 */
public class BASE64 {

    public static String encode(byte[] data) {
        if (data == null) {
            // null data gives "", not null.
            return "";
        }
        return Base64.getEncoder().encodeToString(data);
    }

    public static String encode(byte[] data, int len) {
        return encode(data, 0, len);
    }

    public static String encode(byte[] data, int off, int len) {
        if (data == null) {
            return "";
        }
        // The whole array is encoded without a copy.
        if (off == 0 && len == data.length) {
            return encode(data);
        }
        // An off or len out of range makes arraycopy throw.
        byte[] b = new byte[len];
        System.arraycopy(data, off, b, 0, len);
        return encode(b);
    }

    /**
     * 编码 out 中已写入的全部内容
     */
    public static String encode(AccessOut out) {
        if (out == null) {
            return "";
        }
        // Only the first size() bytes of the buffer are encoded.
        return encode(out.getBuf(), 0, out.size());
    }

    /**
     * 先 gzip 压缩 out 中已写入的内容再编码
     */
    public static String encodeGzip(AccessOut out) {
        return encode(out.toGzip());
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        try {
            // The MIME decoder skips line breaks and other chars outside the alphabet, so wrapped
            // text decodes. Bad padding throws and gives null.
            return Base64.getMimeDecoder().decode(str);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
