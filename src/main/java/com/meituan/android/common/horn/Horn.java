package com.meituan.android.common.horn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Remote configuration by type. The configuration servers can't be had, so a type's JSON is read
 * from this device's own store (the preferences file "horn_config", one entry per type) and
 * handed to the callback; a type with no entry is reported as not found. A type registered
 * before init hears its configuration when init runs.
 */
public class Horn {
    static final String STORE = "horn_config";
    private static Context context;
    private static boolean debug;
    private static final List<HornEntity> pending = new ArrayList<>();

    public static void debug(Context ctx, boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void init(Context ctx) {
        List<HornEntity> waiting;
        synchronized (Horn.class) {
            context = ctx.getApplicationContext();
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (HornEntity entity : waiting) {
            deliver(entity.mType, entity.mCallback);
        }
    }

    public static void register(String type, HornCallback callback) {
        register(type, callback, null);
    }

    /**
     * The query (app hash, versions) only chooses between server-side variants, of which the
     * local store keeps one per type, so it is not used here.
     */
    public static void register(String type, HornCallback callback, Map<String, Object> query) {
        if (callback == null) {
            return;
        }
        synchronized (Horn.class) {
            if (context == null) {
                pending.add(new HornEntity(type, callback, query));
                return;
            }
        }
        deliver(type, callback);
    }

    private static void deliver(String type, HornCallback callback) {
        SharedPreferences sp = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String config = sp.getString(type, null);
        callback.onChanged(config != null, config);
    }
}
