/*
 * Static helpers for the log module: a numeric app version derived from the installed version
 * name, the start of the current day on the SNTP-corrected clock, and native library loading
 * through a given class's loader. getVersionCode depends on getVersionName, which caches the name
 * in shared static state, and the date helper shares one static format built when the class loads.
 * Each method first lets PatchProxy substitute its result, then runs the body shown.
 */
package com.dianping.networklog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkLogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled lazily by getVersionName; "" means unknown or not yet read, and an empty value is
     * looked up again on the next call.
     */
    private static String cachedVersionName;
    /**
     * Day-precision pattern, so a format-then-parse round trip drops the time of day.
     */
    private static SimpleDateFormat dateFormat;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "82e8059c0ce15ef3801733b7832f016e",
   6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "82e8059c0ce15ef3801733b7832f016e",new Class[0],Void.TYPE);
        } else {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
    }

    public static int getVersionCode(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b2f8766fee135d6ad765039d128dbbd3",
   6917529027641081856L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b2f8766fee135d6ad765039d128dbbd3",new Class[]{Context.class},Integer.TYPE)).intValue();
        }
        try {
            // Takes the first run of digits and dots in the version name and removes the dots, so
            // "10.2.1-beta" gives 1021; a name with no digits, or digits too long for an int,
            // yields 0.
            Matcher matcher = Pattern.compile("(\\d+\\.?)+").matcher(getVersionName(context));
            if (matcher.find()) {
                return Integer.parseInt(matcher.group().replace(".", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long getTodayStartMillis() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d9d86156b0bd24c5ac725428cf6cf50c",
   6917529027641081856L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d9d86156b0bd24c5ac725428cf6cf50c",new Class[0],Long.TYPE)).longValue();
        }
        // Formatting to yyyy-MM-dd and parsing back gives midnight of the current date in the
        // default time zone, so 14:30 becomes 00:00 of that day; a parse failure returns 0.
        long currentTimeMillis = SntpClock.currentTimeMillis();
        try {
            return dateFormat.parse(dateFormat.format(new Date(currentTimeMillis))).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Loads the native library named str through cls's class loader by reflectively calling
     * Runtime's non-public loader-aware method. Only the three reflective exceptions become false;
     * a failure inside the load arrives wrapped as InvocationTargetException, and other runtime
     * errors propagate.
     */
    public static boolean loadLibrary(String str, Class cls) {
        if (PatchProxy.isSupport(new Object[]{str, cls}, null, changeQuickRedirect, true, "8ba6e0e554317d010e120c06ecc9c523",
   6917529027641081856L, new Class[]{String.class, Class.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str, cls}, null, changeQuickRedirect, true, "8ba6e0e554317d010e120c06ecc9c523",new Class[]{String.class,Class.class},Boolean.TYPE)).booleanValue();
        }
        try {
            ClassLoader classLoader = cls.getClassLoader();
            Class cls2 = Runtime.getRuntime().getClass();
            Method declaredMethod;
            Runtime runtime;
            Object[] objArr;
            // Above API 24 the method is loadLibrary0 with the loader first; at 24 and below it is
            // loadLibrary with the name first, so each argument array must match its signature.
            if (Build.VERSION.SDK_INT > 24) {
                Class[] clsArr = new Class[2];
                clsArr[0] = ClassLoader.class;
                clsArr[1] = String.class;
                declaredMethod = cls2.getDeclaredMethod("loadLibrary0", clsArr);
                declaredMethod.setAccessible(true);
                runtime = Runtime.getRuntime();
                objArr = new Object[]{classLoader, str};
            } else {
                Class[] clsArr2 = new Class[2];
                clsArr2[0] = String.class;
                clsArr2[1] = ClassLoader.class;
                declaredMethod = cls2.getDeclaredMethod("loadLibrary", clsArr2);
                declaredMethod.setAccessible(true);
                runtime = Runtime.getRuntime();
                objArr = new Object[]{str, classLoader};
            }
            declaredMethod.invoke(runtime, objArr);
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        } catch (InvocationTargetException e2) {
            e2.printStackTrace();
            return false;
        } catch (NoSuchMethodException e3) {
            e3.printStackTrace();
            return false;
        }
    }

    /**
     * Synchronized so concurrent callers share one cached value; a failed package lookup is only
     * logged, and the result is never null.
     */
    private static synchronized String getVersionName(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "bd972c9b9b742e0f910a1a6d8ce3ec59",
   6917529027641081856L, new Class[]{Context.class}, String.class)) {
            String str = (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "bd972c9b9b742e0f910a1a6d8ce3ec59",new Class[]{Context.class},String.class);
            return str;
        }
        if (TextUtils.isEmpty(cachedVersionName)) {
            try {
                cachedVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A package without a versionName yields null here; storing "" keeps the matcher in
        // getVersionCode from receiving null.
        if (cachedVersionName == null) {
            cachedVersionName = "";
        }
        String str2 = cachedVersionName;
        return str2;
    }
}
