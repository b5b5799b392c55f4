/*
 * Turns a string into its MD5 digest written as 32 lowercase hex characters. It returns an empty
 * string for null or empty input, or when MD5 is unavailable.
 */
package com.dianping.nvnetwork.tunnel.tool;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String md5Hex(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "f5488251303a1c2117b0e04eae1f7af3", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "f5488251303a1c2117b0e04eae1f7af3", new Class[]{String.class}, String.class);
        }
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII text the hash depends
            // on that charset.
            md5.update(text.getBytes());
            BigInteger bigInteger = new BigInteger(1, md5.digest());
            // Signum 1 keeps the value non-negative, and %032x restores leading zeros. For
            // example, a digest starting with byte 0x00 gives only 30 hex digits from the
            // BigInteger, and these are padded back to 32.
            return String.format("%032x", bigInteger);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
