package com.meituan.android.common.horn;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Remote configuration by type. The configuration servers can't be had, so a type's JSON is read
 * from this device's own store (the preferences file "horn_config", one entry per type), else
 * from the configuration the app ships in its assets ("horn/<type>.json"), and handed to the
 * callback; a type with neither is reported as not found. A type registered before init hears
 * its configuration when init runs.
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
            // Copied and cleared under the lock, then delivered outside it, so callbacks run
            // without holding Horn.class.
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
            // Checked under the same lock as init, so a registration is either queued and
            // delivered by init or delivered here, never lost.
            if (context == null) {
                pending.add(new HornEntity(type, callback, query));
                return;
            }
        }
        // Delivered at once on the caller's thread.
        deliver(type, callback);
    }

    private static void deliver(String type, HornCallback callback) {
        SharedPreferences sp = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String config = sp.getString(type, null);
        // The device store wins; the shipped asset is read only when the store holds no entry.
        if (config == null) {
            config = shipped(type);
        }
        // Found neither way: isSuccess is false and result null.
        callback.onChanged(config != null, config);
    }

    private static String shipped(String type) {
        try (InputStream in = context.getAssets().open("horn/" + type + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Stops at -1, the end of the asset.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
