package com.sankuai.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ServiceForegroundHelper {

    /**
     * Starts the service the intent names. From Android O on, an app in the background may not
     * start a plain service; the start is then made as a foreground service, which must call
     * startForeground itself.
     */
    public static ComponentName startService(Context context, Intent intent) {
        // Only IllegalStateException leads to the foreground fallback. Any other exception reaches
        // the caller.
        try {
            return context.startService(intent);
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return context.startForegroundService(intent);
            }
            // Below Android O there is no fallback, and the same exception is rethrown.
            throw e;
        }
    }
}
