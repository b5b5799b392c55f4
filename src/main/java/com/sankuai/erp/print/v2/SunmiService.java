/*
 * Wraps a system print service reached through an AIDL binder, with all state static and shared by
 * the whole process. init() checks the device model, registers a receiver for printer-state
 * broadcasts and binds the service. The connection callback stores the IWoyouService proxy in
 * mService. print, initPrinter and openCashBox forward work to that proxy and get results back
 * asynchronously through ICallback stubs. Status broadcasts and connection loss become
 * DriverStatus values sent to every registered listener, and destroy() clears listeners,
 * unregisters the receiver and unbinds.
 */
package com.sankuai.erp.print.v2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.CopyOnWriteArraySet;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * 商米的服务是单例的.
 */
public class SunmiService {
    private static final Logger LOGGER = LoggerFactory.getLogger("SunmiService");
    /*
   使用商米打印机前，需要判断系统中是否存在对应service绑定，否则无法打印
    */
    private static final Intent INTENT = new Intent();

    static {
        // Setting both package and action makes the bind intent explicit; Android 5.0 and later
        // rejects an implicit intent in bindService with an exception, which bindService would
        // only log.
        INTENT.setPackage("woyou.aidlservice.jiuiv5");
        INTENT.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
    }

    /**
     * Receives the DriverStatus mapped from a printer broadcast, or DISCONNECT when the connection
     * is lost or the binding dies.
     */
    interface OnPrinterStatusListener {

        void onStatusChange(@Nullable DriverStatus status);
    }

    /**
     * initPrinter reports through this either at once with false (not connected, or the call
     * threw) or later from the service callback.
     */
    interface OnInitPrinterListener {

        void onInitResult(boolean success);
    }

    /*
     打印机状态监听器，使用线程安全的且为写时复制的 CopyOnWriteArraySet
     */
    private static final CopyOnWriteArraySet<OnPrinterStatusListener> PRINTER_STATUS_LISTENERS = new CopyOnWriteArraySet<>();

    /*
    打印机服务，可以认为是单例的，其依附的Context可以看做是全局的。
    此服务由系统回调 onServiceDisconnected，binderDied 修改，其调用线程不固定，故而使用同步锁锁住整个类比较保险。
     */
    @Nullable
    private static IWoyouService mService;

    /**
     * Equals Integer.MIN_VALUE and is passed as the getInt default, so an unset "hasPrinter"
     * setting can be told apart from 0.
     */
    private static final int DEFAULT_PRINTER = -0x80000000;
    /*
      开盖
    */
    private static final String COVER_OPEN_ACTION = "woyou.aidlservice.jiuv5.COVER_OPEN_ACTION";
    /*
    开盖异常
     */
    private static final String COVER_ERROR_ACTION = "woyou.aidlservice.jiuv5.COVER_ERROR_ACTION";
    /*
    缺纸
     */
    private static final String OUT_OF_PAPER_ACTION = "woyou.aidlservice.jiuv5.OUT_OF_PAPER_ACTION";
    /*
     打印出错
     */
    private static final String ERROR_ACTION = "woyou.aidlservice.jiuv5.ERROR_ACTION";

