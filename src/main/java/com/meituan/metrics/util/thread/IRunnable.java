/*
 * Tracks whether a task is running: run() sets a flag, finish() clears it and isRunning() reads
 * it. Nothing here clears the flag when run() returns, so it stays true until finish() is called.
 */
package com.meituan.metrics.util.thread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IRunnable implements Runnable {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    protected boolean mIsRunning;

    public IRunnable() {
        // When PatchProxy reports a replacement for this constructor, that code runs instead and
        // the flag keeps its default false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab88bd1e14cc3c691b921693c5d4b9ae",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ab88bd1e14cc3c691b921693c5d4b9ae", new Class[0], void.class);
            return;
        }
        mIsRunning = false;
    }

    @Override
    public void run() {
        mIsRunning = true;
    }

    public void finish() {
        mIsRunning = false;
    }

    public boolean isRunning() {
        return mIsRunning;
    }
}
