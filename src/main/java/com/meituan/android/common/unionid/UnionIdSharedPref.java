package com.meituan.android.common.unionid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The union id kept in this app's own preferences, which UnionIdProvider reads and writes for the
 * other apps on the device.
 */
public class UnionIdSharedPref {
    private static final String NAME = "unionid_shared";
    private static final String KEY_UNIONID = "unionid";
    private static UnionIdSharedPref instance;
    private final SharedPreferences preferences;

    private UnionIdSharedPref(Context context) {
        // Keeps the application context, so the singleton holds no activity.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls build a single instance; contexts passed in
     * later calls are ignored.
     */
    public static synchronized UnionIdSharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new UnionIdSharedPref(context);
        }
        return instance;
    }

    /**
     * "" until an id has been saved.
     */
    public String getUnionId() {
        return preferences.getString(KEY_UNIONID, "");
    }

    public void setUnionId(String unionId) {
        // apply writes to disk in the background, but the new value reads back at once.
        preferences.edit().putString(KEY_UNIONID, unionId).apply();
    }
}
