package com.meituan.android.common.holmes.util;

import android.app.ActivityManager;
import android.content.Context;

import com.meituan.android.common.holmes.Holmes;

import java.util.List;

public final class ProcessUtil {

    private ProcessUtil() {
    }

    /**
     * Whether the app's main process (named as the package) is running; false before Holmes has a
     * context or when it can't be told.
     */
    public static boolean isMainProcessExists() {
        Context context = Holmes.getContext();
        if (context == null) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Either step may yield null; both end in false rather than a crash.
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only the process named exactly as the package matches; other processes of the
                // app, named otherwise, do not count.
                if (context.getPackageName().equals(info.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
