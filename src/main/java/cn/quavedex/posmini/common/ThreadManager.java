package cn.quavedex.posmini.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's worker thread and its main-thread handler. The work runs one job at a time: the
 * jobs share the one connection to the POS (com.chen.message.Client), whose bulk replies are
 * read after the reply head in a second step, so two jobs at once would read each other's bytes.
 */
public class ThreadManager {
    private static final ThreadManager sInstance = new ThreadManager();

    /**
     * Not final, since reset swaps in a new executor. Both execute and reset are synchronized, so
     * a job never goes to the executor just shut down.
     */
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private Handler mMainHandler;

    public static ThreadManager getInstance() {
        return sInstance;
    }

    public synchronized void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    /**
     * Interrupts the running workers and drops the waiting ones; later work gets fresh threads.
     */
    public synchronized void reset() {
        // A running job only gets an interrupt; it stops only if it checks for one.
        mExecutor.shutdownNow();
        mExecutor = Executors.newSingleThreadExecutor();
    }

    public void postMainDelayed(Runnable runnable) {
        postMainDelayed(0L, runnable);
    }

    public void postMainDelayed(long delayMillis, Runnable runnable) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    private synchronized Handler getMainHandler() {
        // Created on first use; bound to the main looper, so posting works from any thread.
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }
}
