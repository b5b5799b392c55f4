/*
 * Decides whether an installed package is signed with one of a fixed set of certificates. getSign
 * asks PackageManager for the package's signatures and returns the bytes of the first one.
 * checkSign turns those bytes into a String, hashes it with TomDigest.getStringMd5 and looks the
 * result up in SIGN_MD5S. Every failure inside checkSign's try block yields false rather than an
 * exception.
 */
package com.meituan.android.common.unionid.oneid.appid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.android.common.unionid.TomDigest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

public class PackageSignatureChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each entry is a 32-character lowercase hex string, and List.contains compares exactly, so a
     * digest matches only in that same form. The list stays null if the dispatched branch of the
     * static block runs.
     */
    private static List<String> SIGN_MD5S;

    static {
        if (PatchProxy.isSupport(new Object[0], null, PackageSignatureChecker.changeQuickRedirect, true, "a94ad443d29158fcb2d222904b4da7a3", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, PackageSignatureChecker.changeQuickRedirect, true, "a94ad443d29158fcb2d222904b4da7a3", new Class[0], void.class);
        } else {
            SIGN_MD5S = Arrays.asList("69898dff4a7be36cf36a49cf9970d19a","e5c418104f3e3e404b254ebcd484bc8a","70e6aa01811e50d4f114125e9a0e09d9","c5004af5f0b10acbcb031e9e61df2fd8");
        }
    }

    public PackageSignatureChecker() {
        if (PatchProxy.isSupport(new Object[0], this, PackageSignatureChecker.changeQuickRedirect, false, "dc82faf12b92f0dc0c32644ffb7e0ba2", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, PackageSignatureChecker.changeQuickRedirect, false, "dc82faf12b92f0dc0c32644ffb7e0ba2", new Class[0], void.class);
        }
    }

    /**
     * Returns the bytes of the first signature whose toByteArray is non-null; later signatures are
     * never examined. For example, a package with two signatures yields only the first one's
     * bytes.
     */
    @SuppressLint({ "PackageManagerGetSignatures" }) public static byte[] getSign(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context, packageName}, null, PackageSignatureChecker.changeQuickRedirect, true, "b0b0349a187f8cca530df5369282c010", 4611686018427387904L, new Class[]{Context.class, String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{context, packageName}, null, PackageSignatureChecker.changeQuickRedirect, true, "b0b0349a187f8cca530df5369282c010", new Class[]{Context.class, String.class}, byte[].class);
        }
        try {
            // 64 == PackageManager.GET_SIGNATURES
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 64);
            int length = packageInfo.signatures.length;
            int i = 0;
            while(i < length) {
                byte[] signBytes = packageInfo.signatures[i].toByteArray();
                if(signBytes != null) {
                    return signBytes;
                }

                i = i + 1;
            }
        }
        catch(PackageManager.NameNotFoundException ignored){}

        return null;
    }

    public static boolean checkSign(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context, packageName}, null, PackageSignatureChecker.changeQuickRedirect, true, "f681f84f58062ac076f9d313615cc925", 4611686018427387904L, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, packageName}, null, PackageSignatureChecker.changeQuickRedirect, true, "f681f84f58062ac076f9d313615cc925", new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        boolean matched = false;
        // A null or empty package name returns false before any PackageManager lookup.
        if(TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // The signature bytes are decoded with the platform default charset before hashing, so
            // the digest depends on that decoding. A null from getSign makes the String
            // constructor throw, which the catch below turns into false.
            String signMd5 = TomDigest.getStringMd5(new String(PackageSignatureChecker.getSign(context, packageName)));
            matched = SIGN_MD5S.contains(signMd5);
        }
        catch(Exception ignored) {
        }

        // Stays false whenever anything in the try block threw, so failures read the same as a
        // non-matching signature.
        return matched;
    }
}
