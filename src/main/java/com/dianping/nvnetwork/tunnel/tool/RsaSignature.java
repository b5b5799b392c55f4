/*
 * Checks a SHA1-with-RSA signature over a string against an RSA public key. Any failure, including
 * a malformed key or signature, is reported as false rather than thrown.
 */
package com.dianping.nvnetwork.tunnel.tool;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class RsaSignature {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean verify(String data, String signTxt, String publicKey) {
        
        if (PatchProxy.isSupport(new Object[]{data, signTxt, publicKey}, null, changeQuickRedirect, true, "344f89a4fde21cd18a109bd4971b3cec", 6917529027641081856L, new Class[]{String.class, String.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{data, signTxt, publicKey}, null, changeQuickRedirect, true, "344f89a4fde21cd18a109bd4971b3cec", new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        }
        boolean result;
        try {
            //获得密钥工厂  
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] keyBytes = SecureTools.decryptBASE64(publicKey);
            // The decoded key bytes must be an X.509 SubjectPublicKeyInfo, such as the public half
            // returned by RsaCipher.generateKeyPair.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            //实例化Signature
            Signature signature = Signature.getInstance("SHA1WithRSA");
            //初始化Signature
            signature.initVerify(pubKey);
            //更新
            signature.update(data.getBytes());
            //验证
            byte[] bytes = SecureTools.decryptBASE64(signTxt);
            // verify returns false for a signature that does not match. An improperly encoded
            // signature may throw instead, and the catch below also turns that into false.
            result = signature.verify(bytes);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Null arguments also end up here, so callers cannot tell a bad signature apart from
            // unusable input.
            result = false;
        }
        return result;
    }
}
