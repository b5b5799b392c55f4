/*
 * Exposes the logging settings held in LogConfig through one lazily built ConfigChecker instance
 * and a set of static getters, so callers never read LogConfig directly. Every method except
 * getFileNum and getLogFileSize first calls PatchProxy.isSupport with changeQuickRedirect; when
 * that reports true, the method returns whatever PatchProxy.accessDispatch returns and skips its
 * own body. The static getters pass constants through unchanged or, for getUploadUrl, choose
 * between two of them. The instance getters supply the file limits, and getSingleLogFileSize
 * combines them into a size per file.
 */
package com.dianping.codelog.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConfigChecker {
    /**
     * Passed to every PatchProxy call in this class; PatchProxy.isSupport uses it to decide
     * whether a method's own body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long MIN_FILE_SIZE = 1024 * 40;
    private static final int MIN_FILE_NUM = 1;
    private static final int MAX_FILE_NUM = 5;

    /**
     * Returns the instance held by CheckerHolder, which the JVM initializes once, on first use of
     * that class, so repeated calls return the same object without any locking here.
     */
    public static ConfigChecker getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e2a7bed81a7ddbaae21ebaca23eb9dd0", 4611686018427387904L, new Class[0], ConfigChecker.class)) {
            return (ConfigChecker) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e2a7bed81a7ddbaae21ebaca23eb9dd0", new Class[0], ConfigChecker.class);
        }
        return CheckerHolder.singleton;
    }


    /**
     * Private, so CheckerHolder is the only place in this class that creates an instance.
     */
    private ConfigChecker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74d0a69755c9f3661e94fc061e58d6b0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74d0a69755c9f3661e94fc061e58d6b0", new Class[0], Void.TYPE);
            return;
        }
    }

    public static int[] getOutputTargetList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0fde1999b135ca3d2e04e084c218cd1c", 4611686018427387904L, new Class[0], int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0fde1999b135ca3d2e04e084c218cd1c", new Class[0], int[].class);
        }
        // Returns the LogConfig array itself rather than a copy, so a caller that writes into it
        // changes the targets seen by every later caller.
        return LogConfig.outputTargetList;
    }

    public long getSingleLogFileSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c752b5038289d9d27c4a6db46452e1b7", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c752b5038289d9d27c4a6db46452e1b7", new Class[0], Long.TYPE)).longValue();
        }
        // Splits the total log size evenly across the files: with LogConfig's 409600 bytes and 2
        // files this yields 204800 bytes each. The division is integral and relies on getFileNum
        // never returning 0.
        return getLogFileSize() / getFileNum();
    }

    public static String getErrorTag() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "32b5234df3fa61d90f6dbcc9a6e64124", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "32b5234df3fa61d90f6dbcc9a6e64124", new Class[0], String.class);
        }
        return LogConfig.ERROR;
    }

    public static String getInfoTag() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4c7c67fe96dd22b26022b8785f6a8576", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4c7c67fe96dd22b26022b8785f6a8576", new Class[0], String.class);
        }
        return LogConfig.INFO;
    }

    public static String getUploadUrl(boolean isOnline) {
        if (PatchProxy.isSupport(new Object[]{isOnline ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, "6a9c8f7bbeb59e3ea2f194c7038873ba", 4611686018427387904L, new Class[]{Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{isOnline ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, "6a9c8f7bbeb59e3ea2f194c7038873ba", new Class[]{Boolean.TYPE}, String.class);
        }
        // Picks the online collector address when isOnline is true and the beta constant
        // otherwise; no other input changes the result.
        return isOnline ? LogConfig.API_APPLOG_ONLINE : LogConfig.API_APPLOG_BETA;
    }

    public static boolean isEnableFileAppenderProtect() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3068aa61a7d619f6cff7c6153b29b15f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3068aa61a7d619f6cff7c6153b29b15f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return LogConfig.enableFileAppenderProtect;
    }

    public static boolean isEnableOnline() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bec30d1ede4e174da6c76a3da1844cab", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bec30d1ede4e174da6c76a3da1844cab", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return LogConfig.enableOnline;
    }

    public static boolean isEnableUpload() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ac01ef97c746c3615f91ae372d8b1268", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ac01ef97c746c3615f91ae372d8b1268", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return LogConfig.enableUpload;
    }

    // 控制日志文件数目
    public int getFileNum() {
        // Unlike most getters here this one has no PatchProxy check, so its value always comes
        // straight from LogConfig.NUM_FILES.
        return LogConfig.NUM_FILES;
    }


    // 控制日志文件大小限制
    public long getLogFileSize() {
        // Total size budget shared by all log files, 409600 bytes; getSingleLogFileSize divides it
        // by getFileNum.
        return LogConfig.MAX_FILE_SIZE;
    }

    /**
     * Holder for the lazy singleton: its static field is initialized when the class is first
     * touched, which in this class happens only inside getInstance.
     */
    private static final class CheckerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ConfigChecker singleton = new ConfigChecker();
    }
}