    /*
     恢复正常
     */
    private static final String NORMAL_ACTION = "woyou.aidlservice.jiuv5.NORMAL_ACTION";
    /*
     打印过热
     */
    private static final String OVER_HEATING_ACTION = "woyou.aidlservice.jiuv5.OVER_HEATING_ACITON";
    /*
     固件升级
     */
    private static final String FIRMWARE_UPDATING_ACTION = "woyou.aidlservice.jiuv5.FIRMWARE_UPDATING_ACITON";
    /*
    打印机状态广播
     */
    private static final BroadcastReceiver PRINTER_BROADCAST_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each known action maps to one DriverStatus: overheating, firmware update and cover
            // error all become RECOVERABLE_ERROR, the normal action becomes OK, and any other
            // action is ignored.
            String action = intent.getAction();
            if (OUT_OF_PAPER_ACTION.equals(action)) {
                LOGGER.error("\u5546\u7c73\u6253\u5370\u673a\u7f3a\u7eb8");
                notifyPrinterStatus(DriverStatus.MISS_PAPER);
            } else if (ERROR_ACTION.equals(action)) {
                LOGGER.error("\u5546\u7c73\u6253\u5370\u673a\u6253\u5370\u9519\u8bef");
                notifyPrinterStatus(DriverStatus.FATAL_ERROR);
            } else if (NORMAL_ACTION.equals(action)) {
                LOGGER.error("\u5546\u7c73\u6253\u5370\u673a\u6253\u5370\u6b63\u5e38");
                notifyPrinterStatus(DriverStatus.OK);
            } else if (OVER_HEATING_ACTION.equals(action)) {
                LOGGER.error("\u5546\u7c73\u6253\u5370\u673a\u6253\u5370\u8fc7\u70ed");
                notifyPrinterStatus(DriverStatus.RECOVERABLE_ERROR);
            } else if (FIRMWARE_UPDATING_ACTION.equals(action)) {
                LOGGER.error("\u5546\u7c73\u6253\u5370\u673a\u56fa\u4ef6\u5347\u7ea7");
                notifyPrinterStatus(DriverStatus.RECOVERABLE_ERROR);
            } else if (COVER_OPEN_ACTION.equals(action)) {
                LOGGER.error("\u5546\u7c73\u6253\u5370\u673a\u5f00\u76d6");
                notifyPrinterStatus(DriverStatus.OPEN_BOX);
            } else if (COVER_ERROR_ACTION.equals(action)) {
                LOGGER.error("\u5546\u7c73\u6253\u5370\u673a\u5f00\u76d6\u5f02\u5e38");
                notifyPrinterStatus(DriverStatus.RECOVERABLE_ERROR);
            }
        }
    };

    /**
     * 服务连接
     */
    private static final ServiceConnection SERVICE_CONNECTION = new ServiceConnection() {
        @Override
        @UiThread
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // The proxy is stored under the class lock, matching the synchronized static
                // methods that read it. When hasPrinter() is false, DEATH_RECIPIENT is linked and
                // the method returns without logging device details.
                synchronized (SunmiService.class) {
                    mService = IWoyouService.Stub.asInterface(binder);
                    if (!hasPrinter()) {
                        binder.linkToDeath(DEATH_RECIPIENT, 0);
                        return;
                    }
                }
                // These remote getters run outside the lock. Any exception they raise, a
                // RemoteException or a failing trim(), is caught and logged below.
                LOGGER.info("onServiceConnected() PrinterRegistry Model: {} Service Version: {} "
                                + "PrinterRegistry SerialNo:{} OpenDrawer Times:{}",
                        mService.getPrinterModal().trim(),
                        mService.getServiceVersion().trim(),
                        mService.getPrinterSerialNo().trim(),
                        mService.getOpenDrawerTimes());
            } catch (Exception e) {
                LOGGER.error("onServiceConnected() -> exception", e);
            }
        }

        @Override
        @UiThread
        public void onServiceDisconnected(ComponentName name) {
            // Listeners are notified after the lock is released, so a listener that calls back
            // into a synchronized method does not run while this callback holds the lock.
            synchronized (SunmiService.class) {
                mService = null;
            }
            // 通知连接断开
            notifyPrinterStatus(DriverStatus.DISCONNECT);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // Same effect as a disconnect: the proxy is dropped and listeners receive DISCONNECT.
            synchronized (SunmiService.class) {
                mService = null;
            }
            // 通知连接死亡
            notifyPrinterStatus(DriverStatus.DISCONNECT);
        }
    };

    /*
      服务进程异常退出监听，退出后重新绑定
     */
    private static final IBinder.DeathRecipient DEATH_RECIPIENT = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // The proxy is unlinked and set to null before rebinding, because bindService returns
            // early while mService is non-null.
            synchronized (SunmiService.class) {
                if (mService != null) {
                    mService.asBinder().unlinkToDeath(this, 0);
                    mService = null;
                }
            }
            bindService();
        }
    };

    public SunmiService() {
    }

    /**
     * Does nothing on models not listed in isSupportService(). The receiver is registered first,
     * then binding starts; the proxy appears later in onServiceConnected.
     */
    public static synchronized void init() {
        if (!isSupportService()) {
            return;
        }
        registerBroadcast();
        bindService();
    }

    public static synchronized void destroy() {
        if (!isSupportService()) {
            return;
        }
        // Clearing listeners first means nothing is notified during teardown or afterwards until
        // listeners register again.
        PRINTER_STATUS_LISTENERS.clear();
        unRegisterBroadcast();
        unBindService();
    }

    /*
        检测是否有打印设备
     */
    public static boolean hasPrinter() {
        // An unset value or 1 means a printer is present
        int result = Settings.Global.getInt(AndroidEnvironment.CONTEXT.getContentResolver(),
                "hasPrinter", DEFAULT_PRINTER);
        // Examples: setting absent gives MIN_VALUE, so true; 1 gives true; 0 or any other value
        // gives false.
        return DEFAULT_PRINTER == result || 1 == result;
    }

    /**
     * 是否连接
     *
     * @return 服务已连接时为 true
     */
    public static boolean isConnect() {
        // Reads the field without the class lock. True from onServiceConnected until a disconnect,
        // binding death, binder death or unBindService clears it.
        return mService != null;
    }

    /**
     * PrinterRegistry初始化
     *
     * @param listener listener
     */
    public static synchronized void initPrinter(OnInitPrinterListener listener) {
        // A null listener returns before any service work, so no bind is started either.
        if (listener == null) {
            return;
        }
        try {
            if (mService == null) {
                // When not connected, binding is started and false is reported right away; this
                // call never initialises the printer, so the caller must retry once connected.
                bindService();
                listener.onInitResult(false);
                return;
            }
            // The outcome arrives later on a binder thread, outside the class lock, and is passed
            // straight to the listener.
            mService.printerInit(new ICallback.Stub() {
                @Override
                public void onRunResult(boolean isSuccess, int code, String message) throws RemoteException {
                    LOGGER.info("initPrinter() -> success -> {} code -> {} message -> {}", isSuccess,
                            code, message);
                    listener.onInitResult(isSuccess);
                }
            });
        } catch (Exception e) {
            LOGGER.error("initPrinter() -> exception", e);
            listener.onInitResult(false);
        }
    }

    /**
     * 发送RAW打印指令，不判断 isSupportPrinter()
     *
     * @param data     打印数据
     * @param listener listener
     */
    public static synchronized void print(byte[] data, AsyncTransmitter.OnJobStatusListener listener) {
        // data must be non-null, because its length is read here before the try block.
        LOGGER.info("print() -> start -> data.length:{} -> listener:{}", data.length, listener);
        if (listener == null) {
            return;
        }
        try {
            // Unlike initPrinter and openCashBox, no rebind is attempted here; the job simply
            // reports FAULT.
            if (mService == null) {
                listener.onStatusChange(JobStatus.FAULT);
                return;
            }
            mService.sendRAWData(data, new ICallback.Stub() {
                @Override
                public void onRunResult(boolean isSuccess, int code, String message) throws RemoteException {
                    LOGGER.info("print() -> onRunResult -> isSuccess:{} -> code:{} -> msg:{}",
                            isSuccess, code, message);
                    // Only the success flag decides the job status, so true gives DONE and false
                    // gives FAULT; code and message are only logged.
                    JobStatus status = isSuccess ? JobStatus.DONE : JobStatus.FAULT;
                    listener.onStatusChange(status);
                }
            });
        } catch (Exception e) {
            LOGGER.error("print() -> exception", e);
            listener.onStatusChange(JobStatus.FAULT);
        }
    }

    /**
     * 打开钱箱
     */
    public static synchronized void openCashBox() {
        LOGGER.info("openCashBox()");
        // When not connected, binding is started and the drawer is not opened; the caller gets no
        // signal that nothing happened.
        if (mService == null) {
            bindService();
            return;
        }
        try {
            // The drawer result is only logged and never reaches a caller.
            mService.openDrawer(new ICallback.Stub() {
                @Override
                public void onRunResult(boolean isSuccess, int code, String message) throws RemoteException {
                    LOGGER.info("openCashBox() -> result -> {}", isSuccess);
                }
            });
        } catch (RemoteException e) {
            LOGGER.info("openCashBox() -> exception", e);
        }
    }

    /**
     * 注册打印机状态监听器
     *
     * @param listener listener
     */
    public static void registerOnPrinterStatusListener(OnPrinterStatusListener listener) {
        if (listener == null) {
            return;
        }
        // The set ignores a listener that is already registered. Copy-on-write lets
        // notifyPrinterStatus iterate safely while other threads add or remove listeners.
        PRINTER_STATUS_LISTENERS.add(listener);
    }

    /**
     * 注销打印机状态监听器
     *
     * @param listener listener
     */
    public static void unRegisterOnPrinterStatusListener(OnPrinterStatusListener listener) {
        if (listener == null) {
            return;
        }
        PRINTER_STATUS_LISTENERS.remove(listener);
    }

    /**
     * 检测是否支持商米 PrinterRegistry 内置服务
     *
     * @return result
     */
    public static boolean isSupportService() {
        // Compares Build.MODEL for exact equality against the listed models. The model lists of
        // isSupportPrinter() and isMobliePrinter() are contained in this one.
        return CommonUtils.safeEquals(Build.MODEL, "D1")
                || CommonUtils.safeEquals(Build.MODEL, "t1host")
                || CommonUtils.safeEquals(Build.MODEL, "T1Host-P-A-CM")
                || CommonUtils.safeEquals(Build.MODEL, "D1s")
                || CommonUtils.safeEquals(Build.MODEL, "D2")
                || CommonUtils.safeEquals(Build.MODEL, "T2")
                || CommonUtils.safeEquals(Build.MODEL, "MT-S1")
                || CommonUtils.safeEquals(Build.MODEL, "L1531")
                || CommonUtils.safeEquals(Build.MODEL, "L1531_d")
                || CommonUtils.safeEquals(Build.MODEL, "D1s_d")
                || CommonUtils.safeEquals(Build.MODEL, "N2")
                || CommonUtils.safeEquals(Build.MODEL, "V1")
                || CommonUtils.safeEquals(Build.MODEL, "V1s-G")
                || CommonUtils.safeEquals(Build.MODEL, "V1s")
                || CommonUtils.safeEquals(Build.MODEL, "P2")
                || CommonUtils.safeEquals(Build.MODEL, "N2_d");
    }

    /**
     * 检测是否支持商米打印机应用层
     *
     * @return result
     */
    public static boolean isSupportPrinter() {
        // Each model accepted here is also accepted by isSupportService(), so a true result here
        // implies init() will register and bind.
        return StringUtil.safeEquals("t1host", Build.MODEL)
                || StringUtil.safeEquals("T2", Build.MODEL)
                || CommonUtils.safeEquals(Build.MODEL, "L1531")
                || CommonUtils.safeEquals(Build.MODEL, "V1")
                || CommonUtils.safeEquals(Build.MODEL, "V1s-G")
                || CommonUtils.safeEquals(Build.MODEL, "V1s")
                || CommonUtils.safeEquals(Build.MODEL, "P2")
                || CommonUtils.safeEquals(Build.MODEL, "L1531_d");
    }

    public static boolean isMobliePrinter() {
        // These four models also appear in both isSupportService() and isSupportPrinter().
        return CommonUtils.safeEquals(Build.MODEL, "V1")
                || CommonUtils.safeEquals(Build.MODEL, "V1s-G")
                || CommonUtils.safeEquals(Build.MODEL, "V1s")
                || CommonUtils.safeEquals(Build.MODEL, "P2");
    }

    /**
     * 注册广播
     */
    private static void registerBroadcast() {
        try {
            // The filter lists the same seven actions that PRINTER_BROADCAST_RECEIVER handles; an
            // action added to one must be added to the other.
            IntentFilter filter = new IntentFilter();
            filter.addAction(COVER_OPEN_ACTION);
            filter.addAction(COVER_ERROR_ACTION);
            filter.addAction(OUT_OF_PAPER_ACTION);
            filter.addAction(ERROR_ACTION);
            filter.addAction(NORMAL_ACTION);
            filter.addAction(OVER_HEATING_ACTION);
            filter.addAction(FIRMWARE_UPDATING_ACTION);
            AndroidEnvironment.CONTEXT.registerReceiver(PRINTER_BROADCAST_RECEIVER, filter);
        } catch (Exception e) {
            LOGGER.error("onInit() -> exception", e);
        }
    }

    private static void unRegisterBroadcast() {
        try {
            // Android throws IllegalArgumentException when a receiver is not registered, for
            // example if destroy() runs without a prior init(); here it is caught and logged.
            AndroidEnvironment.CONTEXT.unregisterReceiver(PRINTER_BROADCAST_RECEIVER);
        } catch (Exception e) {
            LOGGER.error("unRegisterBroadcast() -> exception", e);
        }
    }

    private static void bindService() {
        try {
            // Skips binding when a proxy already exists. Otherwise BIND_AUTO_CREATE starts the
            // service if needed, and the proxy arrives later through SERVICE_CONNECTION.
            if (mService != null) {
                return;
            }
            AndroidEnvironment.CONTEXT.bindService(INTENT, SERVICE_CONNECTION, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LOGGER.error("bindService() -> exception", e);
        }
    }

    private static void unBindService() {
        // Nothing is unbound while no proxy exists, so a bind that was started but has not
        // connected yet stays bound.
        if (mService == null) {
            return;
        }
        AndroidEnvironment.CONTEXT.unbindService(SERVICE_CONNECTION);
        AndroidEnvironment.CONTEXT.stopService(INTENT);
        // unbindService does not trigger onServiceDisconnected, so the field is cleared here and
        // listeners receive no DISCONNECT.
        mService = null;
    }

    private static void notifyPrinterStatus(DriverStatus status) {
        // Runs on whichever thread delivered the broadcast or connection callback. An exception
        // from one listener stops delivery to the rest and goes up to that caller.
        for (OnPrinterStatusListener listener : PRINTER_STATUS_LISTENERS) {
            listener.onStatusChange(status);
        }
    }

}
