/*
 * Keeps one shared manager that owns an AnrStatistics and starts it off the caller's thread by
 * posting a task to ThreadManager. isStarted becomes true only inside that task, after init and
 * start have run. release stops monitoring, clears the flag and drops the shared instance, so the
 * next getInstance builds a fresh manager.
 */
package com.meituan.metrics.anr;

import android.content.Context;

import com.meituan.metrics.util.LogUtil;
import com.meituan.metrics.util.thread.Task;
import com.meituan.metrics.util.thread.ThreadManager;

public class AnrStatisticsManager {

    private static volatile AnrStatisticsManager mInstance;

    private AnrStatistics anrStatistics;

    private volatile boolean isStarted;

    /**
     * Double-checked locking on a volatile field, so concurrent callers share a single instance.
     */
    public static AnrStatisticsManager getInstance() {
        if (mInstance == null) {
            synchronized (AnrStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new AnrStatisticsManager();
                }
            }
        }
        return mInstance;
    }

    public AnrStatisticsManager () {
        anrStatistics = new AnrStatistics();
    }

    public void start(final Context context) {
        if (isStarted) {
            return;
        }
        LogUtil.d("AnrStatisticsManager start");
        ThreadManager.getInstance().post(new Task() {
            @Override
            public void schedule() {
                if (anrStatistics != null) {
                    //初始化，并且启动
                    anrStatistics.init(context);
                    anrStatistics.start();
                    isStarted = true;
                }
            }
        });
    }

    public void release() {
        if (anrStatistics != null) {
            anrStatistics.stop();
        }
        // Clearing the instance makes the next getInstance create a new AnrStatistics rather than
        // reuse the stopped one.
        mInstance = null;
        isStarted = false;
    }
}
