/*
 * Loads an RSA public key bundled as the app asset kitefly_rsa_public.key, which must hold an
 * X.509 SubjectPublicKeyInfo DER encoding; any read or decode error is thrown to the caller.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.DataInputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class PublicKeyReader {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PublicKeyReader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28040f0d8c05301b8bd58bbfb2f5baa8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28040f0d8c05301b8bd58bbfb2f5baa8", new Class[0], Void.TYPE);
        }
    }

    public static PublicKey get(Context context) throws Exception {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2aeaa99de6aaaf59f18dd8b8a2752de6", 6917529027641081856L, new Class[]{Context.class}, PublicKey.class)) {
            return (PublicKey) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2aeaa99de6aaaf59f18dd8b8a2752de6", new Class[]{Context.class}, PublicKey.class);
        }
        DataInputStream dataInputStream = new DataInputStream(context.getAssets().open("kitefly_rsa_public.key"));
        // The buffer size comes from available(), and readFully reads exactly that many bytes, so
        // the whole key is only read if available() reports the full asset length.
        byte[] buffer = new byte[dataInputStream.available()];
        dataInputStream.readFully(buffer);
        dataInputStream.close();
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(buffer);
        return KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
    }
}
