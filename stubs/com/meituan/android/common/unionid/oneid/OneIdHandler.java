// Stand-in for the union-id SDK's OneId client. Its id server can't be had, so the id is made on
// the device: a random id, made once and kept in the app's own preferences, so it stays the same
// from run to run until the app's data is cleared.
package com.meituan.android.common.unionid.oneid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OneIdHandler {
    private static final String STORE = "oneid_local";
    private static final String KEY = "one_id";
    private static OneIdHandler instance;
    private final Context context;
    private boolean initialized;

    public interface IOneIdCallback {
        void call(String oneId);
    }

    private OneIdHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OneIdHandler getInstance(Context context) {
        if (instance == null) {
            instance = new OneIdHandler(context);
        }
        return instance;
    }

    public synchronized void init() {
        initialized = true;
    }

    /**
     * Calls back at once, on the calling thread. Before init the id is not known and "" is given.
     */
    public void getOneId(IOneIdCallback callback) {
        String id = "";
        if (initialized) {
            synchronized (this) {
                SharedPreferences sp = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
                id = sp.getString(KEY, null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    sp.edit().putString(KEY, id).commit();
                }
            }
        }
        callback.call(id);
    }
}
