/*
 * Static logging helpers for the monitor: d writes to Android logcat at info priority under the
 * BaseMonitorService tag, only while BaseMonitorService.DEBUG is true, while cat_log and inner_log
 * hand the message to Logan.w with levels 5 and 1.
 */
package com.dianping.monitor;

import android.util.Log;

import com.dianping.monitor.impl.BaseMonitorService;
import com.dianping.networklog.Logan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BLog {

    private static final String TAG = "BaseMonitorService";
    /**
     * Checked by PatchProxy at each guarded entry; when it supports the call, the patched method
     * runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcc6bfcdfe351d8cf8d2df517a3af34d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcc6bfcdfe351d8cf8d2df517a3af34d", new Class[0], Void.TYPE);
        }
    }

    /**
     * 调试日志，仅在 DEBUG 时输出
     */
    public static void d(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "0912582f57a5c9b1ef42f5e3fc4f72dd", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "0912582f57a5c9b1ef42f5e3fc4f72dd", new Class[]{String.class}, Void.TYPE);
            // Skips the DEBUG check and the logging once the patch has handled the call.
            return;
        }
        if (BaseMonitorService.DEBUG) {
            Log.i(TAG, message);
        }
    }

    /**
     * 上报到cat日志
     */
    public static void cat_log(String message) {
        Logan.w(message, 5);
    }

    /**
     * 内部日志
     */
    public static void inner_log(String message) {
        Logan.w(message, 1);
    }

}
