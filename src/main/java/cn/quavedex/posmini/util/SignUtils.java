package cn.quavedex.posmini.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the parameters of a coupon request: SHA-1 (lower-case hex) of the secret followed by
 * every key and value in key order. The sign parameter itself is never covered.
 */
public class SignUtils {

    public static String createSign(String secret, Map<String, String> params) {
        // A null secret counts as no prefix at all.
        StringBuilder text = new StringBuilder(secret == null ? "" : secret);
        // TreeMap sorts the keys in natural String order, so the caller's map order never changes
        // the sign. A null key throws here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // Entries whose value is null are dropped, just like the sign entry.
            if ("sign".equals(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            text.append(entry.getKey()).append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives exactly two hex digits, so a SHA-1 sign is always 40 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Every Java platform must provide SHA-1, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
