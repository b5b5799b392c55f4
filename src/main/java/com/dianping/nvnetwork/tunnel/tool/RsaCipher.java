/*
 * Provides RSA helpers. generateKeyPair creates a 1024-bit key pair and returns both halves
 * encoded. decryptByPrivateKey takes the private half in that same PKCS#8 encoding and decrypts
 * data that was encrypted with the matching public key under PKCS#1 v1.5 padding.
 */
package com.dianping.nvnetwork.tunnel.tool;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static byte[] decryptByPrivateKey(byte[] value, byte[] keyData)
        throws Exception {
        if (PatchProxy.isSupport(new Object[]{value, keyData}, null, changeQuickRedirect, true, "a2939b01ba3bb38a2dcd27fd1eaa1e68", 6917529027641081856L, new Class[]{byte[].class, byte[].class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{value, keyData}, null, changeQuickRedirect, true, "a2939b01ba3bb38a2dcd27fd1eaa1e68", new Class[]{byte[].class, byte[].class}, byte[].class);
        }
        // 取得私钥
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyData);
        // keyData must be DER-encoded PKCS#8, the form getEncoded returns for the private key in
        // generateKeyPair; other encodings make generatePrivate throw InvalidKeySpecException.
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        // 对数据解密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // With a 1024-bit key the input must be a single 128-byte block, and the recovered
        // plaintext is at most 117 bytes, since PKCS#1 padding takes 11 bytes.
        return cipher.doFinal(value);
    }
    
    
    public static Object[] generateKeyPair() throws NoSuchAlgorithmException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "52681bf592197db3546a98f4af57e95e", 6917529027641081856L, new Class[0], Object[].class)) {
            return (Object[]) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "52681bf592197db3546a98f4af57e95e", new Class[0], Object[].class);
        }
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        keyPairGen.initialize(1024, new SecureRandom());
        KeyPair keyPair = keyPairGen.generateKeyPair();
        RSAPrivateKey priKey = (RSAPrivateKey) keyPair.getPrivate();
        RSAPublicKey pubKey = (RSAPublicKey) keyPair.getPublic();
        // Index 0 holds the private key as PKCS#8 bytes for decryptByPrivateKey, and index 1 holds
        // the public key as X.509 bytes, the form RsaSignature.verify parses.
        Object[] result = {priKey.getEncoded(), pubKey.getEncoded()};
        return result;
    }
}
