/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, exchanging ciphertext as
 * Base64 text. The public methods derive a DES key from the first 8 bytes of the key string and
 * reuse those same 8 bytes as the IV, then pass both to a private cipher helper. encrypt returns
 * an empty string on failure and decryptS2B returns null. decrypt builds a String from the
 * decrypted bytes.
 */
package com.meituan.android.common.kitefly.utils;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtils {
    private static final String ALGORITHM = "DES/CBC/PKCS5Padding";
    public static ChangeQuickRedirect changeQuickRedirect;

    public DESUtils() {
        // When PatchProxy.isSupport finds a patch for this method in changeQuickRedirect,
        // accessDispatch runs it in place of the body; every method in this class opens with the
        // same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59c893b56f33d20f98c82c06e3638433", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59c893b56f33d20f98c82c06e3638433", new Class[0], Void.TYPE);
        }
    }

    public static String encrypt(String data, String keyString) {
        if (PatchProxy.isSupport(new Object[]{data, keyString}, null, changeQuickRedirect, true, "9867b5dea28480780ba797b12f1793c3", 6917529027641081856L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data, keyString}, null, changeQuickRedirect, true, "9867b5dea28480780ba797b12f1793c3", new Class[]{String.class, String.class}, String.class);
        }
        SecretKey secretKey;
        DESKeySpec keySpec = null;
        try {
            // The key string is encoded with the platform default charset, and DESKeySpec uses
            // only its first 8 bytes. For example, "abcdefgh12" keys as "abcdefgh". Fewer than 8
            // bytes throws, leaving secretKey and keySpec null.
            keySpec = new DESKeySpec(keyString.getBytes());
            secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
            secretKey = null;
        }
        try {
            // The data is encoded as UTF-8. With a null key or keySpec, encryptByte returns null,
            // encodeToString then throws, and the caller gets an empty string. Base64.DEFAULT
            // output ends with a line break.
            return Base64.encodeToString(encryptByte(data.getBytes("UTF8"), secretKey, keySpec), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] encryptByte(byte[] input, Key key, DESKeySpec keySpec) {
        if (PatchProxy.isSupport(new Object[]{input, key, keySpec}, null, changeQuickRedirect, true, "9b64697f23ad4f253cd9125382af18d7", 6917529027641081856L, new Class[]{byte[].class, Key.class, DESKeySpec.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{input, key, keySpec}, null, changeQuickRedirect, true, "9b64697f23ad4f253cd9125382af18d7", new Class[]{byte[].class, Key.class, DESKeySpec.class}, byte[].class);
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // The IV is the same 8 key bytes, so decryptByte must build it identically for the
            // ciphertext to decode.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(keySpec.getKey()));
            return cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String data, String keyString) {
        if (PatchProxy.isSupport(new Object[]{data, keyString}, null, changeQuickRedirect, true, "572344c0ead2715fbe60b1d590a47f16", 6917529027641081856L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data, keyString}, null, changeQuickRedirect, true, "572344c0ead2715fbe60b1d590a47f16", new Class[]{String.class, String.class}, String.class);
        }
        // The bytes are decoded with the platform default charset. A null from decryptS2B makes
        // this constructor throw NullPointerException instead of returning a value.
        return new String(decryptS2B(data, keyString));
    }

    public static byte[] decryptS2B(String data, String keyString) {
        SecretKey secretKey;
        DESKeySpec keySpec;
        if (PatchProxy.isSupport(new Object[]{data, keyString}, null, changeQuickRedirect, true, "31817044a4951b3dc3091563a1a2873b", 6917529027641081856L, new Class[]{String.class, String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{data, keyString}, null, changeQuickRedirect, true, "31817044a4951b3dc3091563a1a2873b", new Class[]{String.class, String.class}, byte[].class);
        }
        keySpec = null;
        try {
            keySpec = new DESKeySpec(keyString.getBytes());
            secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
            secretKey = null;
        }
        try {
            // Base64.DEFAULT decoding skips the line breaks that encrypt's output contains. A bad
            // key, bad Base64 or a padding error leads to null.
            return decryptByte(Base64.decode(data.getBytes("UTF-8"), Base64.DEFAULT), secretKey, keySpec);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] decryptByte(byte[] input, Key key, DESKeySpec keySpec) {
        if (PatchProxy.isSupport(new Object[]{input, key, keySpec}, null, changeQuickRedirect, true, "a7e9bed3e38c2120178d01e856274411", 6917529027641081856L, new Class[]{byte[].class, Key.class, DESKeySpec.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{input, key, keySpec}, null, changeQuickRedirect, true, "a7e9bed3e38c2120178d01e856274411", new Class[]{byte[].class, Key.class, DESKeySpec.class}, byte[].class);
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // Returns null when the key or padding does not match, for example after decrypting
            // with a key string whose first 8 bytes differ from the one used to encrypt.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(keySpec.getKey()));
            return cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
