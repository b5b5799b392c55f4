package cn.quavedex.posmini.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The hash of the installed app's signing certificate, which the crash reports carry.
 */
public class ApkHashUtil {

    /**
     * MD5 of the first signing certificate as lower-case hex, or "" when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // A package with no signatures gives "", the same as a read failure.
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first certificate counts; with several signers, the others leave the hash
            // unchanged.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask and %02x give two digits per byte, so the 16-byte MD5 always yields 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.logE("ApkHashUtil: " + e);
            return "";
        }
    }
}
