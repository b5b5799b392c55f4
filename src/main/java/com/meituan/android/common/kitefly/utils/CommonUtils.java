/*
 * Gathers app and device details, compresses bytes with deflate, and maps network codes to labels.
 * App version, package name, SIM operator code, manifest token and process name are each fetched
 * by a helper and kept in a static field. A cached value that is null or empty is fetched again on
 * the next call, so a failed lookup is retried. The helpers turn a null context or a caught
 * exception into an empty string, and isWifiConnected turns them into false. deflateCompress and
 * convertNetworkType share no state with the cached lookups.
 */
package com.meituan.android.common.kitefly.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetWorkUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.zip.Deflater;

public class CommonUtils {
    /**
     * Caches for the obtain methods. An empty string counts as not cached, so a lookup that failed
     * is retried on every call until it yields text.
     */
    private static String APP_VERSION;
    private static String MCCMNC;
    private static String PACKAGE_NAME;
    /**
     * Public, so other code may assign it directly; obtainProcessName only fills it while it is
     * null or empty.
     */
    public static String PROCESSNAME;
    /**
     * Public like PROCESSNAME; obtainToken reads the manifest only while this is null or empty.
     */
    public static String TOKEN;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys -2 through 4 each map to a display label. Any other code makes convertNetworkType
     * return null, because SparseArray.get gives null for a missing key.
     */
    private static final SparseArray<String> types = new SparseArray<>();

    static {
        types.put(-2, "未知网络状态");
        types.put(-1, "没有网络");
        types.put(0, "WIFI网络");
        types.put(1, "wap");
        types.put(2, "2G网络");
        types.put(3, "3G网络");
        types.put(4, "4G网络");
    }

