/*
 * Runs a network job off the handler thread and hands its outcome back through a handler.
 * execute() stores the Job and posts startOnExecutor(), which submits this Runnable to
 * ThreadManager. run() then calls the job, repeating it while the returned code equals RETRY_CODE.
 * Every result is posted back through mainHandler in a fixed order: first the state callback with
 * false, then the success, error or exception callback. The retry limit and retry code are static
 * and shared by every Task.
 */
package cn.quavedex.posmini.net;

import cn.quavedex.posmini.common.ThreadManager;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.LogUtil;

import com.chen.util.IOTool;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * T must extend Response because run() reads its code and message to choose between retrying,
 * success and error.
 */
public class Task<T extends Response> implements Runnable {


    /*++++++++++++++++++++++++++++++Robust补丁插桩代码++++++++++++++++++++++++++++++*/
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used with three payloads: Boolean for the busy state (true at start, false when finished),
     * Throwable for failures, and the Response on success.
     */
    public interface Callback<T> {
        void callback(T t);
    }

    /**
     * Receives the response code and message whenever the code is not 0, including a final
     * RETRY_CODE once the attempts run out.
     */
    public interface ErrorCallback {
        void callback(int i, String str);
    }

    /**
     * Called on the executor thread; a thrown Throwable ends the task at once with no retry.
     */
    public interface Job<T> {
        T execute();
    }


