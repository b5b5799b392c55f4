/*
 * Decides whether a package is signed with an accepted key by taking the first signature the
 * package manager reports for it, hashing it with TomDigest.getStringMd5 and looking the result up
 * in a fixed list of four digest strings. getSign fetches the raw signature bytes and checkSign
 * does the comparison; both are static and share no state beyond that list. Lookup failures are
 * reported to the event log provider and end in null or false instead of an exception.
 */
package com.meituan.uuid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

/**
 * Checks whether a package is signed with one of the known signatures.
 */

public class PackageSignatureChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Accepted digests, matched by exact string equality, so letter case and length must agree
     * with what getStringMd5 returns.
     */
    private static List<String> SIGN_MD5S;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e69454a3a3a5a513232c8cee0f066e6b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e69454a3a3a5a513232c8cee0f066e6b", new Class[0], Void.TYPE);
        } else {
            SIGN_MD5S = Arrays.asList(
                    "69898dff4a7be36cf36a49cf9970d19a",
                    "e5c418104f3e3e404b254ebcd484bc8a",
                    "70e6aa01811e50d4f114125e9a0e09d9",
                    "c5004af5f0b10acbcb031e9e61df2fd8");
        }
    }

    public PackageSignatureChecker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47a06490f443bb204ebe921cede57345", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47a06490f443bb204ebe921cede57345", new Class[0], Void.TYPE);
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static byte[] getSign(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context, packageName}, null, changeQuickRedirect, true, "fd4a29ff0b0ba713d3b2ac3601fccb9a", 6917529027641081856L, new Class[]{Context.class, String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{context, packageName}, null, changeQuickRedirect, true, "fd4a29ff0b0ba713d3b2ac3601fccb9a", new Class[]{Context.class, String.class}, byte[].class);
        }
        try {
            // 64 is PackageManager.GET_SIGNATURES, which is needed for packageInfo.signatures to
            // be filled. Only the first non-null signature byte array is returned, and a package
            // that is not installed is reported and yields null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 64);
            for (Signature sig : packageInfo.signatures) {
                byte[] byts = sig.toByteArray();
                if (byts != null) {
                    return byts;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            UUIDHelper.getInstance().getEventLogProvider().throwableReport(e);
        }
        return null;
    }

    public static boolean checkSign(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context, packageName}, null, changeQuickRedirect, true, "732a21d1e4cac1530161c39d9b0d1d4c", 6917529027641081856L, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, packageName}, null, changeQuickRedirect, true, "732a21d1e4cac1530161c39d9b0d1d4c", new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            boolean valid = false;
            try {
                byte[] pkg_sig = getSign(context, packageName);
                // The bytes become a string with the platform default charset before hashing. If
                // getSign returned null, this constructor throws a NullPointerException, which the
                // catch below reports, leaving valid false.
                String md5 = TomDigest.getStringMd5(new String(pkg_sig));
                valid = SIGN_MD5S.contains(md5);
            } catch (Exception e) {
                UUIDHelper.getInstance().getEventLogProvider().throwableReport(e);
            }
            return valid;
        }
    }
}
