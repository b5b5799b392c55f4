package cn.quavedex.posmini.net;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's IHandler: posts to the main thread.
 */
public class HandlerWrapper implements IHandler {
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread posts them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }
}
