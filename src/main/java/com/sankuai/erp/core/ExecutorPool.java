/*
 * Shares one static thread pool for background tasks: init builds it, execute hands tasks to it,
 * and destroy stops it.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.utils.CommonUtils;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorPool {
    private static ThreadPoolExecutor mExecutor;

    public static void init() {
        // Repeated init calls reuse a pool that is still valid.
        if (CommonUtils.checkExecutorValid(mExecutor)) {
            return;
        }
        // The SynchronousQueue buffers nothing, so each task goes straight to a thread; up to 2000
        // threads run, and threads above five exit after 10 seconds idle.
        mExecutor = new ThreadPoolExecutor(
                5, 2000,
                10, TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                new CustomThreadFactory("ExecutorPool"),
                new ThreadPoolExecutor.DiscardOldestPolicy()
        );
    }

    public static void destroy() {
        if (CommonUtils.checkExecutorValid(mExecutor)) {
            mExecutor.shutdownNow();
        }
    }

    public static void execute(final SafeRunnable runnable) {
        // A null task, or a missing or invalid pool, drops the task without error.
        if (runnable != null && CommonUtils.checkExecutorValid(mExecutor)) {
            mExecutor.execute(runnable);
        }
    }
}
