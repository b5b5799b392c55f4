package com.meituan.android.common.babel;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Log reporting for the SDKs: each SDK registers under its name with its app key. The context is
 * shared through BContextWrapper. The log server can't be had, so a log goes to the device log.
 */
public class Babel {
    private static final Map<String, String> sdkKeys = new ConcurrentHashMap<>();

    public static void initSDK(Context context, String sdkName, String appKey) {
        // The first non-null context wins; the application context is kept so no activity is held.
        if (context != null && BContextWrapper.context == null) {
            BContextWrapper.context = context.getApplicationContext();
        }
        // A second initSDK under the same name replaces its key.
        sdkKeys.put(sdkName, appKey);
    }

    public static void init(Context context) {
        if (context != null && BContextWrapper.context == null) {
            BContextWrapper.context = context.getApplicationContext();
        }
    }

    /**
     * A log to be sent at once rather than batched.
     */
    public static void logRT(String type, String content) {
        Log.i("Babel-" + type, content);
    }

    /**
     * Only initSDK counts; init alone leaves every SDK uninitialized.
     */
    public static boolean isInitialized(String sdkName) {
        return sdkKeys.containsKey(sdkName);
    }
}
