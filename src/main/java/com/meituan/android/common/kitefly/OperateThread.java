/*
 * A dedicated HandlerThread that runs posted Runnables one at a time on its own looper and reports
 * posting failures through a LogProcessor. Callers must start() the thread before the first
 * postTask, because postTask builds the worker Handler lazily from getLooper() on that first call
 * and reuses it afterwards. Each method and the constructor first ask PatchProxy whether a patch
 * replaces them; if so, the patch runs and the body is skipped.
 */
package com.meituan.android.common.kitefly;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OperateThread extends HandlerThread {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Handler mWorkerHandler;
    /**
     * Receives reportSelf for errors hit while posting; it may be null, and each use checks for
     * that.
     */
    private LogProcessor mLogProcessor;

    public OperateThread(String name, LogProcessor processor) {
        super(name);
        if (PatchProxy.isSupport(new Object[]{name, processor}, this, changeQuickRedirect, false, "bbc9f53ee8c0d5a5b3af1f9bdbade2ef", 6917529027641081856L, new Class[]{String.class, LogProcessor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, processor}, this, changeQuickRedirect, false, "bbc9f53ee8c0d5a5b3af1f9bdbade2ef", new Class[]{String.class, LogProcessor.class}, Void.TYPE);
        } else {
            mLogProcessor = processor;
        }
    }

    public void postTask(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "3a9a72ca2b43424cd61a3afae07dd747", 6917529027641081856L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "3a9a72ca2b43424cd61a3afae07dd747", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        try {
            // Created on first use rather than in the constructor, since the looper only exists
            // once the thread is running.
            if (mWorkerHandler == null) {
                prepareHandler();
            }
            mWorkerHandler.post(runnable);
        } catch (Throwable e) {
            Logw.e("FLY_DEBUG", "OperateThread postTask", e);
            if (mLogProcessor != null) {
                mLogProcessor.reportSelf(e);
            }
        }
    }

    public void prepareHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7436e4948e6cece45c1dbeec8df912e4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7436e4948e6cece45c1dbeec8df912e4", new Class[0], Void.TYPE);
            return;
        }
        // getLooper() waits for a started thread to prepare its looper and returns null when the
        // thread is not alive; isAlive() is appended to the report message.
        Looper looper = getLooper();
        if (looper == null && mLogProcessor != null) {
            mLogProcessor.reportSelf(new IllegalArgumentException("looper is null" + isAlive()));
        }
        // Reached even when looper is null; whatever the Handler constructor throws then lands in
        // postTask's catch, and mWorkerHandler stays null so the next post tries again.
        mWorkerHandler = new Handler(looper);
    }
}
