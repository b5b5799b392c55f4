/*
 * Queues network requests and runs them one at a time on a background worker, then delivers each
 * outcome to its listener on the main thread. request checks Wi-Fi and device availability,
 * appends a NetParameter to the shared list and starts the worker loop if none is running. The
 * worker polls the list, calls the listener's onRequest, may invoke the callback's handlerReuslt
 * by reflection, and posts the outcome through a main-looper Handler. reset bumps a generation
 * counter and clears the queue, so a running loop stops and any outcome it has not yet posted is
 * dropped.
 */
package cn.quavedex.posmini.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.common.ThreadManager;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.NetUtil;
import cn.quavedex.posmini.util.ToastUtil;

import com.chen.util.IOTool;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

public class NetWork<NetCallBack> {
    /**
     * Shared instance built in the static block; both newNetWork factories return it, although the
     * constructors remain public.
     */
    private static NetWork netWork;
    private Context context;
    private Handler netHandler;
    /**
     * Set true by request when it starts a worker and cleared only by reset; the worker loop and
     * the handler both check it.
     */
    private volatile boolean isRuning;
    /**
     * Outcome of the request currently being processed, written only by the worker between
     * onRequest and building the message.
     */
    private boolean isSuccess;
    /**
     * Generation counter: each worker captures its value on start and stops once reset increments
     * it.
     */
    private AtomicInteger stateFlag;
    /**
     * FIFO queue of pending requests; every access is synchronized on the list itself.
     */
    private volatile LinkedList<NetParameter> netParameters;
    private static final String TAG = NetWork.class.getSimpleName();

    static {
        netWork = new NetWork();
    }

