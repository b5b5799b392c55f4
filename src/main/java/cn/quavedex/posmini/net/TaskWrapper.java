/*
 * Static factory for Task objects that share one IHandler, plus helpers that link a task's busy
 * state to a loading callback or a Dialog. Each execute overload sets callbacks on a new Task and
 * then starts its job. The order matters: a state or exception callback set before execute() is in
 * place before the job is posted. init(true) swaps the shared handler for a unit-test one, and
 * only tasks created after that use it.
 */
package cn.quavedex.posmini.net;

import android.app.Dialog;

import cn.quavedex.posmini.net.test.Looper;
import cn.quavedex.posmini.net.test.UnitTestHandler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TaskWrapper {


    /*++++++++++++++++++++++++++++++Robust补丁插桩代码++++++++++++++++++++++++++++++*/
    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0b8df59a5818e27ded1a51f948c3bcf4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0b8df59a5818e27ded1a51f948c3bcf4", new Class[0], Void.TYPE);
        } else {
            // The default handler, used unless init(true) replaces it.
            mHandler = new HandlerWrapper();
        }
    }

    /**
     * Passed to each new Task's constructor and kept there, so changing it does not affect tasks
     * already created.
     */
    private static IHandler mHandler;

    public TaskWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ba4f526502fc0e57ebfef3219e7865b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ba4f526502fc0e57ebfef3219e7865b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only true changes anything; init(false) leaves whatever handler is current in place.
     */
    public static void init(boolean isTest) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isTest ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "96a6a016813bad4ce8ae5358f834d149", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isTest ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "96a6a016813bad4ce8ae5358f834d149", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (isTest) {
            mHandler = new UnitTestHandler(Looper.myLooper());
        }
    }

    public static <T extends Response> Task<T> execute(Task.Job<T> action) {
        if (PatchProxy.isSupport(new Object[]{action}, null, changeQuickRedirect, true, "76706b9900e55cb129631c21d085f877", 4611686018427387904L, new Class[]{Task.Job.class}, Task.class)) {
            return (Task) PatchProxy.accessDispatch(new Object[]{action}, null, changeQuickRedirect, true, "76706b9900e55cb129631c21d085f877", new Class[]{Task.Job.class}, Task.class);
        }
        // Callbacks chained on the result after this call are stored while the job is only posted.
        return new Task(mHandler).execute(action);
    }

    /**
     * Returns a task whose job is never started, so callbacks chained on it never fire.
     */
    public static <T extends Response> Task<T> empty() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "93de78aeb3f6c08a3fb60b5e0cfc33ba", 4611686018427387904L, new Class[0], Task.class)) {
            return (Task) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "93de78aeb3f6c08a3fb60b5e0cfc33ba", new Class[0], Task.class);
        }
        return new Task(mHandler);
    }


    /**
     * With a null callback this is the plain execute(action).
     */
    public static <T extends Response> Task<T> execute(Task.Job<T> action, final LoadingCallback callback) {
        if (PatchProxy.isSupport(new Object[]{action, callback}, null, changeQuickRedirect, true, "2eea1ba9f973baadefc1e03cb5f1e41b", 4611686018427387904L, new Class[]{Task.Job.class, LoadingCallback.class}, Task.class)) {
            return (Task) PatchProxy.accessDispatch(new Object[]{action, callback}, null, changeQuickRedirect, true, "2eea1ba9f973baadefc1e03cb5f1e41b", new Class[]{Task.Job.class, LoadingCallback.class}, Task.class);
        } else if (callback == null) {
            return new Task(mHandler).execute(action);
        } else {
            // If onLoadingStart() returns false, no job runs and onLoadingFinish() is never
            // called.
            if (callback.onLoadingStart()) {
                // The state callback is attached after execute(). Its immediate true is ignored by
                // notifyLoadingState, and only the later false is acted on.
                return new Task(mHandler).execute(action).state(new Task.Callback<Boolean>() {
                    public void callback(Boolean loading) {
                        TaskWrapper.notifyLoadingState(callback, loading);
                    }
                });
            }
            return empty();
        }
    }

    /**
     * Only false (task finished) triggers onLoadingFinish(); true does nothing. The callback must
     * be non-null.
     */
    public static final void notifyLoadingState(LoadingCallback callback, Boolean w) {
        if (PatchProxy.isSupport(new Object[]{callback, w}, null, changeQuickRedirect, true, "6fb35b421fe4313e497c18bd1bc5288f", 4611686018427387904L, new Class[]{LoadingCallback.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, w}, null, changeQuickRedirect, true, "6fb35b421fe4313e497c18bd1bc5288f", new Class[]{LoadingCallback.class, Boolean.class}, Void.TYPE);
        } else if (!w) {
            callback.onLoadingFinish();
        }
    }


    public static <T extends Response> Task<T> execute(Task.Job<T> action, final Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{action, dialog}, null, changeQuickRedirect, true, "d2beab674e8f92487ccab79e70e466fa", 4611686018427387904L, new Class[]{Task.Job.class, Dialog.class}, Task.class)) {
            return (Task) PatchProxy.accessDispatch(new Object[]{action, dialog}, null, changeQuickRedirect, true, "d2beab674e8f92487ccab79e70e466fa", new Class[]{Task.Job.class, Dialog.class}, Task.class);
        }
        // The state is set before execute(), so dialog.show() runs on the caller's thread before
        // the job is posted. dismiss() runs on the handler once the task ends, on the exception
        // path as well.
        return new Task(mHandler).state(new Task.Callback<Boolean>() {
            public void callback(Boolean show) {
                TaskWrapper.toggleDialog(dialog, show);
            }
        }).execute(action);
    }

    /**
     * True shows the dialog and false dismisses it; a null Boolean would fail on unboxing.
     */
    public static final void toggleDialog(Dialog dialog, Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{dialog, bool}, null, changeQuickRedirect, true, "aaeade0d5787d2a7bf6c96bdd9dd0e97", 4611686018427387904L, new Class[]{Dialog.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, bool}, null, changeQuickRedirect, true, "aaeade0d5787d2a7bf6c96bdd9dd0e97", new Class[]{Dialog.class, Boolean.class}, Void.TYPE);
        } else if (bool.booleanValue()) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }


    public static <T extends Response> Task<T> execute(Task.Job<T> action, Task.Callback<Throwable> exception) {
        if (PatchProxy.isSupport(new Object[]{action, exception}, null, changeQuickRedirect, true, "98c000d91995c6477f6fd23717895dc3", 4611686018427387904L, new Class[]{Task.Job.class, Task.Callback.class}, Task.class)) {
            return (Task) PatchProxy.accessDispatch(new Object[]{action, exception}, null, changeQuickRedirect, true, "98c000d91995c6477f6fd23717895dc3", new Class[]{Task.Job.class, Task.Callback.class}, Task.class);
        }
        // The exception callback is set before the job is posted, so a Throwable from the job or
        // from a later callback reaches it.
        return new Task(mHandler).exception(exception).execute(action);
    }


    public static <T extends Response> Task<T> execute(Task.Job<T> action, Task.Callback<Throwable> exception, final Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{action, exception, dialog}, null, changeQuickRedirect, true, "be8dce31768e338ab707159ecb6e5574", 4611686018427387904L, new Class[]{Task.Job.class, Task.Callback.class, Dialog.class}, Task.class)) {
            return (Task) PatchProxy.accessDispatch(new Object[]{action, exception, dialog}, null, changeQuickRedirect, true, "be8dce31768e338ab707159ecb6e5574", new Class[]{Task.Job.class, Task.Callback.class, Dialog.class}, Task.class);
        }
        // Because exception() comes first, a Throwable from dismiss() in notifyStateFinished()
        // reaches this callback. The show() inside state() is not wrapped and throws to the
        // caller.
        return new Task(mHandler).exception(exception).state(new Task.Callback<Boolean>() {
            public void callback(Boolean show) {
                TaskWrapper.toggleDialogWithException(dialog, show);
            }
        }).execute(action);
    }

    /**
     * Same show/dismiss logic as toggleDialog, used by the overload that also takes an exception
     * callback.
     */
    public static final void toggleDialogWithException(Dialog dialog, Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{dialog, bool}, null, changeQuickRedirect, true, "a292f428498aa1c219e293e50b037682", 4611686018427387904L, new Class[]{Dialog.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, bool}, null, changeQuickRedirect, true, "a292f428498aa1c219e293e50b037682", new Class[]{Dialog.class, Boolean.class}, Void.TYPE);
        } else if (bool.booleanValue()) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }


}
