package com.meituan.android.common.horn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Remote configuration by type. The configuration servers can't be had, so a type's JSON is read
 * from this device's own store (the preferences file "horn_config", one entry per type) and
 * handed to the callback when it registers; a type with no entry is reported as not found.
 */
public class Horn {
    static final String STORE = "horn_config";
    private static Context context;
    private static boolean debug;

    public static void debug(Context ctx, boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static synchronized void init(Context ctx) {
        if (context == null) {
            context = ctx.getApplicationContext();
        }
    }

    public static void register(String type, HornCallback callback) {
        register(type, callback, null);
    }

    /**
     * The query (app hash, versions) only chooses between server-side variants, of which the
     * local store keeps one per type, so it is not used here. Before init every type is not found.
     */
    public static void register(String type, HornCallback callback, Map<String, Object> query) {
        if (callback == null) {
            return;
        }
        String config = null;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
            config = sp.getString(type, null);
        }
        callback.onChanged(config != null, config);
    }
}
