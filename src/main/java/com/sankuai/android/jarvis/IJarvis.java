/*
 * Declares a factory for executors, thread pools and single threads. Each new* method takes a
 * category string; newThreadPoolExecutor otherwise takes the same arguments as
 * ThreadPoolExecutor's full constructor.
 */
package com.sankuai.android.jarvis;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Jarvis executor factory interface.
 */
public interface IJarvis {

    /**
     * Takes no category or tuning arguments, unlike the new* methods, so the returned executor's
     * setup is fixed by the implementation.
     */
    Executor obtainExecutor();

    Executor obtainSerialExecutor();

    ThreadPoolExecutor newThreadPoolExecutor(
            String category,
            int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory,
            RejectedExecutionHandler handler);

    ExecutorService newSingleThreadExecutor(String category, ThreadFactory threadFactory);

    ScheduledExecutorService newSingleThreadScheduledExecutor(String category, ThreadFactory threadFactory);

    ScheduledExecutorService newScheduledThreadPool(String category, int corePoolSize, ThreadFactory threadFactory);

    /**
     * Also takes a category, alongside the Runnable the thread will run.
     */
    Thread newThread(String category, Runnable target);
}
