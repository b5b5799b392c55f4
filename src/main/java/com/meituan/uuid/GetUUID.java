package com.meituan.uuid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's uuid for the SDKs' reports. The uuid server that registered devices can't be had,
 * so the id is made on the device once (a random id) and kept in the app's preferences.
 */
public class GetUUID {
    private static final String STORE = "mt_uuid";
    private static final String KEY = "uuid";
    private static final GetUUID instance = new GetUUID();
    private volatile String uuid;

    public static GetUUID getInstance() {
        return instance;
    }

    /**
     * "" without a context.
     */
    public synchronized String getUUID(Context context) {
        // Cached after the first read, so the preferences are read once per process.
        if (uuid == null && context != null) {
            SharedPreferences sp = context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
            uuid = sp.getString(KEY, null);
            if (uuid == null) {
                // 32 uppercase hex digits: a random UUID without its four dashes.
                uuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                // apply is asynchronous, but uuid is already cached for later calls.
                sp.edit().putString(KEY, uuid).apply();
            }
        }
        return uuid == null ? "" : uuid;
    }
}
