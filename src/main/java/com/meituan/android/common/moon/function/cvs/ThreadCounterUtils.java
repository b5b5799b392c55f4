/*
 * Logs the names of all live threads as a JSON array through Babel. It climbs from the current
 * thread's group to the root group, then enumerates that root group recursively so threads in
 * every subgroup are included.
 */
package com.meituan.android.common.moon.function.cvs;

import android.content.Context;

import com.meituan.android.common.babel.Babel;

import org.json.JSONArray;

/**
 * CVS-专属定制功能 - 上报当前所有线程名
 *
 * @hide
 */
public class ThreadCounterUtils {

    public static void getCurrentThreads(Context context) {
        try {
            Babel.init(context);
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            ThreadGroup topThreadGroup = null;
            while (threadGroup != null) {
                topThreadGroup = threadGroup;
                threadGroup = threadGroup.getParent();
            }

            if (topThreadGroup == null) {
                return;
            }

            // Twice the estimate, because activeCount is approximate and threads can start before
            // enumerate runs; enumerate drops threads that do not fit.
            Thread[] tmpThreads = new Thread[2 * topThreadGroup.activeCount()];
            int count = topThreadGroup.enumerate(tmpThreads);
            // Trimmed to the number enumerate actually filled.
            Thread[] threads = new Thread[count];
            System.arraycopy(tmpThreads, 0, threads, 0, count);
            JSONArray result = new JSONArray();
            for (int i = 0; i < count; i++) {
                if (threads[i] != null) {
                    result.put(threads[i].getName());
                }
            }
            Babel.logRT("moon", result.toString());
            Thread.sleep(500);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
