/*
 * Wraps android.util.Log so that a message is written only when Log.isLoggable allows the tag at
 * that level and KiteFly.isDebug is set. Each level has a two-argument form and a three-argument
 * form that passes a Throwable through. They return Log's result when they log and -1 when they
 * skip. isLoggable is the shared gate and turns any Exception from the platform check into false;
 * every member is static and the class holds no state.
 */
package com.meituan.android.common.kitefly.utils;

import android.util.Log;

import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Logw {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag constant offered to callers; the methods log under whatever tag they are given.
     */
    public static final String TAG = "FLY_DEBUG";

    /**
     * Nothing is stored, so an instance adds nothing beyond the static methods.
     */
    public Logw() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5b20143933882f4f3c2c277443f844f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5b20143933882f4f3c2c277443f844f", new Class[0], Void.TYPE);
        }
    }

    public static int v(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "1baa0cdcb5ba5bcb6a7e59da3eff18e1", 6917529027641081856L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "1baa0cdcb5ba5bcb6a7e59da3eff18e1", new Class[]{String.class, String.class}, Integer.TYPE);
        }
        // isLoggable runs first and is consulted even when KiteFly.isDebug is false. With the
        // platform's default level of INFO, verbose calls return -1 unless the tag's level has
        // been lowered, for example through the log.tag system property.
        return (isLoggable(tag, Log.VERBOSE) && KiteFly.isDebug) ? Log.v(tag, msg) : -1;
    }

    public static int v(String tag, String msg, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, "cd8154ff01b285a89484f5b2360a32cc", 6917529027641081856L, new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, "cd8154ff01b285a89484f5b2360a32cc", new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE);
        }
        // Same gate as the two-argument form; tr is handed to Log.v, which appends its stack trace
        // to the message.
        return (isLoggable(tag, Log.VERBOSE) && KiteFly.isDebug) ? Log.v(tag, msg, tr) : -1;
    }

    public static int d(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "c4b1fff9c44cf1b1e228e111814ffa63", 6917529027641081856L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "c4b1fff9c44cf1b1e228e111814ffa63", new Class[]{String.class, String.class}, Integer.TYPE);
        }
        // DEBUG also sits below INFO, so d("FLY_DEBUG", "x") with isDebug true returns -1 under
        // default settings and logs only after the tag's level is lowered.
        return (isLoggable(tag, Log.DEBUG) && KiteFly.isDebug) ? Log.d(tag, msg) : -1;
    }

    public static int d(String tag, String msg, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, "c329a1bdbe0c9b35d0e5c93424138585", 6917529027641081856L, new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, "c329a1bdbe0c9b35d0e5c93424138585", new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE);
        }
        // Same gate; the Throwable is forwarded unchanged to Log.d.
        return (isLoggable(tag, Log.DEBUG) && KiteFly.isDebug) ? Log.d(tag, msg, tr) : -1;
    }

    public static int i(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "7ec4c9190584b38a3ee0a4b5f1cebf58", 6917529027641081856L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "7ec4c9190584b38a3ee0a4b5f1cebf58", new Class[]{String.class, String.class}, Integer.TYPE);
        }
        // At INFO and above the default level already passes, so these calls log whenever
        // KiteFly.isDebug is true and return Log.i's result.
        return (isLoggable(tag, Log.INFO) && KiteFly.isDebug) ? Log.i(tag, msg) : -1;
    }

    public static int i(String tag, String msg, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, "a932caf93bad6ad02ddbd557e4292153", 6917529027641081856L, new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, "a932caf93bad6ad02ddbd557e4292153", new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE);
        }
        // Same INFO gate, with tr appended to the written message.
        return (isLoggable(tag, Log.INFO) && KiteFly.isDebug) ? Log.i(tag, msg, tr) : -1;
    }

    public static int w(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "6ccbd899f4ee94270c109e5d3f4978ba", 6917529027641081856L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "6ccbd899f4ee94270c109e5d3f4978ba", new Class[]{String.class, String.class}, Integer.TYPE);
        }
        // Warnings follow the same gate, so a run with isDebug false gets -1 and no output.
        return (isLoggable(tag, Log.WARN) && KiteFly.isDebug) ? Log.w(tag, msg) : -1;
    }

    public static int w(String tag, String msg, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, "b2bfa5a5c1665f6a1e86c4b40161d494", 6917529027641081856L, new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, "b2bfa5a5c1665f6a1e86c4b40161d494", new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE);
        }
        // The Throwable form passes tr through as the third argument of Log.w.
        return (isLoggable(tag, Log.WARN) && KiteFly.isDebug) ? Log.w(tag, msg, tr) : -1;
    }

    public static int e(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "05422d3af9b21eecd9f231b9b10aebb6", 6917529027641081856L, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "05422d3af9b21eecd9f231b9b10aebb6", new Class[]{String.class, String.class}, Integer.TYPE);
        }
        // Errors are filtered by the same isDebug flag, so they are not written in non-debug runs
        // either.
        return (isLoggable(tag, Log.ERROR) && KiteFly.isDebug) ? Log.e(tag, msg) : -1;
    }

    public static int e(String tag, String msg, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, "28cc7d1d81d3fb7a74f7768d86a55f7c", 6917529027641081856L, new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, "28cc7d1d81d3fb7a74f7768d86a55f7c", new Class[]{String.class, String.class, Throwable.class}, Integer.TYPE);
        }
        // Same ERROR gate, with tr forwarded to Log.e.
        return (isLoggable(tag, Log.ERROR) && KiteFly.isDebug) ? Log.e(tag, msg, tr) : -1;
    }

    /**
     * Shared gate for every level. A failing check means the message is dropped instead of an
     * error reaching the caller.
     */
    private static boolean isLoggable(String tag, int type) {
        if (PatchProxy.isSupport(new Object[]{tag, new Integer(type)}, null, changeQuickRedirect, true, "046953d3a81b62b511dd1a99580acee5", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{tag, new Integer(type)}, null, changeQuickRedirect, true, "046953d3a81b62b511dd1a99580acee5", new Class[]{String.class, Integer.TYPE}, Boolean.TYPE);
        }
        try {
            // Log.isLoggable can throw IllegalArgumentException for tags longer than 23 characters
            // on older Android versions. Such tags make every call here return -1.
            return Log.isLoggable(tag, type);
        } catch (Exception e) {
            return false;
        }
    }
}
