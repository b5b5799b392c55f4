package cn.quavedex.posmini.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.quavedex.posmini.PosMiniApplication;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the passwords kept in the login history (AES-GCM under this install's own random key,
 * Base64 text of the 12-byte IV and the ciphertext), so they are not stored in plain text.
 */
public class AESUtil {
    private static final String KEY_FILE = "posmini_history_key";
    private static final String KEY_NAME = "key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_SIZE = 12;

    /**
     * Made at first use and kept in app-private preferences apart from the login history.
     */
    private static synchronized SecretKeySpec key() throws Exception {
        SharedPreferences sp = PosMiniApplication.getApplication().getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
        String key = sp.getString(KEY_NAME, null);
        if (key == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            key = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            sp.edit().putString(KEY_NAME, key).commit();
        }
        return new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES");
    }

    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_SIZE];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_SIZE + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_SIZE);
            System.arraycopy(sealed, 0, out, IV_SIZE, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.logE("AESUtil.encrypt: " + e);
            return "";
        }
    }

    /**
     * The plain text, or "" when the text is "" (a user not remembered) or not one that encrypt
     * gave on this install (also an entry saved under the former constant key).
     */
    public static String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        try {
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, data, 0, IV_SIZE));
            return new String(cipher.doFinal(data, IV_SIZE, data.length - IV_SIZE), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.logE("AESUtil.decrypt: " + e);
            return "";
        }
    }
}
