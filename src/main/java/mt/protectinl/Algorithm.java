/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using a raw key and
 * IV from the caller, and returns null on any failure instead of throwing.
 */
package mt.protectinl;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mt.protect.MTProtectSkip;

@MTProtectSkip
public class Algorithm {

    /**
     * The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws and null is returned.
     * Output is padded to the next multiple of 16, so 20 bytes become 32 and 16 bytes also become
     * 32.
     */
    public static byte[] encrypt(byte [] content, byte[] keyBytes, byte[] ivBytes) {
        byte[] encrypted;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
            encrypted = cipher.doFinal(content);
        } catch (Exception e) {
            return null;
        }

        return encrypted;
    }

    public static byte[] decrypt(byte [] encrypted, byte[] keyBytes, byte[] ivBytes) {

        byte[] decrypted = null;
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivBytes));
            // A wrong key or IV usually shows up as a padding error here, which also leaves null.
            decrypted = cipher.doFinal(encrypted);
        } catch (Exception e) {
            // decryption failure yields null
        }

        return decrypted;
    }

}
