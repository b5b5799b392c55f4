package com.meituan.android.common.holmes;

import android.os.AsyncTask;
import android.util.Log;

import com.meituan.android.common.holmes.bean.Data;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Delivers command results and Holmes' own failures. The diagnosis server can't be had, so they
 * are logged and the newest MAX_KEPT results kept in memory.
 */
public final class Reporter {
    private static final String TAG = "Holmes";
    private static final int MAX_KEPT = 100;
    private static final LinkedList<Data> kept = new LinkedList<>();

    private Reporter() {
    }

    public static void reportData(Data data) {
        if (data == null) {
            return;
        }
        Log.i(TAG, "result " + data);
        synchronized (kept) {
            kept.add(data);
            // Keeps the newest MAX_KEPT (100); the 101st result drops the oldest.
            while (kept.size() > MAX_KEPT) {
                kept.removeFirst();
            }
        }
    }

    public static void reportCrashAsync(final Throwable e) {
        // Logged off the caller's thread, so a failing path is not held up.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "holmes internal error", e);
            }
        });
    }

    public static List<Data> getReportedData() {
        synchronized (kept) {
            // A copy, oldest first; changing it leaves the kept results alone.
            return new ArrayList<>(kept);
        }
    }
}
