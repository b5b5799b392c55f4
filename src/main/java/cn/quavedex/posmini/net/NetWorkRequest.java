/*
 * Runs network requests on a shared pool of four threads and delivers each result back on the main
 * thread, optionally showing a loading dialog meanwhile. A caller gets the single shared instance
 * from newNetRequest, which may set the Context, then calls submitTask. checkRequest gates the
 * request on non-null arguments, a context and the connectivity checks; the loading dialog is
 * shown if asked, and asyncRequest runs the listener's onAsyncRequest in the pool. Its return code
 * travels in a Message to the main-thread handler, which closes the dialog when ifClose is set and
 * calls onSyncResponse or onError. The context, both dialogs and ifClose live on the one shared
 * instance, so every caller sees the values set last.
 */
package cn.quavedex.posmini.net;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.dialog.LoadingDialog;
import cn.quavedex.posmini.dialog.NoWirelessHintDialog;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.NetUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.ViewUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求：在线程池中执行请求，根据需要显示loading，并在主线程回调结果
 */

public class NetWorkRequest<NetCallBack> {
    /**
     * Static redirect slot handed to PatchProxy.isSupport at the top of each method in this class;
     * when a redirect is reported, the call goes through PatchProxy.accessDispatch and the
     * method's normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed pool of four worker threads shared by every request; when more than four requests are
     * pending, the extra ones wait in the pool's queue until a thread is free.
     */
    private static ExecutorService executorService;
    /**
     * The one instance returned by both newNetRequest overloads, created once in the static block.
     */
    private static NetWorkRequest netWorkRequest = null;

    /**
     * Bound to the main looper, so handleMessage, and with it the listener's onSyncResponse and
     * onError, runs on the UI thread.
     */
    private Handler netHandler;
    /**
     * Set by newNetRequest(Context) and kept until the next such call; used for the connectivity
     * checks, both dialogs and the liveness check before callbacks.
     */
    private Context context;

    /**
     * Reused while it is still showing, so overlapping requests share one loading dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Closed through ViewUtil and replaced by a new one each time the isWifi check fails in
     * checkRequest.
     */
    private NoWirelessHintDialog noWirelessHintDialog;
    private boolean ifClose;//回调时是否关闭loading
    private static final String TAG = NetWorkRequest.class.getSimpleName();

