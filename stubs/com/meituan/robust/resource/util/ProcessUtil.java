/*
 * Stand-in for the Robust hot-patch runtime's process helper: the name of the running process and
 * whether it is the app's main process.
 */
package com.meituan.robust.resource.util;

import android.app.Application;
import android.content.Context;

public class ProcessUtil {
    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }

    public static boolean isMainProcess(Context context) {
        String name = getCurrentProcessName();
        return name == null || name.equals(context.getPackageName());
    }
}
