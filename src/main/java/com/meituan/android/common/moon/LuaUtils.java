package com.meituan.android.common.moon;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Checks a delivered script against the key sent with it.
 */
public final class LuaUtils {

    private LuaUtils() {
    }

    /**
     * The script when key is the hex SHA-256 of its text (either case), else null, so an altered
     * script is never run.
     */
    public static String verify(String key, String script) {
        if (key == null || script == null) {
            return null;
        }
        try {
            // Hashes the UTF-8 bytes, so the key must be computed over the same encoding.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(script.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two hex digits per byte, 64 in all; masking keeps byte -1 as ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().equalsIgnoreCase(key) ? script : null;
        } catch (Exception e) {
            return null;
        }
    }
}