    public CommonUtils() {
        // When PatchProxy.isSupport finds a patch for this method in changeQuickRedirect,
        // accessDispatch runs it in place of the body; every method in this class opens with the
        // same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bde0c13bb373548250efb42728a4cd23", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bde0c13bb373548250efb42728a4cd23", new Class[0], Void.TYPE);
        }
    }

    public static boolean isWifiConnected(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fa0e79ed2e20a39530a01febdedac2ab", 6917529027641081856L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fa0e79ed2e20a39530a01febdedac2ab", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        boolean connected = false;
        // A null context gives false without touching system services.
        if (context == null) {
            return false;
        }
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            Binder.flushPendingCommands();
            // True needs an active network that is of wifi type and also reports itself available.
            // A missing active network or any thrown error leaves the result false.
            if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI && activeNetworkInfo.isAvailable()) {
                connected = true;
            }
        } catch (Throwable e) {
        }
        return connected;
    }

    public static String obtainAppVersion(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "dda0a6a6481c5d0436a2247035f6ebcc", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "dda0a6a6481c5d0436a2247035f6ebcc", new Class[]{Context.class}, String.class);
        }
        // Cached after the first non-empty result. A null versionName keeps the cache empty, so
        // the package manager is asked again on later calls.
        if (TextUtils.isEmpty(APP_VERSION)) {
            APP_VERSION = obtainAppVersionInner(context);
        }
        return APP_VERSION;
    }

    private static String obtainAppVersionInner(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c9969d2b54e67c11161b421258cc6d26", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c9969d2b54e67c11161b421258cc6d26", new Class[]{Context.class}, String.class);
        }
        String versionName;
        if (context == null) {
            return "";
        }
        try {
            // Reads versionName from this app's own PackageInfo. A lookup failure falls back to an
            // empty string.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (Exception e) {
            versionName = "";
        }
        return versionName;
    }

    public static String obtainPackageName(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7ed7d9a4ca6579127980b62f9de6fc92", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7ed7d9a4ca6579127980b62f9de6fc92", new Class[]{Context.class}, String.class);
        }
        // Cached the same way as the app version: empty or null means fetch again.
        if (TextUtils.isEmpty(PACKAGE_NAME)) {
            PACKAGE_NAME = obtainPackageNameInner(context);
        }
        return PACKAGE_NAME;
    }

    private static String obtainPackageNameInner(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "26952f0bd84666a45854d14ef0673f59", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "26952f0bd84666a45854d14ef0673f59", new Class[]{Context.class}, String.class);
        }
        String packageName;
        if (context == null) {
            return "";
        }
        try {
            // Taken from the application context. Any exception becomes an empty string, and so
            // does a null context.
            packageName = context.getApplicationContext().getPackageName();
        } catch (Exception e) {
            packageName = "";
        }
        return packageName;
    }

    public static String obtainMccmnc(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "45fbeab9d83c03bec86bac5308f20661", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "45fbeab9d83c03bec86bac5308f20661", new Class[]{Context.class}, String.class);
        }
        // The SIM operator code is cached only once it is non-empty, so a device without one is
        // queried on every call.
        if (TextUtils.isEmpty(MCCMNC)) {
            MCCMNC = obtainMccmncInner(context);
        }
        return MCCMNC;
    }

    private static String obtainMccmncInner(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "af1157385fab13e1742d2d8dc49511aa", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "af1157385fab13e1742d2d8dc49511aa", new Class[]{Context.class}, String.class);
        }
        try {
            if (context == null) {
                return "";
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSimOperator is read twice, once to test and once to return. A null or empty value
            // gives an empty string, as does a missing TelephonyManager, through the caught
            // exception.
            if (!TextUtils.isEmpty(telephonyManager.getSimOperator())) {
                return telephonyManager.getSimOperator();
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String obtainToken(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "753971e3ca61b6373fbf066958767e22", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "753971e3ca61b6373fbf066958767e22", new Class[]{Context.class}, String.class);
        }
        // TOKEN stays empty when the manifest has no usable value, so the lookup repeats on each
        // call.
        if (TextUtils.isEmpty(TOKEN)) {
            TOKEN = obtainTokenInner(context);
        }
        return TOKEN;
    }

    private static String obtainTokenInner(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9b2585890ba69b62d0c2bbee9f9162fc", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9b2585890ba69b62d0c2bbee9f9162fc", new Class[]{Context.class}, String.class);
        }
        String token;
        if (context == null) {
            return "";
        }
        try {
            // Reads the "kitefly_token" entry from the application's manifest meta-data. If the
            // app has no meta-data bundle, the NullPointerException is caught and an empty string
            // is returned. A missing key yields null from getString.
            token = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("kitefly_token");
        } catch (Throwable th) {
            th.printStackTrace();
            token = "";
        }
        return token;
    }

    public static String obtainProcessName(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f60b4df6fdd848adfbbd131dcbf11b26", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f60b4df6fdd848adfbbd131dcbf11b26", new Class[]{Context.class}, String.class);
        }
        // Filled from getCurrentProcessName, which returns an empty string on failure, so a failed
        // read is retried later.
        if (TextUtils.isEmpty(PROCESSNAME)) {
            PROCESSNAME = getCurrentProcessName();
        }
        return PROCESSNAME;
    }

    /**
     * Reaches the framework's ActivityThread through reflection. It calls the static
     * currentActivityThread with a null receiver, then getProcessName on the object returned. Any
     * missing class or method, access error or failed invoke is printed and gives an empty string.
     */
    public static String getCurrentProcessName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7a24385faf8df93b46dca838a737ad25", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7a24385faf8df93b46dca838a737ad25", new Class[0], String.class);
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = cls.getDeclaredMethod("currentActivityThread", new Class[0]);
            currentActivityThreadMethod.setAccessible(true);
            Object activityThread = currentActivityThreadMethod.invoke(null, new Object[0]);
            Method getProcessNameMethod = cls.getDeclaredMethod("getProcessName", new Class[0]);
            getProcessNameMethod.setAccessible(true);
            return (String) getProcessNameMethod.invoke(activityThread, new Object[0]);
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    /**
     * A null argument is skipped. An IOException from close is printed rather than thrown.
     */
    private static void safeClose(Closeable closeable) {
        if (PatchProxy.isSupport(new Object[]{closeable}, null, changeQuickRedirect, true, "b095f8fefc5d89b307bc41bf73158af1", 6917529027641081856L, new Class[]{Closeable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{closeable}, null, changeQuickRedirect, true, "b095f8fefc5d89b307bc41bf73158af1", new Class[]{Closeable.class}, Void.TYPE);
        } else if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compresses input into zlib format at the given Deflater level. The Deflater constructor
     * rejects levels outside -1 to 9 before the try block, so that error reaches the caller.
     */
    public static byte[] deflateCompress(byte[] input, int level) {
        byte[] result;
        if (PatchProxy.isSupport(new Object[]{input, new Integer(level)}, null, changeQuickRedirect, true, "b553061f95ef6456c3e1541cda938eb0", 6917529027641081856L, new Class[]{byte[].class, Integer.TYPE}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{input, new Integer(level)}, null, changeQuickRedirect, true, "b553061f95ef6456c3e1541cda938eb0", new Class[]{byte[].class, Integer.TYPE}, byte[].class);
        }
        Deflater deflater = new Deflater(level);
        deflater.setInput(input);
        // finish marks all input as supplied, so the loop below drains output until finished
        // returns true.
        deflater.finish();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            // Each round writes at most 1024 bytes. For example, 3000 bytes of compressed output
            // take three rounds of 1024, 1024 and 952.
            while (!deflater.finished()) {
                byteArrayOutputStream.write(buffer, 0, deflater.deflate(buffer));
            }
            byteArrayOutputStream.flush();
            // end frees the Deflater's native memory. It is reached only when the loop and flush
            // complete without an exception.
            deflater.end();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The result is taken in finally, so whatever was written before an IOException is
            // still returned.
            result = byteArrayOutputStream.toByteArray();
            safeClose(byteArrayOutputStream);
        }
        return result;
    }

    public static String convertNetworkType(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ef969d46fa7f82940d97d6800a561499", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ef969d46fa7f82940d97d6800a561499", new Class[]{Context.class}, String.class);
        }
        // Looks up the code from NetWorkUtils in the types table. A code outside -2 to 4 returns
        // null, not a label.
        return types.get(NetWorkUtils.getNetworkType(context));
    }
}
