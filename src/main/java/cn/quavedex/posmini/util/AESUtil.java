package cn.quavedex.posmini.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the passwords kept in the login history (AES, Base64 text), so they are not stored in
 * plain text.
 */
public class AESUtil {
    /**
     * 16 bytes in UTF-8, so AES-128. Changing it makes every stored password decrypt to "".
     */
    private static final byte[] KEY = "posmini-history!".getBytes(StandardCharsets.UTF_8);
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Null passes through as null; any failure gives "" rather than null.
     */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // NO_WRAP keeps the text on one line; decrypt must decode with the same flag.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.logE("AESUtil.encrypt: " + e);
            return "";
        }
    }

    /**
     * The plain text, or "" when the text is not one that encrypt gave.
     */
    public static String decrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // Text that is not Base64, or that was not encrypted with this key, throws here and
            // ends as "".
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.logE("AESUtil.decrypt: " + e);
            return "";
        }
    }
}