    public NetWork() {
        stateFlag = new AtomicInteger(0);
        netParameters = new LinkedList<>();
        // Bound to the main looper so onResponse runs on the UI thread; what == 1 means success,
        // and messages arriving after reset are ignored because isRuning is then false.
        netHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public synchronized void handleMessage(Message msg) {
                if (!isRuning || msg.obj == null)
                    return;
                NetParameter parameter = (NetParameter) msg.obj;
                parameter.getOnNetWorkListener().onResponse(parameter.getNetCallBack(), msg.what == 1 ? true : false);
            }
        };
    }

    public NetWork(Context context) {
        stateFlag = new AtomicInteger(0);
        netParameters = new LinkedList<>();
        netHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public synchronized void handleMessage(Message msg) {
                if (!isRuning || msg.obj == null)
                    return;
                NetParameter parameter = (NetParameter) msg.obj;
                parameter.getOnNetWorkListener().onResponse(parameter.getNetCallBack(), msg.what == 1 ? true : false);
            }
        };
        this.context = context;
    }

    /**
     * Ignores the context and returns the shared instance.
     */
    public static NetWork newNetWork(Context context) {
        return netWork;
    }

    public static NetWork newNetWork() {
        return netWork;
    }

    /**
     * Synchronized so two callers on this instance cannot both see isRuning false and start two
     * workers; each failure path reports false to the listener synchronously on the caller's
     * thread and queues nothing.
     */
    public synchronized void request(NetCallBack callBack, boolean isHandler, OnNetWorkListener<NetCallBack> netWorkListener) {
        if (!NetUtil.isWifi(PosMiniApplication.getApplication())) {
            netWorkListener.onResponse(callBack, false);
            return;
        }
        if (NetUtil.isNetDeviceAvailable(PosMiniApplication.getApplication())) {
            NetParameter parameter = new NetParameter(callBack, isHandler, netWorkListener);
            LogUtil.logI(TAG, "add net request in pool:" + callBack.getClass().getSimpleName());
            synchronized (netParameters) {
                netParameters.add(parameter);
            }
            if (!isRuning) {
                isRuning = true;
                run();
            }
        } else {
            // Shows a toast asking the user to check the connection, then reports failure.
            ToastUtil.showToast(PosMiniApplication.getApplication(), "连接失败,请检查网络连接！");
            netWorkListener.onResponse(callBack, false);
        }
    }

    public void reset() {
        // bumping the flag makes a running worker loop stop and drop its pending result
        stateFlag.incrementAndGet();
        synchronized (netParameters) {
            netParameters.clear();
        }
        // With isRuning false, the handler also discards messages that were posted before the
        // reset.
        isRuning = false;
        ThreadManager.getInstance().reset();
    }

    /**
     * Called from request right after isRuning is set; the loop keeps polling while isRuning is
     * true and the generation is unchanged.
     */
    public void run() {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Captured once, so a reset during a long request is detected at the next check.
                final int instateFlag = stateFlag.get();
                try {
                    while (isRuning && stateFlag.get() == instateFlag) {
                        NetParameter parameter1;
                        synchronized (netParameters) {
                            parameter1 = netParameters.pollFirst();
                        }
                        if (parameter1 != null) {
                            // The message sent below carries this new NetParameter with the same
                            // three fields, not the polled one.
                            NetParameter parameter = new NetParameter(parameter1.getNetCallBack(), parameter1.isHandler(), parameter1.getOnNetWorkListener());
                            OnNetWorkListener<NetCallBack> onNetWorkListener = parameter.getOnNetWorkListener();
                            NetCallBack netCallBack = parameter.getNetCallBack();
                            LogUtil.logI(TAG, "net request running:" + netCallBack.getClass().getSimpleName());
                            final long start = System.currentTimeMillis();
                            try {
                                // An exception thrown by onRequest counts as a failure, not as an
                                // end to the loop.
                                isSuccess = onNetWorkListener.onRequest(netCallBack, parameter.isHandler());
                            } catch (Exception e) {
                                e.printStackTrace();
                                isSuccess = false;
                            }
                            final long end = System.currentTimeMillis();
                            final long delta = end - start;
                            String TAG = "NetWork request time : " + delta + " ms  ";
                            // For example, a request taking 620 ms is logged at error level with
                            // the "[NEED CARE]" prefix; 500 ms or less is logged at info level.
                            if (delta <= 500) {
                                LogUtil.logI("[" + netCallBack.getClass().getSimpleName() + "] " + TAG);
                            } else {
                                LogUtil.logE("[NEED CARE] [" + netCallBack.getClass().getSimpleName() + "] " + TAG);
                            }


                            // let the callback process its result on the worker thread
                            try {
                                if (netCallBack != null && parameter.isHandler() && isSuccess) {
                                    // getMethod finds only a public no-argument method named exactly
                                    // "handlerReuslt". If it is absent, the exception is caught below
                                    // and the request is reported as failed.
                                    Method method = netCallBack.getClass().getMethod("handlerReuslt");
                                    if (method != null) {
                                        method.setAccessible(true);
                                        method.invoke(netCallBack);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                isSuccess = false;
                            }
                            // Only successful requests with isHandler true reach handlerReuslt; a
                            // failure there turns the outcome into what = 0.
                            Message message = netHandler.obtainMessage();
                            message.obj = parameter;
                            message.what = isSuccess ? 1 : 0;
                            // Rechecked after the request: if reset ran meanwhile, the outcome is
                            // dropped and this worker exits instead of posting stale data.
                            if (isRuning && stateFlag.get() == instateFlag) {
                                netHandler.sendMessage(message);
                            } else {
                                LogUtil.logE(NetWork.TAG, "message out of date,stateFlag:" + instateFlag + ",but global flag:" + stateFlag.get());
                                break;
                            }
                        } else {
                            // An empty queue does not end the loop; the worker idles in 50 ms
                            // steps until new work arrives or reset stops it.
                            IOTool.safeSleep(50);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Bundles a callback, its handler flag and its listener so they travel together through the
     * queue and the Message.
     */
    class NetParameter {
        private NetCallBack netCallBack;
        private boolean isHandler;
        private OnNetWorkListener<NetCallBack> onNetWorkListener;

        public NetParameter(NetCallBack netCallBack, boolean isHandler, OnNetWorkListener<NetCallBack> onNetWorkListener) {
            this.netCallBack = netCallBack;
            this.isHandler = isHandler;
            this.onNetWorkListener = onNetWorkListener;
        }

        public NetCallBack getNetCallBack() {
            return netCallBack;
        }

        public boolean isHandler() {
            return isHandler;
        }

        public void setHandler(boolean handler) {
            isHandler = handler;
        }

        public OnNetWorkListener<NetCallBack> getOnNetWorkListener() {
            return onNetWorkListener;
        }
    }

}
