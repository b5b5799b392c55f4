// Stand-in for the monitor SDK's thread handlers (their package is not in the tree): the main thread
// and one background thread.
package com.meituan.android.common.sniffer.handler;

import android.os.Handler;
import android.os.HandlerThread;

public class WorkHandler {
    private static WorkHandler instance;
    private final Handler handler;

    private WorkHandler() {
        HandlerThread thread = new HandlerThread("sniffer-work");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized WorkHandler instance() {
        if (instance == null) {
            instance = new WorkHandler();
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
