/*
 * Encrypts and decrypts byte arrays with DES under a key the caller supplies. For each call,
 * encrypt and decrypt build a fresh key through createKey and a fresh Cipher, so no state is
 * shared between calls. The same keyData must be passed in both directions.
 */
package com.dianping.nvnetwork.tunnel.tool;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
    public static ChangeQuickRedirect changeQuickRedirect;

    
    private static Key createKey(byte[] keyData) throws Exception {
        if (PatchProxy.isSupport(new Object[]{keyData}, null, changeQuickRedirect, true, "6c6151851d9439f53fe5928c710d7b05", 6917529027641081856L, new Class[]{byte[].class}, Key.class)) {
            return (Key) PatchProxy.accessDispatch(new Object[]{keyData}, null, changeQuickRedirect, true, "6c6151851d9439f53fe5928c710d7b05", new Class[]{byte[].class}, Key.class);
        }
        // DESKeySpec reads only the first eight bytes of keyData and throws InvalidKeyException
        // when fewer are given; any bytes beyond eight are ignored.
        DESKeySpec desKeySpec = new DESKeySpec(keyData);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        return keyFactory.generateSecret(desKeySpec);
    }

    
    public static byte[] decrypt(byte[] data, byte[] keyData) throws Exception {
        if (PatchProxy.isSupport(new Object[]{data, keyData}, null, changeQuickRedirect, true, "426df26b0845854a4866af93b07b4f81", 6917529027641081856L, new Class[]{byte[].class, byte[].class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{data, keyData}, null, changeQuickRedirect, true, "426df26b0845854a4866af93b07b4f81", new Class[]{byte[].class, byte[].class}, byte[].class);
        }
        Key secretKey = createKey(keyData);
        // The bare "DES" name leaves mode and padding to the provider's default, commonly ECB with
        // PKCS5 padding. Under that default a 10-byte input encrypts to 16 bytes, padded up to the
        // next multiple of eight.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        // Throws if data was not produced with the same key and transformation, typically as a
        // padding error.
        return cipher.doFinal(data);

    }

    
    public static byte[] encrypt(byte[] data, byte[] keyData) throws Exception {
        if (PatchProxy.isSupport(new Object[]{data, keyData}, null, changeQuickRedirect, true, "c333f5ff8b0b2152c657e7d34b830316", 6917529027641081856L, new Class[]{byte[].class, byte[].class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{data, keyData}, null, changeQuickRedirect, true, "c333f5ff8b0b2152c657e7d34b830316", new Class[]{byte[].class, byte[].class}, byte[].class);
        }
        Key secretKey = createKey(keyData);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return cipher.doFinal(data);
    }
}
