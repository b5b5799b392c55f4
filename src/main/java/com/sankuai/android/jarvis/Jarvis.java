package com.sankuai.android.jarvis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Threads and executors named for what they do, so they can be told apart in a thread dump.
 */
public final class Jarvis {

    private Jarvis() {
    }

    /**
     * Every thread this executor makes has exactly this name, with no counter. A thread that dies
     * is replaced under the same name.
     */
    public static ExecutorService newSingleThreadExecutor(final String name) {
        return Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name);
                // The thread is a daemon, so a queued or running task never keeps the process
                // alive.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * A thread not yet started.
     */
    public static Thread newThread(String name, Runnable runnable) {
        return new Thread(runnable, name);
    }
}