    static {
        // When PatchProxy.isSupport reports a redirect, the work goes to accessDispatch and the
        // body is skipped; the same guard opens most methods below. Otherwise the defaults are 3
        // attempts and retry code 10001.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5f3e05453299dab06fc01cd31321c220", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5f3e05453299dab06fc01cd31321c220", new Class[0], Void.TYPE);
        } else {
            MAX_RETRY_TIMES = 3;
            RETRY_CODE = 10001;
        }
    }

    /**
     * Counts total attempts, not extra ones: with 3 the job runs at most three times.
     */
    private static int MAX_RETRY_TIMES;
    private static int RETRY_CODE;
    /**
     * Every callback and the start of the job are posted through this handler, so a test can
     * supply its own IHandler.
     */
    private IHandler mainHandler;                   //引入接口方便单元测试
    private Callback<Boolean> state;                //请求状态Callback
    private Callback<Throwable> exception;          //请求异常Callback
    private Callback<T> success;                    //请求成功Callback
    private ErrorCallback error;                    //请求失败Callback

    private Job<T> action;

    /**
     * Changes the statics for all tasks, including queued ones whose run() has not yet read them.
     */
    public static void init(int retryCode, int maxTime) {
        if (PatchProxy.isSupport(new Object[]{new Integer(retryCode), new Integer(maxTime)}, null, changeQuickRedirect, true, "1eb51595a1a36b24cfd77a58d2ee600f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(retryCode), new Integer(maxTime)}, null, changeQuickRedirect, true, "1eb51595a1a36b24cfd77a58d2ee600f", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        MAX_RETRY_TIMES = maxTime;
        RETRY_CODE = retryCode;
    }

    public Task(IHandler h) {
        if (PatchProxy.isSupport(new Object[]{h}, this, changeQuickRedirect, false, "f62ef9038a04e1ef934a7c5d7b56bbbc", 6917529027641081856L, new Class[]{IHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{h}, this, changeQuickRedirect, false, "f62ef9038a04e1ef934a7c5d7b56bbbc", new Class[]{IHandler.class}, Void.TYPE);
            return;
        }
        this.mainHandler = h;
    }

    /**
     * A second call replaces the stored job and submits the task to the executor again.
     */
    public Task<T> execute(Job<T> action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "50366465b29dde027affdcc838239322", 4611686018427387904L, new Class[]{Job.class}, Task.class)) {
            return (Task) PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "50366465b29dde027affdcc838239322", new Class[]{Job.class}, Task.class);
        }
        this.action = action;
        this.mainHandler.post(new Runnable() {
            public void run() {
                Task.this.startOnExecutor();
            }
        });
        return this;
    }

    /**
     * Submits this Runnable to ThreadManager, so the job runs away from the handler thread.
     */
    public final void startOnExecutor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "662e4f03620334d93427c5712ba3ff81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "662e4f03620334d93427c5712ba3ff81", new Class[0], Void.TYPE);
            return;
        }
        ThreadManager.getInstance().execute(this);
    }

    /**
     * The callback must not be null: it is invoked with true right away, on the caller's thread,
     * before any job runs. The matching false comes later from notifyStateFinished().
     */
    public Task<T> state(Callback<Boolean> state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "1ef30191ce77d095183239d7d111d3e6", 4611686018427387904L, new Class[]{Callback.class}, Task.class)) {
            return (Task) PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "1ef30191ce77d095183239d7d111d3e6", new Class[]{Callback.class}, Task.class);
        }
        this.state = state;
        this.state.callback(true);
        return this;
    }

    public Task<T> exception(Callback<Throwable> exception) {
        this.exception = exception;
        return this;
    }

    /**
     * Read only when the job returns code 0; if still null at that point, no success delivery is
     * posted.
     */
    public Task<T> success(Callback<T> success) {
        this.success = success;
        return this;
    }

    /**
     * Read only when the final code is not 0; if null then, nothing is posted for the error.
     */
    public Task<T> fail(ErrorCallback error) {
        this.error = error;
        return this;
    }

    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2dc639d84a8478cf9bf30b2713d50253", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2dc639d84a8478cf9bf30b2713d50253", new Class[0], Void.TYPE);
            return;
        }
        Response response = null;
        int i = 0;
        // Repeat the job while the server answers with RETRY_CODE
        while (i < MAX_RETRY_TIMES) {
            try {
                // A job that throws posts the finish notice and the exception report, and neither
                // success nor error is delivered.
                response = this.action.execute();
            } catch (final Throwable e) {
                this.mainHandler.post(new Runnable() {
                    public void run() {
                        Task.this.notifyStateFinished();
                        Task.this.reportException(e);
                    }
                });
                return;
            }
            // Trace with defaults of 3 attempts and code 10001: replies 10001, 10001, 0 make i go
            // 0 to 1 to 2; the third reply leaves the loop and is delivered as success.
            if (response.code == RETRY_CODE) {
                LogUtil.logI("retry times:" + i);
                // Waits 2000 ms after each retry reply, including the last allowed attempt, before
                // the loop ends.
                IOTool.safeSleep(2000L);
                // True when the third attempt in a row returned the retry code; with the default
                // limit, no attempt follows it.
                if (i == 2) {
                    StatisticsUtil.logMC(this, "c_eco_boswibi1", "b_eco_621jetd8_mc");
                }
                StatisticsUtil.logMC(this, "c_eco_e6t5k89v", "b_eco_p0lub187_mc");
                i++;
                continue;
            }
            // Reached only by a non-retry reply; i > 0 means earlier attempts had asked for a
            // retry.
            if (i > 0) {
                StatisticsUtil.logMC(this, "c_eco_e6t5k89v", "b_eco_8t9yfs7m_mc");
            }
            break;
        }
        // If every attempt returned RETRY_CODE, this holds the last of those replies and goes to
        // the error branch.
        final Response tRes = response;
        // Posted before the result, so on a handler that runs posts in order, the state callback
        // gets false before success or error.
        this.mainHandler.post(new Runnable() {
            public void run() {
                Task.this.notifyStateFinished();
            }
        });
        // Code 0 is the only success; every other code, RETRY_CODE included, is an error.
        if (response.code == 0) {
            if (this.success == null) {
                return;
            }
            this.mainHandler.post(new Runnable() {
                public void run() {
                    Task.this.deliverSuccess(tRes);
                }
            });
        } else {
            if (this.error == null) {
                return;
            }
            this.mainHandler.post(new Runnable() {
                public void run() {
                    Task.this.deliverError(tRes);
                }
            });
        }
    }

    /**
     * Runs on the handler. A Throwable from the state callback is sent to the exception callback
     * instead of propagating.
     */
    public final void notifyStateFinished() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be69af0b4cedd5753d0e5898c2c5a45c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be69af0b4cedd5753d0e5898c2c5a45c", new Class[0], Void.TYPE);
        } else if (this.state != null) {
            try {
                this.state.callback(false);
            } catch (Throwable e) {
                reportException(e);
            }
        }
    }

    /**
     * The raw cast lets the stored Callback<T> take the Response. Failures inside it go to the
     * exception callback.
     */
    public final void deliverSuccess(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "fb3f3b36999491bbdda4046790673125", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "fb3f3b36999491bbdda4046790673125", new Class[]{Response.class}, Void.TYPE);
            return;
        }
        try {
            ((Callback) this.success).callback(response);
        } catch (Throwable e) {
            reportException(e);
        }
    }

    public final void deliverError(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0ecbf99adfe41afa5675c467683f426b", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0ecbf99adfe41afa5675c467683f426b", new Class[]{Response.class}, Void.TYPE);
            return;
        }
        try {
            // Passes the response's code and message, not the Response object itself.
            this.error.callback(response.code, response.message);
        } catch (Throwable e) {
            reportException(e);
        }
    }

    /**
     * A Throwable is dropped when no exception callback is set. One thrown by that callback itself
     * is not caught here.
     */
    private void reportException(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "6e54870eb6efc06cf4c0772e6538dc17", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "6e54870eb6efc06cf4c0772e6538dc17", new Class[]{Throwable.class}, Void.TYPE);
        } else if (this.exception != null) {
            this.exception.callback(e);
        }
    }
}
