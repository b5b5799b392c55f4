/*
 * Compares two dot-separated version strings part by part, turning each part into an int and
 * returning one of the constants declared below. compareVersion first screens both inputs with
 * isVersionValidate, then splits them and converts each part with getIntValue, which uses
 * getDigitsStr to take the leading run of digits from a part such as "3beta". Every method first
 * asks PatchProxy whether a redirect is set on changeQuickRedirect and, if so, returns the
 * dispatched result instead of running its own body.
 */
package com.meituan.android.common.statistics.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VersionUtil {
    public static final int VERSION_EQUAL = 0;
    public static final int VERSION_1_LARGE = 1;
    public static final int VERSION_1_SMALL = -1;
    /**
     * Kept apart from -1, 0 and 1 so callers can tell a failed comparison from an ordering result.
     */
    public static final int VERSION_INVALID = -2;

    public static ChangeQuickRedirect changeQuickRedirect;

    public VersionUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2e6bbdc7108f88d12883f33fc6fcfd6", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2e6bbdc7108f88d12883f33fc6fcfd6", new Class[0], void.class);
        }
    }

    /**
     * Returns VERSION_1_LARGE, VERSION_1_SMALL or VERSION_EQUAL by comparing dot-separated parts
     * numerically from the left, so "1.10" is larger than "1.9"; VERSION_INVALID means either
     * input failed isVersionValidate or holds a part that cannot be parsed as an int.
     */
    public static int compareVersion(String version1, String version2){
        if (PatchProxy.isSupport(new Object[]{version1, version2}, null, changeQuickRedirect, true, "3cdbad56f61489985da10e0d99b3d060", 6917529027641081856L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{version1, version2}, null, changeQuickRedirect, true, "3cdbad56f61489985da10e0d99b3d060", new Class[]{String.class, String.class}, Integer.TYPE)).intValue();
        }
        // A string without a dot, such as "5", fails here, so single-part versions always yield
        // VERSION_INVALID.
        if (!isVersionValidate(version1) || !isVersionValidate(version2)) {
            return VERSION_INVALID;
        }
        String[] version1Arrays = version1.split("\\.");
        String[] version2Arrays = version2.split("\\.");
        // The loop pads the shorter array with zeros, so "1.2" and "1.2.0" compare equal, while
        // "1.2" against "1.2.1" returns VERSION_1_SMALL.
        int maxLen = version1Arrays.length > version2Arrays.length ? version1Arrays.length : version2Arrays.length;
        int diff = 0;
        for (int i = 0; i < maxLen; i++) {
            int part1;
            int part2;
            // Integer.parseInt throws on a part too large for an int, and that turns the whole
            // result into VERSION_INVALID even if earlier parts already matched.
            try {
                part1 = i >= version1Arrays.length ? 0 : getIntValue(version1Arrays[i]);
                part2 = i >= version2Arrays.length ? 0 : getIntValue(version2Arrays[i]);
            } catch (NumberFormatException e) {
                return VERSION_INVALID;
            }
            // The first differing part decides the result; diff stays 0, which is VERSION_EQUAL,
            // only when every part matched.
            if (part1 > part2) {
                diff = VERSION_1_LARGE;
                break;
            } else if (part1 < part2) {
                diff = VERSION_1_SMALL;
                break;
            }
        }
        return diff;
    }

    @SuppressLint("all")
    private static int getIntValue(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "c2574ba2f2892db5d2c95365d43f23e8", 6917529027641081856L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "c2574ba2f2892db5d2c95365d43f23e8", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // A part made only of digits is parsed directly; otherwise only its leading digits count,
        // so "10rc1" gives 10 and "beta" gives 0.
        if (TextUtils.isDigitsOnly(value)) {
            return Integer.parseInt(value);
        }
        String digitsStr = getDigitsStr(value);
        return TextUtils.isEmpty(digitsStr) ? 0 : Integer.parseInt(digitsStr);
    }

    @SuppressLint("all")
    private static String getDigitsStr(String value){
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "6953f2ee108bf24f2335efb3b51c40d5", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "6953f2ee108bf24f2335efb3b51c40d5", new Class[]{String.class}, String.class);
        }
        int len = value.length();
        int i = 0;
        // Leading digit prefix; a string made only of digits yields an empty result
        while (true) {
            if (i >= len) {
                i = 0;
                break;
            }
            if (!Character.isDigit(value.charAt(i))){
                break;
            }
            i++;
        }

        // For "3beta" the loop stops at i = 1 and returns "3"; a part that starts with a non-digit
        // stops at i = 0 and returns the empty string.
        return (i == 0) ? "" : value.substring(0, i);
    }

    private static boolean isVersionValidate(String version){
        if (PatchProxy.isSupport(new Object[]{version}, null, changeQuickRedirect, true, "8879cad18f9559c034210727f2cae665", 6917529027641081856L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{version}, null, changeQuickRedirect, true, "8879cad18f9559c034210727f2cae665", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Rejects null, empty and whitespace-only strings and any string without a dot; because
        // split drops trailing empty parts, "1.2." later compares like "1.2".
        return (!TextUtils.isEmpty(version) && version.trim().length() != 0 && version.contains(".")) ? true : false;
    }

}
