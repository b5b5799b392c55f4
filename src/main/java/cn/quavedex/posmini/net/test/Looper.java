/*
 * Runs Runnables one at a time on a single thread, in the order they were queued. One shared
 * instance, created by prepare(), owns a blocking queue. push() from any thread appends to it, and
 * loop() turns the calling thread into the consumer that takes and runs each task. prepare() must
 * be called before push(), loop() or myLooper() give a usable result.
 */
package cn.quavedex.posmini.net.test;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.LinkedBlockingDeque;

public class Looper {
    /**
     * Passed to the PatchProxy check at the top of most methods; when PatchProxy.isSupport returns
     * true, the method hands its arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by prepare(); loop(), push() and myLooper() all read it, so before prepare() runs
     * loop() and push() throw NullPointerException.
     */
    private static Looper sInstance;
    private boolean isRunning;

    public static void prepare() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "580fa9f39bcc94c2687d6524693383df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "580fa9f39bcc94c2687d6524693383df", new Class[0], Void.TYPE);
        } else {
            // A second call replaces the shared instance, so later pushes go to the new queue
            // while a loop already running keeps reading the old one.
            sInstance = new Looper();
        }
    }

    public static void loop() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aff1ca2681ba30377cd5362be6fd14b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aff1ca2681ba30377cd5362be6fd14b9", new Class[0], Void.TYPE);
        } else {
            // Holds the calling thread in the take-and-run cycle of _loop.
            sInstance._loop();
        }
    }

    /**
     * Created without a capacity, so push() does not wait for room, and take() blocks the loop
     * thread while the queue is empty.
     */
    private LinkedBlockingDeque<Runnable> mTaskList;

    public Looper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83b9c7e939666a139bbdd478fbbbec77", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83b9c7e939666a139bbdd478fbbbec77", new Class[0], Void.TYPE);
            return;
        }
        isRunning = false;
        mTaskList = new LinkedBlockingDeque<Runnable>();
    }

    public void push(Runnable task) {

        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "a31481785c3ef627702f8c770f2c4e50", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "a31481785c3ef627702f8c770f2c4e50", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            // Goes to the shared instance, not this one. addLast inserts at the tail and take()
            // reads the head, so tasks run in the order they were pushed: push A then B, and A runs first.
            sInstance.mTaskList.addLast(task);
        }
    }

    public void _loop() {
        isRunning = true;
        while (isRunning) {
            Runnable task = null;
            try {
                // Waits here while the queue is empty, so an idle loop blocks instead of spinning.
                task = mTaskList.take();
            } catch (InterruptedException e) {
                // The interrupt is only logged and isRunning stays true, so interrupting the
                // thread does not stop the loop.
                e.printStackTrace();
            }
            // An interrupted take leaves no task to run
            if (task != null) {
                // Runs on the loop thread; an exception thrown by the task is not caught and ends
                // _loop.
                task.run();
            }
        }
    }

    public static Looper myLooper() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0bd17965cdc5108cf7c0e980f4e2eeb4", 4611686018427387904L, new Class[0], Looper.class)) {
            return (Looper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0bd17965cdc5108cf7c0e980f4e2eeb4", new Class[0], Looper.class);
        }
        // Null until prepare() has run.
        return sInstance;
    }
}
