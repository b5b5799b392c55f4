// Stand-in for the monitor SDK's thread handlers (their package is not in the tree): the main thread
// and one background thread.
package com.meituan.android.common.sniffer.handler;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    private static final MainHandler instance = new MainHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainHandler instance() {
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