    static {
        // Builds the shared instance and the four-thread pool once, when the class is loaded.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7968bbcf386ee30582f9e5ceac8c0a1e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7968bbcf386ee30582f9e5ceac8c0a1e", new Class[0], Void.TYPE);
        } else {
            netWorkRequest = new NetWorkRequest();
            executorService = Executors.newFixedThreadPool(4);
        }
    }

    public NetWorkRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f7a8a4f953fc8a8b69e79068c1ef59f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f7a8a4f953fc8a8b69e79068c1ef59f", new Class[0], Void.TYPE);
        } else {
            // Defaults to closing the loading dialog on callback; the five-argument submitTask
            // sets it for its request, and the shorter overloads set it back to true.
            this.ifClose = true;//默认设置为关闭
            netHandler = new Handler(Looper.getMainLooper()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "452c82b2debbc71f48a4031d88776db1", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "452c82b2debbc71f48a4031d88776db1", new Class[]{Message.class}, Void.TYPE);
                        return;
                    }

                    // Messages posted by asyncRequest carry the request's NetParams in obj, which
                    // is cast back here.
                    if (null != msg.obj) {
                        NetParams source = (NetParams) msg.obj;
                        OnNetWorkCallableListener<NetCallBack> netWorkListener = source.getOnNetWorkCallableListener();

                        // Drops the result without dismissing the loading dialog when the context
                        // is null or its Activity is finishing or destroyed.
                        if (!checkIsLive()) {//活动被回收了
                            return;
                        }
                        // ifClose is read now, not when the request was submitted, so it holds
                        // whatever the most recent submitTask set. A failure while dismissing is
                        // swallowed so the listener is still called.
                        if (ifClose && null != loadingDialog) {
                            try {
                                loadingDialog.dismiss();
                            } catch (Throwable e) {
                            }
                        }
                        // Code 4000 goes to onSyncResponse and 4001 goes to onError with the
                        // message stored by asyncRequest. Any other code returned by
                        // onAsyncRequest reaches neither, though the dialog may already have been
                        // closed above.
                        if (msg.what == OnNetWorkCallableListener.RESULT_OK) {
                            // Exceptions thrown by the listener are logged and swallowed, so the
                            // main thread keeps running.
                            try {
                                netWorkListener.onSyncResponse(source.getNetCallBack(), OnNetWorkCallableListener.RESULT_OK);
                            } catch (Throwable throwable) {
                                LogUtil.logE(TAG, "onSyncResponse:" + throwable.getMessage());
                            }
                        } else if (msg.what == OnNetWorkCallableListener.RESULT_FAILURE) {
                            try {
                                netWorkListener.onError(OnNetWorkCallableListener.RESULT_FAILURE, source.getErrorMessage());
                            } catch (Throwable throwable) {
                                LogUtil.logE(TAG, "onError:" + throwable.getMessage());
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * Points the shared instance at the given context and returns it; synchronized guards only
     * this assignment, not the later use of the instance.
     */
    public static synchronized NetWorkRequest newNetRequest(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2ded6bdafc1672eb8bad5e1e03795618", 4611686018427387904L, new Class[]{Context.class}, NetWorkRequest.class)) {
            return (NetWorkRequest) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2ded6bdafc1672eb8bad5e1e03795618", new Class[]{Context.class}, NetWorkRequest.class);
        }
        netWorkRequest.context = context;
        return netWorkRequest;
    }

    /**
     * Returns the shared instance with whatever context was set last. If newNetRequest(Context)
     * was never called, that context is null and checkRequest refuses every request.
     */
    public static synchronized NetWorkRequest newNetRequest() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "35fd37efeaf36d1f7f66d52eb97bd339", 4611686018427387904L, new Class[0], NetWorkRequest.class)) {
            return (NetWorkRequest) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "35fd37efeaf36d1f7f66d52eb97bd339", new Class[0], NetWorkRequest.class);
        }
        return netWorkRequest;
    }

    //异步请求，不显示loading

    /**
     * @param netCallBack    请求回调实体
     * @param netWorkListener 异步请求实现器
     */
    public void submitTask(NetCallBack netCallBack, OnNetWorkCallableListener<NetCallBack> netWorkListener) {
        if (PatchProxy.isSupport(new Object[]{netCallBack, netWorkListener}, this, changeQuickRedirect, false, "e60ad32d274cf9351e1695e59d54416d", 4611686018427387904L, new Class[]{Object.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netCallBack, netWorkListener}, this, changeQuickRedirect, false, "e60ad32d274cf9351e1695e59d54416d", new Class[]{Object.class, OnNetWorkCallableListener.class}, Void.TYPE);
        } else {
            // Same as passing showLoading as false.
            submitTask(false, netCallBack, netWorkListener);
        }
    }

    /**
     * @param netCallBack    请求回调实体
     * @param showLoading    如果需要dialog显示，则传activity类型的context
     * @param netWorkListener 异步请求实现器
     */
    public void submitTask(boolean showLoading, NetCallBack netCallBack, OnNetWorkCallableListener<NetCallBack> netWorkListener) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), netCallBack, netWorkListener}, this, changeQuickRedirect, false, "9fd93ae591ebf4df98e8da598ef0ca1f", 4611686018427387904L, new Class[]{Boolean.TYPE, Object.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), netCallBack, netWorkListener}, this, changeQuickRedirect, false, "9fd93ae591ebf4df98e8da598ef0ca1f", new Class[]{Boolean.TYPE, Object.class, OnNetWorkCallableListener.class}, Void.TYPE);
        } else {
            // Passes task 1 and, through the four-argument overload, leaves ifClose at true.
            this.submitTask(showLoading, 1, netCallBack, netWorkListener);
        }
    }

    /**
     * Unlike the five-argument overload, this one always restores ifClose to true.
     */
    public void submitTask(boolean showLoading, int task, NetCallBack netCallBack, OnNetWorkCallableListener<NetCallBack> netWorkListener) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), new Integer(task), netCallBack, netWorkListener}, this, changeQuickRedirect, false, "2571494284b913406e4fc181b7cc7f1c", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Object.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), new Integer(task), netCallBack, netWorkListener}, this, changeQuickRedirect, false, "2571494284b913406e4fc181b7cc7f1c", new Class[]{Boolean.TYPE, Integer.TYPE, Object.class, OnNetWorkCallableListener.class}, Void.TYPE);
        } else {
            // The checks run first, and a failed check may show the hint dialog or a toast.
            // ifClose is reset either way, but nothing is queued when the check fails.
            boolean available = this.checkRequest(netCallBack, netWorkListener);
            this.ifClose = true;
            if (available) {
                NetWorkRequest<NetCallBack>.NetParams netParams = this.buildRequestParams(netCallBack, netWorkListener);
                // The loading dialog is shown before the task is queued, so it is already up when
                // the worker starts.
                this.checkNeedShowLoading(showLoading, task);
                this.asyncRequest(netParams);
            }

        }
    }

    /**
     * @param showLoading    是否需要显示loading
     * @param ifClose        回调时是否需要关闭loading
     * @param task           当前任务标签
     * @param netCallBack    请求回调实体
     * @param netWorkListener 异步请求实现器
     */
    public void submitTask(boolean showLoading, boolean ifClose, int task, NetCallBack netCallBack, OnNetWorkCallableListener<NetCallBack> netWorkListener) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(ifClose ? (byte) 1 : (byte) 0), new Integer(task), netCallBack, netWorkListener}, this, changeQuickRedirect, false, "c0d528ba88bb724c31846c1afde6c23f", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Object.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(ifClose ? (byte) 1 : (byte) 0), new Integer(task), netCallBack, netWorkListener}, this, changeQuickRedirect, false, "c0d528ba88bb724c31846c1afde6c23f", new Class[]{Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Object.class, OnNetWorkCallableListener.class}, Void.TYPE);
        } else {
            boolean available = this.checkRequest(netCallBack, netWorkListener);
            // Stored on the shared instance whether or not the request passes the checks, and read
            // by the handler when any pending result arrives.
            this.ifClose = ifClose;
            if (available) {
                NetWorkRequest<NetCallBack>.NetParams netParams = this.buildRequestParams(netCallBack, netWorkListener);
                this.checkNeedShowLoading(showLoading, task);
                this.asyncRequest(netParams);
            }

        }
    }

    /**
     * 构建参数
     *
     * @param netCallBack    请求回调实体
     * @param netWorkListener 异步请求实现器
     */
    private NetWorkRequest<NetCallBack>.NetParams buildRequestParams(NetCallBack netCallBack, OnNetWorkCallableListener<NetCallBack> netWorkListener) {
        if (PatchProxy.isSupport(new Object[]{netCallBack, netWorkListener}, this, changeQuickRedirect, false, "4a92463fcf32139b47d4403f804f5b0a", 4611686018427387904L, new Class[]{Object.class, OnNetWorkCallableListener.class}, NetParams.class)) {
            return (NetParams) PatchProxy.accessDispatch(new Object[]{netCallBack, netWorkListener}, this, changeQuickRedirect, false, "4a92463fcf32139b47d4403f804f5b0a", new Class[]{Object.class, OnNetWorkCallableListener.class}, NetParams.class);
        } else {
            // NetParams is an inner class, so each instance also keeps a reference to this shared
            // request object.
            NetWorkRequest<NetCallBack>.NetParams netParams = new NetParams(netCallBack, netWorkListener);
            return netParams;
        }
    }

    /**
     * 请求之前校验
     *
     * @param netCallBack    请求回调实体
     * @param netWorkListener 异步请求实现器
     */
    private boolean checkRequest(NetCallBack netCallBack, OnNetWorkCallableListener<NetCallBack> netWorkListener) {
        if (PatchProxy.isSupport(new Object[]{netCallBack, netWorkListener}, this, changeQuickRedirect, false, "869be182a4661a4283e63015867a9036", 4611686018427387904L, new Class[]{Object.class, OnNetWorkCallableListener.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{netCallBack, netWorkListener}, this, changeQuickRedirect, false, "869be182a4661a4283e63015867a9036", new Class[]{Object.class, OnNetWorkCallableListener.class}, Boolean.TYPE);
        } else if (null != netCallBack && null != netWorkListener) {
            // Reached only with both arguments non-null. The checks run in order (context, isWifi,
            // isNetworkAvailable) and the first failure decides what the user sees; a null context
            // rejects the request with no dialog or toast.
            if (null == context) {
                new NetworkErrorException("current request lack context params");
                return false;
            } else if (!NetUtil.isWifi(context)) {
                // When isWifi is false, any earlier hint dialog is closed and a new one is shown
                // for the current context. The request is not queued, and the availability toast
                // is never reached.
                ViewUtil.closeDialogs(noWirelessHintDialog);
                noWirelessHintDialog = new NoWirelessHintDialog(context);
                noWirelessHintDialog.show();
                return false;
            } else if (!NetUtil.isNetworkAvailable(context)) {//有网络但是不可用
                // Reached only when isWifi passed but isNetworkAvailable failed; the user gets a
                // long toast with the connection-error string instead of a dialog.
                ToastUtil.showLongToast(context, context.getString(R.string.net_connect_error));
                return false;
            }
            return true;
        } else {
            new NetworkErrorException("netCallBack is null or onNetWorkListener is null");
            // A null callback entity or listener rejects the request without any UI.
            return false;
        }
    }

    /**
     * 是否需要显示loading，需要则显示loading
     *
     * @param showLoading 是否需要显示loading
     */
    private void checkNeedShowLoading(boolean showLoading, int task) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), new Integer(task)}, this, changeQuickRedirect, false, "49ff284e4d068889d8ffe4593c6de780", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), new Integer(task)}, this, changeQuickRedirect, false, "49ff284e4d068889d8ffe4593c6de780", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // A context that is not an Activity never gets a loading dialog, even when showLoading
            // is true.
            if (showLoading && context instanceof Activity) {
                // If a dialog is already showing, it is kept and no second one is created.
                if (null != loadingDialog && loadingDialog.isShowing()) {//dialog 已经在显示
                    return;
                }
                loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
            }

        }
    }

    //关闭wifi 调起的dialog

    public void closeNoWifiHintDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95b637c32affa91d7e051c808f8e2c10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95b637c32affa91d7e051c808f8e2c10", new Class[0], Void.TYPE);
        } else if (NetUtil.isWifi(context)) {
            // Closes the hint only once isWifi reports true for the current context; otherwise the
            // dialog stays open.
            ViewUtil.closeDialogs(noWirelessHintDialog);
        }

    }

    /**
     * Queues the listener's onAsyncRequest on the pool and posts its result code to the
     * main-thread handler. Called directly, it skips checkRequest and the loading dialog, which
     * submitTask handles.
     */
    public void asyncRequest(final NetWorkRequest<NetCallBack>.NetParams netParams) {
        if (PatchProxy.isSupport(new Object[]{netParams}, this, changeQuickRedirect, false, "1856ddd03b413e643bc7810203705efb", 4611686018427387904L, new Class[]{NetParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netParams}, this, changeQuickRedirect, false, "1856ddd03b413e643bc7810203705efb", new Class[]{NetParams.class}, Void.TYPE);
        } else {
            executorService.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b44289a916888e0034dc517a91dc804", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b44289a916888e0034dc517a91dc804", new Class[0], Void.TYPE);
                        return;
                    }

                    OnNetWorkCallableListener<NetCallBack> netWorkListener = netParams.getOnNetWorkCallableListener();
                    NetCallBack onNetCallBack = netParams.getNetCallBack();
                    long startTimeMills = System.currentTimeMillis();
                    int msg;
                    // A RuntimeException from onAsyncRequest becomes RESULT_FAILURE, with its
                    // message saved in netParams for onError. Errors are not caught here, and in
                    // that case no message is posted.
                    try {
                        msg = netWorkListener.onAsyncRequest(onNetCallBack, netParams);
                    } catch (RuntimeException e) {
                        LogUtil.logE(TAG, "onAsyncRequest:" + e.getMessage());
                        netParams.setErrorMessage(e.getMessage());
                        msg = OnNetWorkCallableListener.RESULT_FAILURE;
                    }
                    long costMills = System.currentTimeMillis() - startTimeMills;
                    // Example: 320 ms is logged at info level, while 750 ms is logged at error
                    // level with the NEED CARE tag; exactly 500 ms still counts as info.
                    // onNetCallBack is non-null here when the call came through submitTask.
                    if (costMills <= 500) {
                        LogUtil.logI("[" + onNetCallBack.getClass().getSimpleName() + "] NetWork request time : " + costMills + " ms  ");
                    } else {
                        LogUtil.logE("[NEED CARE] [" + onNetCallBack.getClass().getSimpleName() + "] NetWork request time : " + costMills + " ms  ");
                    }

                    // obtainMessage takes a recycled Message already targeted at netHandler. what
                    // carries the listener's code and obj carries the params.
                    Message handleMsg = NetWorkRequest.this.netHandler.obtainMessage();
                    handleMsg.what = msg;
                    handleMsg.obj = netParams;
                    NetWorkRequest.this.netHandler.sendMessage(handleMsg);
                }
            });
        }
    }

    /**
     * A plain Context, such as an application context, always counts as live; only a null context
     * or a finishing or destroyed Activity does not.
     */
    private boolean checkIsLive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb4de616d6fb7384d68a36cdbc3d4db0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb4de616d6fb7384d68a36cdbc3d4db0", new Class[0], Boolean.TYPE);
        } else if (null == context) {
            return false;

        } else {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed() || activity.isFinishing()) { //活动已经被回收
                    return false;
                }
            }
            return true;
        }
    }


    /**
     * Carries one request's callback entity and listener, plus the error message after a caught
     * exception, from the worker thread to the main-thread handler.
     */
    public class NetParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        private NetCallBack netCallBack;                                //请求实体
        private OnNetWorkCallableListener<NetCallBack> onNetWorkCallableListener;//异步线程请求体
        /**
         * Written on the worker thread and read in handleMessage. It stays null when
         * onAsyncRequest returns normally, so onError receives null when the listener itself
         * returned RESULT_FAILURE.
         */
        private String errorMessage;

        public NetParams(NetCallBack netCallBack, OnNetWorkCallableListener<NetCallBack> onNetWorkCallableListener) {
            if (PatchProxy.isSupport(new Object[]{NetWorkRequest.this, netCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "52853f53290f6cae87a66ca931db47e8", 6917529027641081856L, new Class[]{NetWorkRequest.class, Object.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NetWorkRequest.this, netCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "52853f53290f6cae87a66ca931db47e8", new Class[]{NetWorkRequest.class, Object.class, OnNetWorkCallableListener.class}, Void.TYPE);
            } else {
                this.netCallBack = netCallBack;
                this.onNetWorkCallableListener = onNetWorkCallableListener;
            }
        }

        public NetCallBack getNetCallBack() {
            return this.netCallBack;
        }

        public OnNetWorkCallableListener<NetCallBack> getOnNetWorkCallableListener() {
            return this.onNetWorkCallableListener;
        }

        public void setErrorMessage(String message) {
            this.errorMessage = message;
        }

        public String getErrorMessage() {
            return this.errorMessage;
        }

        /**
         * Equality compares only the callback entity and the listener; errorMessage is ignored,
         * and two null fields compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "0184fc174a43568ce441ccad5f6fa960", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "0184fc174a43568ce441ccad5f6fa960", new Class[]{Object.class}, Boolean.TYPE);
            } else if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                NetParams netParams = (NetParams) obj;
                if (this.netCallBack != null) {
                    if (!this.netCallBack.equals(netParams.netCallBack)) {
                        return false;
                    }
                } else if (netParams.netCallBack != null) {
                    return false;
                }

                return this.onNetWorkCallableListener != null ? this.onNetWorkCallableListener.equals(netParams.onNetWorkCallableListener) : netParams.onNetWorkCallableListener == null;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2231595e7c53ca10c1879852be3548b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2231595e7c53ca10c1879852be3548b", new Class[0], Integer.TYPE);
            } else {
                // Example: an entity hash of 7 and a listener hash of 3 give 31 * 7 + 3 = 220. A
                // null field contributes 0, which keeps this consistent with equals.
                int result = this.netCallBack != null ? this.netCallBack.hashCode() : 0;
                result = 31 * result + (this.onNetWorkCallableListener != null ? this.onNetWorkCallableListener.hashCode() : 0);
                return result;
            }
        }
    }
}
