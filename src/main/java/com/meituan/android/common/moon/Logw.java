/*
 * Wraps android.util.Log so that messages appear only when two conditions hold: Log.isLoggable
 * permits the given tag at that level, and LuaJavaAPI.isDebug is true. Each level method returns
 * Log's own result when both checks pass and -1 otherwise, so callers can tell that nothing was
 * written. The levels passed are the Android constants VERBOSE 2, DEBUG 3, INFO 4, WARN 5 and
 * ERROR 6. trace is the exception: it checks only the debug flag and writes to standard output.
 * isLoggable swallows exceptions, so none of these methods throws because of the tag.
 */
package com.meituan.android.common.moon;

import android.util.Log;

import com.meituan.android.common.moon.luajava.LuaJavaAPI;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Logw {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared default tag, used for example by CustomerFunction. Its 4 characters fit within the
     * length limit that Log.isLoggable enforces on tags.
     */
    public static final String TAG = "MOON";

    /**
     * Holds no state. Every logging method is static, so instances are not needed.
     */
    public Logw() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "040f0685463522f44f1e5614a3406cf7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "040f0685463522f44f1e5614a3406cf7", new Class[0], Void.TYPE);
        }
    }

    /**
     * Level 2 is VERBOSE. Android's default threshold for a tag is INFO, so this returns -1 even
     * in debug mode unless the tag's log property is set to VERBOSE.
     */
    public static int v(String subTag, String msg) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "9eeecc89f853ee528b4f51b8190bfcad", 4611686018427387904L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "9eeecc89f853ee528b4f51b8190bfcad", new Class[]{String.class, String.class}, Integer.TYPE)).intValue();
        }
        // isLoggable is evaluated before isDebug, so the tag check still runs when debug mode is
        // off. The outcome is -1 either way.
        if (isLoggable(subTag, 2) && LuaJavaAPI.isDebug) {
            return Log.v(subTag, msg);
        }
        return -1;
    }

    /**
     * Same gating as the two-argument form, with the throwable's stack trace appended by Log.v.
     */
    public static int v(String subTag, String msg, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg, tr}, null, changeQuickRedirect, true, "93670fc9e92a4bbd978bbec1940e61fb", 4611686018427387904L, new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{subTag, msg, tr}, null, changeQuickRedirect, true, "93670fc9e92a4bbd978bbec1940e61fb", new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)).intValue();
        }
        if (isLoggable(subTag, 2) && LuaJavaAPI.isDebug) {
            return Log.v(subTag, msg, tr);
        }
        return -1;
    }

    /**
     * Ignores Log.isLoggable and logcat levels entirely. For example, trace("MOON", "x") prints
     * "MOON::x" to System.out when isDebug is true, and prints nothing otherwise.
     */
    public static void trace(String subTag, String msg) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "51b8cd71f95ba3eee230d0be1e4ed224", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "51b8cd71f95ba3eee230d0be1e4ed224", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (LuaJavaAPI.isDebug) {
            System.out.println(subTag + "::" + msg);
        }
    }

    /**
     * Level 3 is DEBUG. With default tag settings this is below the INFO threshold, so calls such
     * as the argument dump in CustomerFunction return -1 unless the tag's property is lowered.
     */
    public static int d(String subTag, String msg) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "09e21ae09cd048e4a300c730d2e6c5df", 4611686018427387904L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "09e21ae09cd048e4a300c730d2e6c5df", new Class[]{String.class, String.class}, Integer.TYPE)).intValue();
        }
        if (isLoggable(subTag, 3) && LuaJavaAPI.isDebug) {
            return Log.d(subTag, msg);
        }
        return -1;
    }

    /**
     * Same DEBUG gating, passing the throwable through to Log.d.
     */
    public static int d(String subTag, String msg, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg, tr}, null, changeQuickRedirect, true, "8b385cd78b7bd39744b69c8fb26c9953", 4611686018427387904L, new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{subTag, msg, tr}, null, changeQuickRedirect, true, "8b385cd78b7bd39744b69c8fb26c9953", new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)).intValue();
        }
        if (isLoggable(subTag, 3) && LuaJavaAPI.isDebug) {
            return Log.d(subTag, msg, tr);
        }
        return -1;
    }

    /**
     * Level 4 is INFO, the default threshold, so only the isDebug flag usually decides whether the
     * message is written.
     */
    public static int i(String subTag, String msg) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "7763d3276b6f859a83d2015bc48bf536", 4611686018427387904L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "7763d3276b6f859a83d2015bc48bf536", new Class[]{String.class, String.class}, Integer.TYPE)).intValue();
        }
        if (isLoggable(subTag, 4) && LuaJavaAPI.isDebug) {
            return Log.i(subTag, msg);
        }
        return -1;
    }

    /**
     * Same INFO gating, passing the throwable through to Log.i.
     */
    public static int i(String subTag, String msg, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg, tr}, null, changeQuickRedirect, true, "d484b10536c09247088ef2461f0662e1", 4611686018427387904L, new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{subTag, msg, tr}, null, changeQuickRedirect, true, "d484b10536c09247088ef2461f0662e1", new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)).intValue();
        }
        if (isLoggable(subTag, 4) && LuaJavaAPI.isDebug) {
            return Log.i(subTag, msg, tr);
        }
        return -1;
    }

    /**
     * Level 5 is WARN, which passes the default threshold, so isDebug alone normally decides the
     * outcome.
     */
    public static int w(String subTag, String msg) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "f1fdbbcc7b2fa499e95620faaf9b0d16", 4611686018427387904L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "f1fdbbcc7b2fa499e95620faaf9b0d16", new Class[]{String.class, String.class}, Integer.TYPE)).intValue();
        }
        if (isLoggable(subTag, 5) && LuaJavaAPI.isDebug) {
            return Log.w(subTag, msg);
        }
        return -1;
    }

    /**
     * Same WARN gating, passing the throwable through to Log.w.
     */
    public static int w(String subTag, String msg, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg, tr}, null, changeQuickRedirect, true, "74824ba2de3c69676f482aeb4bf3462c", 4611686018427387904L, new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{subTag, msg, tr}, null, changeQuickRedirect, true, "74824ba2de3c69676f482aeb4bf3462c", new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)).intValue();
        }
        if (isLoggable(subTag, 5) && LuaJavaAPI.isDebug) {
            return Log.w(subTag, msg, tr);
        }
        return -1;
    }

    /**
     * Level 6 is ERROR. Even errors are dropped with -1 when isDebug is false.
     */
    public static int e(String subTag, String msg) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "958a333b7fc13b0dfa40bd2fbc5158af", 4611686018427387904L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{subTag, msg}, null, changeQuickRedirect, true, "958a333b7fc13b0dfa40bd2fbc5158af", new Class[]{String.class, String.class}, Integer.TYPE)).intValue();
        }
        if (isLoggable(subTag, 6) && LuaJavaAPI.isDebug) {
            return Log.e(subTag, msg);
        }
        return -1;
    }

    /**
     * Same ERROR gating, passing the throwable through to Log.e.
     */
    public static int e(String subTag, String msg, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{subTag, msg, tr}, null, changeQuickRedirect, true, "fa8be0674eb8c5e33ff62950f99d0c53", 4611686018427387904L, new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{subTag, msg, tr}, null, changeQuickRedirect, true, "fa8be0674eb8c5e33ff62950f99d0c53", new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)).intValue();
        }
        if (isLoggable(subTag, 6) && LuaJavaAPI.isDebug) {
            return Log.e(subTag, msg, tr);
        }
        return -1;
    }

    /**
     * Any exception from Log.isLoggable becomes false, so the caller skips logging instead of
     * failing. One example is the IllegalArgumentException that some Android versions throw for a
     * tag longer than 23 characters.
     */
    private static boolean isLoggable(String subTag, int level) {
        if (PatchProxy.isSupport(new Object[]{subTag, new Integer(level)}, null, changeQuickRedirect, true, "293cf6eee38237dd8e4971638387463c", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{subTag, new Integer(level)}, null, changeQuickRedirect, true, "293cf6eee38237dd8e4971638387463c", new Class[]{String.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        try {
            return Log.isLoggable(subTag, level);
        } catch (Exception e) {
            return false;
        }
    }
}
