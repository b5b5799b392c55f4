/*
 * Compares the server version string in ServerEnv.version against fixed numeric thresholds. The
 * two comparison methods remove the dots, keep at most the first MAX_VERSION_LEN characters and
 * parse the result as an int. They return false when the version is null, empty or cannot be
 * parsed. isServerVersionBigThan236 and isVersionCanUsePrinter are shortcuts that call
 * isVersionGraterOrEqual with fixed thresholds. ServerEnv.version is read again on every call, so
 * results follow whatever it holds at that moment.
 */
package cn.quavedex.posmini.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ServerVersionChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ServerVersionChecker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8f4dcb9eddc729cbbb92ce23785e83a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8f4dcb9eddc729cbbb92ce23785e83a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Characters kept after the dots are removed; longer strings are cut from the right, so
     * "2.4.2.01.7" becomes "242017" and then 24201.
     */
    public static final int MAX_VERSION_LEN = 5;

    public static final int MIN_PRINTER_VERSION = 24201;

    public static boolean isServerVersionBigThan236() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "63ab78a9d0106b7545c6d4f29a7bb49d", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "63ab78a9d0106b7545c6d4f29a7bb49d", new Class[0], Boolean.TYPE)).booleanValue() : isVersionGraterOrEqual(23600);
    }

    public static boolean isVersionCanUsePrinter() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6ba62ae85acc5a99b7d6a615ace6099a", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6ba62ae85acc5a99b7d6a615ace6099a", new Class[0], Boolean.TYPE)).booleanValue() : isVersionGraterOrEqual(MIN_PRINTER_VERSION);
    }

    public static boolean isVersionGraterOrEqual(int numberVersion) {
        if (PatchProxy.isSupport(new Object[]{numberVersion}, null, changeQuickRedirect, true, "9c2f08ba474c110a58a36227200baba4", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{numberVersion}, null, changeQuickRedirect, true, "9c2f08ba474c110a58a36227200baba4", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // A missing version counts as not meeting the threshold, so callers get false rather than
        // an exception.
        if (ServerEnv.version == null || ServerEnv.version.length() == 0) {
            return false;
        } else {
            try {
                String verNumberStr = ServerEnv.version.replace(".", "");
                if (verNumberStr.length() > MAX_VERSION_LEN) {
                    verNumberStr = verNumberStr.substring(0, MAX_VERSION_LEN);
                }
                int verNumber = Integer.parseInt(verNumberStr);
                return verNumber >= numberVersion;
            } catch (Throwable w) {
                return false;
            }
        }

    }

    /**
     * Same as isVersionGraterOrEqual but with <=. Both return true when the packed value equals
     * the threshold, and both return false when the version is missing or cannot be parsed, so
     * neither is the negation of the other.
     */
    public static boolean isVersionSmallerOrEqual(int numberVersion) {
        if (PatchProxy.isSupport(new Object[]{numberVersion}, null, changeQuickRedirect, true, "fd6b2b461f3b43f8d38c810dde2930c3", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{numberVersion}, null, changeQuickRedirect, true, "fd6b2b461f3b43f8d38c810dde2930c3", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (ServerEnv.version == null || ServerEnv.version.length() == 0) {
            return false;
        } else {
            try {
                String verNumberStr = ServerEnv.version.replace(".", "");
                if (verNumberStr.length() > MAX_VERSION_LEN) {
                    verNumberStr = verNumberStr.substring(0, MAX_VERSION_LEN);
                }
                int verNumber = Integer.parseInt(verNumberStr);
                return verNumber <= numberVersion;
            } catch (Throwable w) {
                return false;
            }
        }

    }
}
