package com.sankuai.erp.core.utils;

/**
 * 字节工具。
 */
public final class ByteUtil {

    /**
     * Length 0 leaves nothing to modify, so every caller shares this one instance.
     */
    private static final byte[] EMPTY = new byte[0];

    private ByteUtil() {
    }

    public static byte[] emptyArray() {
        return EMPTY;
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /**
     * 第 bit 位（0 为最低位）是否为 1。
     */
    public static boolean isBitSet(byte b, int bit) {
        // Sign extension of a negative byte does not matter for bit 0 to 7; for example, 0x80 has
        // bit 7 set.
        return ((b >> bit) & 1) == 1;
    }

    /**
     * 字节依次写成两位十六进制，以空格分隔，例如 "1B 40"。
     */
    public static String assembleBytes2HexStr(byte[] bytes) {
        return assembleBytes2HexStr(bytes, bytes == null ? 0 : bytes.length);
    }

    /**
     * 前 length 个字节（不超过数组长度）。
     */
    public static String assembleBytes2HexStr(byte[] bytes, int length) {
        // Null bytes or a non-positive length give "".
        if (bytes == null || length <= 0) {
            return "";
        }
        // A length beyond the array is capped rather than throwing.
        int count = Math.min(length, bytes.length);
        StringBuilder sb = new StringBuilder(count * 3);
        for (int i = 0; i < count; i++) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
