package com.meituan.android.common.babel;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Log reporting for the SDKs: each SDK registers under its name with its app key. The context is
 * shared through BContextWrapper.
 */
public class Babel {
    private static final Map<String, String> sdkKeys = new ConcurrentHashMap<>();

    public static void initSDK(Context context, String sdkName, String appKey) {
        if (context != null && BContextWrapper.context == null) {
            BContextWrapper.context = context.getApplicationContext();
        }
        sdkKeys.put(sdkName, appKey);
    }

    public static boolean isInitialized(String sdkName) {
        return sdkKeys.containsKey(sdkName);
    }
}
