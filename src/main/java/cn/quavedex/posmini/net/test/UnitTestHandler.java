/*
 * Implements IHandler.post by forwarding each runnable to a Looper, so work posted from any thread
 * runs later on whichever thread is inside loop(). The Looper given to the constructor is used
 * only to call push(), which queues onto the shared prepared instance.
 */
package cn.quavedex.posmini.net.test;

import cn.quavedex.posmini.net.IHandler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnitTestHandler implements IHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not checked for null; post() throws NullPointerException if the constructor was given null.
     */
    private Looper mLooper;

    public UnitTestHandler(Looper mLooper) {
        if (PatchProxy.isSupport(new Object[]{mLooper}, this, changeQuickRedirect, false, "47e58a35e34d609e737b6ae5322d01bc", 6917529027641081856L, new Class[]{Looper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mLooper}, this, changeQuickRedirect, false, "47e58a35e34d609e737b6ae5322d01bc", new Class[]{Looper.class}, Void.TYPE);
            return;
        }
        this.mLooper = mLooper;
    }

    @Override
    public void post(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "a7b8c46062ebace1f7a4383b1475d19f", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "a7b8c46062ebace1f7a4383b1475d19f", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            // Tasks run in the order they are posted, because push() adds at the end of the
            // queue.
            mLooper.push(runnable);
        }

    }
}
