package com.meituan.android.common.sniffer;

import android.content.Context;
import android.util.Log;

import com.meituan.android.common.sniffer.bean.Message;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Delivers reports. The collection server can't be had, so a report is logged and kept in memory
 * (the newest MAX_CACHED) with the user it was made for.
 */
public final class Reporter {
    private static final String TAG = "Sniffer";
    private static final int MAX_CACHED = 500;
    private static final LinkedList<Message> cached = new LinkedList<>();
    private static IEnvGetter envGetter;
    private static Context context;

    private Reporter() {
    }

    public static synchronized void init(Context ctx, IEnvGetter getter) {
        // The application context is kept so no activity is held.
        context = ctx.getApplicationContext();
        envGetter = getter;
    }

    public static void report(Message message) {
        if (message == null) {
            return;
        }
        // Before init nothing is stamped; after, user and city overwrite any set on the message.
        if (envGetter != null) {
            message.setUserId(envGetter.getUserId());
            message.setCityId(envGetter.getCityId());
        }
        // E.g. "smell pay/order/timeout late"; describe is added only when non-null.
        Log.i(TAG, (message.isWrong() ? "smell " : "normal ") + message.getBusiness() + "/" + message.getModule() + "/" + message.getType()
                + (message.getDescribe() == null ? "" : " " + message.getDescribe()));
        synchronized (Reporter.class) {
            cached.add(message);
            // Keeps the newest 500; older reports drop first.
            while (cached.size() > MAX_CACHED) {
                cached.removeFirst();
            }
        }
    }

    /**
     * Sends what is kept; with no server to take it, it stays kept.
     */
    public static void reportCacheData() {
        // Only counts; the cache is left as it is.
        Log.d(TAG, "cached reports: " + getCachedReports().size());
    }

    /**
     * A failure inside the monitor itself: logged, never thrown at the app.
     */
    public static void reportCrash(Throwable e) {
        Log.e(TAG, "sniffer internal error", e);
    }

    public static synchronized List<Message> getCachedReports() {
        return new ArrayList<>(cached);
    }
}
