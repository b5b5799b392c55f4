/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Each public entry point builds a DESKeySpec from the key string's
 * bytes and reuses that spec's 8 key bytes as the IV. Encrypt and decrypt must therefore be given
 * the same key string to round-trip. Failures are caught and printed rather than thrown: encrypt
 * returns an empty string, and decryptS2B returns null.
 */
package com.meituan.android.common.moon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtils {
    /**
     * Shared by encryptByte and decryptByte so that both directions use the same mode and padding.
     */
    private static final String ALGORITHM = "DES/CBC/PKCS5Padding";
    public static ChangeQuickRedirect changeQuickRedirect;

    public DESUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06ca2fb5f78f95d7bdc9ce6b00d0ade4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06ca2fb5f78f95d7bdc9ce6b00d0ade4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns Base64 of the ciphertext, or "" on any failure. PKCS5 padding rounds the UTF-8 input
     * up to the next multiple of 8 bytes: 5 bytes become one 8-byte block, and exactly 8 bytes
     * become 16.
     */
    public static String encrypt(String input, String key) {
        if (PatchProxy.isSupport(new Object[]{input, key}, null, changeQuickRedirect, true, "a65b177adc97a8a7e7f3771046aa36e5", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input, key}, null, changeQuickRedirect, true, "a65b177adc97a8a7e7f3771046aa36e5", new Class[]{String.class, String.class}, String.class);
        }
        SecretKey secretKey = null;
        DESKeySpec dks = null;
        try {
            // The key string is encoded with the platform default charset, while the input is
            // encoded as UTF-8. A key shorter than 8 bytes makes DESKeySpec throw, which is
            // printed here and leaves dks null.
            dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            secretKey = keyFactory.generateSecret(dks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result;
        // Any exception in encoding, encryption or Base64 turns into an empty result.
        try {
            result = Base64U.encodeToString(encryptByte(input.getBytes("UTF8"), secretKey, dks), 0);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    private static byte[] encryptByte(byte[] input, Key key, DESKeySpec dks) {
        if (PatchProxy.isSupport(new Object[]{input, key, dks}, null, changeQuickRedirect, true, "2cfe4f8aaf8c71a9134b9939960d3f55", 4611686018427387904L, new Class[]{byte[].class, Key.class, DESKeySpec.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{input, key, dks}, null, changeQuickRedirect, true, "2cfe4f8aaf8c71a9134b9939960d3f55", new Class[]{byte[].class, Key.class, DESKeySpec.class}, byte[].class);
        }
        byte[] bytes = null;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // Mode 1 is Cipher.ENCRYPT_MODE. The IV is the first 8 bytes of the key material. If
            // dks is null, or any cipher step fails, the method returns null.
            cipher.init(1, key, new IvParameterSpec(dks.getKey()));
            bytes = cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static String decrypt(String input, String key) {
        if (PatchProxy.isSupport(new Object[]{input, key}, null, changeQuickRedirect, true, "a2bee953db5598e06bed99663fe0e816", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input, key}, null, changeQuickRedirect, true, "a2bee953db5598e06bed99663fe0e816", new Class[]{String.class, String.class}, String.class);
        }
        // Decodes the plaintext bytes with the platform default charset, not the UTF-8 that
        // encrypt used. If decryptS2B returns null, this String constructor throws
        // NullPointerException.
        return new String(decryptS2B(input, key));
    }

    /**
     * Returns the raw plaintext bytes, or null if key setup, Base64 decoding or decryption fails.
     */
    public static byte[] decryptS2B(String string, String key) {
        if (PatchProxy.isSupport(new Object[]{string, key}, null, changeQuickRedirect, true, "8392e32993edada4bc3b67d5abd7e680", 4611686018427387904L, new Class[]{String.class, String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{string, key}, null, changeQuickRedirect, true, "8392e32993edada4bc3b67d5abd7e680", new Class[]{String.class, String.class}, byte[].class);
        }
        SecretKey secretKey = null;
        DESKeySpec dks = null;
        try {
            dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            secretKey = keyFactory.generateSecret(dks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] byteMi = null;
        byte[] byteMing = null;
        try {
            // Takes the UTF-8 bytes of the text and decodes them with Base64 flag 0, the same flag
            // encrypt uses.
            byteMi = Base64U.decode(string.getBytes("UTF-8"), 0);
            byteMing = decryptByte(byteMi, secretKey, dks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteMing;
    }

    private static byte[] decryptByte(byte[] input, Key key, DESKeySpec dks) {
        if (PatchProxy.isSupport(new Object[]{input, key, dks}, null, changeQuickRedirect, true, "574e279dceadde7b4940a4b3aec63e40", 4611686018427387904L, new Class[]{byte[].class, Key.class, DESKeySpec.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{input, key, dks}, null, changeQuickRedirect, true, "574e279dceadde7b4940a4b3aec63e40", new Class[]{byte[].class, Key.class, DESKeySpec.class}, byte[].class);
        }
        byte[] bytes = null;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // Mode 2 is Cipher.DECRYPT_MODE. A wrong key or altered ciphertext normally fails the
            // padding check in doFinal, which is caught here and yields null.
            cipher.init(2, key, new IvParameterSpec(dks.getKey()));
            bytes = cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
