/*
 * Loads an RSA private key from a PKCS#8-encoded DER file on disk: get reads a fixed absolute path
 * on external storage, get1 reads private.key relative to the working directory, and main prints
 * the encoded length of get1's key. Both readers size a buffer from File.length() and fill it
 * completely before decoding.
 */
package com.meituan.android.common.kitefly;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class PrivateKeyReader {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrivateKeyReader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56528e0607945d4ff71bbcec83f8c708", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56528e0607945d4ff71bbcec83f8c708", new Class[0], Void.TYPE);
        }
    }

    /**
     * Throws if the file is missing, shorter than its reported length (EOFException from
     * readFully), or not a valid PKCS#8 RSA key.
     */
    public static PrivateKey get() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bab177385a3fb784a8fcb9781b5e5ad2", 6917529027641081856L, new Class[0], PrivateKey.class)) {
            return (PrivateKey) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bab177385a3fb784a8fcb9781b5e5ad2", new Class[0], PrivateKey.class);
        }
        File file = new File("/storage/emulated/0/BaiduNetdisk/private.key");
        FileInputStream fileInputStream = new FileInputStream(file);
        DataInputStream dataInputStream = new DataInputStream(fileInputStream);
        byte[] buffer = new byte[(int) file.length()];
        dataInputStream.readFully(buffer);
        dataInputStream.close();
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        // KeyFactory for "RSA" rejects a malformed or non-RSA encoding with
        // InvalidKeySpecException, which is passed on to the caller.
        return KeyFactory.getInstance("RSA").generatePrivate(keySpec);
    }

    public static PrivateKey get1() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7caab5c23fb5f66a4abb0ee91fc41efa", 6917529027641081856L, new Class[0], PrivateKey.class)) {
            return (PrivateKey) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7caab5c23fb5f66a4abb0ee91fc41efa", new Class[0], PrivateKey.class);
        }
        File file = new File("private.key");
        FileInputStream fileInputStream = new FileInputStream(file);
        DataInputStream dataInputStream = new DataInputStream(fileInputStream);
        byte[] buffer = new byte[(int) file.length()];
        dataInputStream.readFully(buffer);
        dataInputStream.close();
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        return KeyFactory.getInstance("RSA").generatePrivate(keySpec);
    }

    /**
     * Any exception, including a missing file, is swallowed, so a failed load prints nothing.
     */
    public static void main(String[] args) {
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "ed4112f9bf366b415b6e35c63396eac4", 6917529027641081856L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "ed4112f9bf366b415b6e35c63396eac4", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        try {
            // getEncoded().length is the byte length of the key's PKCS#8 encoding.
            System.out.println(get1().getEncoded().length);
        } catch (Exception unused) {
        }
    }
}
