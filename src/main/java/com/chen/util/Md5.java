/*
 * Computes MD5 digests of a byte range, returning either the raw 16 bytes or a 32-character
 * lowercase hex string. Any failure is logged and null is returned, and encodeHex passes that null
 * on.
 */
package com.chen.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5 {
    private static final String TAG = "Md5";

    /**
     * md5加密字节数组
     */
    public static byte[] encode(byte[] data, int off, int len) {
        try {
            MessageDigest message = MessageDigest.getInstance("MD5");
            message.update(data, off, len);
            byte[] mac = message.digest();
            return mac;
        } catch (Throwable ex) {
            Log.e(TAG, ex);
        }
        return null;
    }

    public static byte[] encode(AccessOut accessOut) {
        // Hashes only the first size() bytes of the stream's buffer, not the whole backing array.
        return Md5.encode(accessOut.getBuf(), 0, accessOut.size());
    }

    /**
     * md5加密字节数组，返回16进制字符串
     */
    public static String encodeHex(byte[] data, int off, int len) {
        byte[] mac = Md5.encode(data, off, len);
        if (mac != null) {
            // The signed-magnitude conversion drops leading zeros, so the hex string is
            // zero-padded to 32 characters.
            return String.format("%032x", new BigInteger(1, mac));
        } else {
            return null;
        }
    }

    /**
     * md5加密字节，返回16进制字符串
     */
    public static String encodeHex(byte[] data) {
        // Hashes the whole array.
        return encodeHex(data, 0, data.length);
    }
}
