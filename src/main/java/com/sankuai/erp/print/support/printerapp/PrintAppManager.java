/*
 * Keeps a Binder connection to a separate print app's AIDL service and forwards print jobs, driver
 * creation, cash-drawer and status queries to it. init() binds the service, starts a single-thread
 * scheduler that rebinds every 30 seconds when the binder is missing or dead, and creates the
 * WebSocket client. On connection, a death link and status callback are registered before
 * mPrinterService is published, and drivers switch to print-app mode off-thread. Public calls pass
 * checkStatus, usually under the mServiceConnection lock that onServiceConnected also holds,
 * before using the remote service. printJob falls back to WebSocket for raw jobs too large for
 * Binder, and release() undoes init().
 */
package com.sankuai.erp.print.support.printerapp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.sankuai.data.SocketActionEnum;
import com.sankuai.data.request.RequestAddJobTO;
import com.sankuai.erp.core.CustomThreadFactory;
import com.sankuai.erp.core.ExecutorPool;
import com.sankuai.erp.core.OnDriverStatusListener;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.GsonUtil;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.aidl.IPrinterCallback;
import com.sankuai.erp.print.aidl.IPrinterService;
import com.sankuai.erp.print.aidl.NewPrintJobTO;
import com.sankuai.erp.print.aidl.PrintJobTO;
import com.sankuai.erp.print.aidl.PrinterHardWareInfoTO;
import com.sankuai.erp.print.aidl.PrinterTO;
import com.sankuai.erp.print.support.printerapp.utils.PrintAppBeanUtils;
import com.sankuai.erp.print.utils.PrintAppPackageUtils;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 打印APP服务管理类
 */
public final class PrintAppManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("PrintAppManager");

    /**
     * Print-app version codes strictly greater than this value receive jobs through addNewJob with
     * NewPrintJobTO; this value and anything below use the older addJob with PrintJobTO.
     */
    private static final int SUPPORT_PRINTER_APP_VERSION = 1020006;

    /**
     * Listeners fed by the remote status callback; the copy-on-write list lets the callback
     * iterate while listeners are added or release() clears them.
     */
    private CopyOnWriteArrayList<OnDriverStatusListener> driverStatusCallback = new CopyOnWriteArrayList<>();

    private WebSocketClient mWebSocketClient;
    /**
     * Single-thread scheduler created in initPrintService that runs only the keep-alive check;
     * release() stops it.
     */
    private ScheduledThreadPoolExecutor mExecutorService;

    /**
     * Assigned only after the death link and callback registration succeed, and cleared on
     * disconnect; volatile so isServiceAlive can read it without the lock.
     */
    private volatile IPrinterService mPrinterService = null;
    private volatile boolean hasInit = false;
    /**
     * Result of the last bindService request; release() unbinds only while this is true.
     */
    private volatile boolean isBondSuccess = false;

    /**
     * 打印服务回调，用于监听打印机状态
     */
    private IPrinterCallback.Stub mPrinterCallback = new IPrinterCallback.Stub() {
        @Override
        public void onStatus(final String puid, final int status) {
            // Status arrives on a Binder thread; listeners are run on the shared pool instead, and
            // the int code is mapped with DriverStatus.fromCode for each listener.
            ExecutorPool.execute(new SafeRunnable() {
                @Override
                public void safeRun() {
                    for (final OnDriverStatusListener listener : driverStatusCallback) {
                        listener.onStatusChange(puid, DriverStatus.fromCode(status));
                    }
                }
            });
        }
    };

    /**
     * Fires when the print app's process dies: it unlinks itself from the dead binder and rebinds
     * at once instead of waiting for the next 30-second keep-alive check.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            LOGGER.warn("PrintServiceManager->deathRecipient->binderDied，远程服务异常，重新绑定");
            if (mPrinterService != null) {
                mPrinterService.asBinder().unlinkToDeath(this, 0);
            }
            connectPrinterAppService();
        }
    };

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LOGGER.info("PrintAppManager->打印服务连接成功");

            // Inside this anonymous class this is mServiceConnection, so the block shares the lock
            // the query methods take and they never see a service whose callback is not yet
            // registered.
            synchronized (this) {
                IPrinterService printerService = IPrinterService.Stub.asInterface(service);
                try {
                    LOGGER.info("PrintAppManager->绑定Death通知");
                    printerService.asBinder().linkToDeath(deathRecipient, 0);

                    LOGGER.info("PrintAppManager->注册服务回调");
                    printerService.registerPrinterCallback(mPrinterCallback);

                    // Assigned last: if linkToDeath or registerPrinterCallback throws, the
                    // reference is not set, checkStatus keeps rejecting calls and the keep-alive
                    // task tries binding again.
                    mPrinterService = printerService;
                } catch (RemoteException remoteException) {
                    LOGGER.error("回调注册失败", remoteException);
                }
            }

            // Connection callbacks come on the main thread, so switching drivers is moved to the
            // pool and happens after the service reference is published.
            ExecutorPool.execute(new SafeRunnable() {
                @Override
                public void safeRun() {
                    LOGGER.info("PrintAppManager->printServiceCallback->onConnect->打印APP的版本号是{}", "com.sankuai.erp.print.app");
                    PrintAppDriverManager.INSTANCE.driverSwitchToPrintAppMode();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LOGGER.info("PrintAppManager->打印服务连接断开");

            // Cleared so checkStatus and isServiceAlive treat the service as gone; while the app
            // is still installed the keep-alive task rebinds.
            mPrinterService = null;

            // A plain disconnect keeps the print-app drivers in place for the rebind; only an
            // uninstalled app triggers replacement.
            if (!PrintAppPackageUtils.hasInstallPrintApk()) {
                ExecutorPool.execute(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        // 打印APP被卸载，需要清除所有打印APP的驱动，重新创建真实驱动
                        PrintAppDriverManager.INSTANCE.replacePrintServiceDriverByRealDriver();
                    }
                });
            }
        }
    };

    private static volatile PrintAppManager INSTANCE;

    public PrintAppManager() {

    }

    /**
     * Double-checked lazy singleton; INSTANCE is volatile so other threads see a fully built
     * object. checkStatus and getPrintAppPrinters read state through INSTANCE.
     */
    public static PrintAppManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PrintAppManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrintAppManager();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Runs once until release() resets hasInit; a repeated call only logs. Binding starts before
     * the WebSocket client exists, and checkStatus rejects calls while mWebSocketClient is null.
     */
    public synchronized void init() {
        if (!hasInit) {
            hasInit = true;
            initPrintService();

            mWebSocketClient = new WebSocketClient();
            mWebSocketClient.initWebSocketClient();
        } else {
            LOGGER.info("请先调运方法PrinterSdk.destroy()");
        }
    }

    private void initPrintService() {
        mExecutorService = new ScheduledThreadPoolExecutor(
                1,
                new CustomThreadFactory("PrintServiceAliveExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        // Binds immediately, then schedules the periodic check that rebinds if this first bind
        // fails or the binder later dies.
        connectPrinterAppService();
        keepPrintAppAlive();
    }

    /**
     * Returns silently without a context. The action intent limited to the print app package is
     * turned into an explicit component intent; a null result is treated as the app not being
     * installed.
     */
    private void connectPrinterAppService() {
        Context context = AndroidEnvironment.getContext();
        if (context == null) {
            return;
        }

        Intent intent = new Intent("com.sankuai.erp.print.app.PRINTER_SERVICE");
        intent.setPackage("com.sankuai.erp.print.app");

        Intent eintent = PrintAppPackageUtils.createExplicitFromImplicitIntent(context, intent);
        if (eintent != null) {
            // BIND_AUTO_CREATE starts the service if needed; true only means the bind was
            // accepted, and the service object arrives later in onServiceConnected.
            isBondSuccess = context.bindService(eintent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            LOGGER.info("不存在App打印机服务，没有安装本地打印APP");
        }
    }

    private void keepPrintAppAlive() {
        if (CommonUtils.checkExecutorValid(mExecutorService)) {
            // First run 30 seconds after init, then 30 seconds after each run ends; it does
            // nothing without a context or with the app uninstalled, and rebinds only when the
            // binder is null or dead.
            mExecutorService.scheduleWithFixedDelay(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (AndroidEnvironment.getContext() == null) {
                        return;
                    }

                    if (!PrintAppPackageUtils.hasInstallPrintApk()) {
                        return;
                    }

                    if (!isServiceAlive()) {
                        connectPrinterAppService();
                    }
                }
            }, 30, 30, TimeUnit.SECONDS);
        }
    }

    /**
     * Returns false without contacting the service when not initialised or not connected.
     * Otherwise the app version picks the call: a version one above SUPPORT_PRINTER_APP_VERSION
     * uses addNewJob, the threshold value itself uses addJob.
     */
    public boolean printJob(final PrintJobWrapper printJobWrapper) {
        try {
            checkStatus();
        } catch (PrinterException exception) {
            LOGGER.error("PrintAppManager->printJob->任务发送失败：jobId={}", printJobWrapper.getJobId(), exception);
            return false;
        }

        if (null != printJobWrapper.getPrintData()) {
            LOGGER.debug("开始打印任务byte:jobID={},size={}", printJobWrapper.getJobId(), printJobWrapper.getPrintData().length);
        }

        try {
            int version = PrintAppSupportHelper.acquirePrintAppVersion(AndroidEnvironment.getContext());
            if (version > SUPPORT_PRINTER_APP_VERSION) {
                LOGGER.info("AidlPrinterAppTransfer->addNewJob");
                NewPrintJobTO newPrintJobTO = PrintAppBeanUtils.printJob2NewPrintJobTo(printJobWrapper);
                synchronized (mServiceConnection) {
                    // The service can drop between checkStatus() and here; in that case nothing is
                    // sent and the method returns false.
                    if (null != mPrinterService) {
                        mPrinterService.addNewJob(newPrintJobTO);
                    } else {
                        return false;
                    }
                }
            } else {
                LOGGER.info("AidlPrinterAppTransfer->addJob");
                PrintJobTO printJobTO = PrintAppBeanUtils.printJob2PrintJobTo(printJobWrapper);
                synchronized (mServiceConnection) {
                    if (null != mPrinterService) {
                        mPrinterService.addJob(printJobTO);
                    } else {
                        return false;
                    }
                }
            }

            return true;
        } catch (Exception e) {
            LOGGER.error("aidlTransfer发送数据失败", e);

            // 数据过大无法通过Binder传输时，改用WebSocket发送
            if (e instanceof TransactionTooLargeException) {
                // Only TransactionTooLargeException tries the WebSocket route; any other
                // exception, or a failed WebSocket send, ends in false.
                if (websocketSendJob(printJobWrapper)) {
                    LOGGER.info("websocketTransfer发送数据成功");
                    return true;
                }
            }

            LOGGER.info("PrintAppManager->printJob->任务发送失败：jobId={}", printJobWrapper.getJobId());
            return false;
        }
    }

    /**
     * Sends raw-data jobs only, serialised to JSON as an ADD_PRINT_JOB message; other job types
     * return false without sending. printJob reaches this only after checkStatus confirmed
     * mWebSocketClient is set.
     */
    private boolean websocketSendJob(PrintJobWrapper printJobWrapper) {
        if (JobType.RAW_DATA == printJobWrapper.getType()) {
            RequestAddJobTO requestAddJobTO = PrintAppBeanUtils.printJob2RequestAddJobTO(printJobWrapper);

            try {
                mWebSocketClient.sendData(GsonUtil.toJson(requestAddJobTO), SocketActionEnum.ADD_PRINT_JOB);
            } catch (Exception exception) {
                LOGGER.error("websocketSendJob发送数据失败", exception);
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Apps at VERSION_2_1_0_0 or later get the model id through createPrinterWithModel, older apps
     * get createPrinter without it. Errors from checkStatus or the remote call propagate to the
     * caller.
     */
    public void createDriver(String puid, String brandName, String modelId, int modelVersion) throws Exception {
        int version = PrintAppSupportHelper.acquirePrintAppVersion(AndroidEnvironment.getContext());
        if (version >= PrintAppVersion.VERSION_2_1_0_0.versionCode) {
            synchronized (mServiceConnection) {
                checkStatus();
                mPrinterService.createPrinterWithModel(puid, brandName, modelId, modelVersion);
            }
        } else {
            synchronized (mServiceConnection) {
                checkStatus();
                mPrinterService.createPrinter(puid, brandName, modelVersion);
            }
        }
    }

    /**
     * Unlike the query methods, which log and return a default, this throws PrinterException when
     * not connected and lets remote failures propagate.
     */
    public void openCashBox() throws Exception {
        synchronized (mServiceConnection) {
            checkStatus();
            mPrinterService.openDrawer(null);
        }
    }

    /**
     * Static so callers need no instance; returns an empty list when uninitialised, disconnected
     * or when the remote call fails.
     */
    public static List<PrinterTO> getPrintAppPrinters() {
        if (INSTANCE == null || !INSTANCE.hasInit){
            LOGGER.error("getPrintAppPrinters->打印APP未初始化");
            return Collections.emptyList();
        }

        synchronized (INSTANCE.mServiceConnection) {
            // Read once into a local so the null check and the remote call use the same reference
            // even if the field is cleared meanwhile.
            IPrinterService mPrinterService = INSTANCE.mPrinterService;
            if (mPrinterService != null) {
                try {
                    return mPrinterService.getPrinterList();
                } catch (RemoteException e) {
                    LOGGER.error("getPrintAppPrinters->获取打印机列表失败", e);
                }
            }
        }

        return Collections.emptyList();
    }

    /**
     * Any failure, including not being connected, is reported as the NOT_EXIST code instead of
     * being thrown.
     */
    public int getPrintServicePrinterStatus(String puid) {
        try {
            synchronized (mServiceConnection) {
                checkStatus();
                return mPrinterService.queryPrinterStatus(puid);
            }
        } catch (Exception e) {
            LOGGER.error("打印机状态获取失败", e);

            return DriverStatus.NOT_EXIST.getCode();
        }
    }

    /**
     * An empty puid gives false and a USB-type puid gives true without contacting the service; any
     * other puid is supported only if the app's device list contains it exactly. Errors and null
     * or empty lists give false.
     */
    public boolean isPrintAppSupportDevice(String puid) {
        if (StringUtil.isEmpty(puid)) {
            return false;
        }

        // USB 打印机直接视为打印APP支持
        if (DriverType.USB == PuidUtils.parseDeviceType(puid)) {
            LOGGER.info("isPrintAppSupportDevice->puid={}为USB打印机，打印APP支持", puid);
            return true;
        }

        try {
            List<String> usbDevice = null;

            synchronized (mServiceConnection) {
                checkStatus();

                // 根据本地打印APP是否使用新SDK选择对应的接口
                if (PrintAppSupportHelper.isPrintAppWithNewSdk(AndroidEnvironment.getContext())) {
                    usbDevice = mPrinterService.getAvailableSerialDevices();
                } else {
                    usbDevice = mPrinterService.getUsbDevices();
                }
            }

            if (usbDevice != null) {
                LOGGER.info("isPrintAppSupportDevice->puid={},获取打印机列表为:usbDevice={}", puid, usbDevice.toArray());
            } else {
                LOGGER.info("isPrintAppSupportDevice->打印机列表为空");
            }

            if (CollectionsUtil.isEmpty(usbDevice)) {
                return false;
            }

            return usbDevice.contains(puid);
        } catch (Exception e) {
            LOGGER.error("isPrintAppSupportDevice->状态获取失败", e);
            return false;
        }
    }

    /**
     * A missing connection or a failed remote call yields false.
     */
    public boolean isPrintAppSupportCashBox() {
        try {
            synchronized (mServiceConnection) {
                checkStatus();
                return mPrinterService.isPrintAppSupportLocalCashBox();
            }
        } catch (Exception e) {
            LOGGER.error("isPrintAppSupportCashBox->判断打印APP失败", e);

            return false;
        }
    }

    /**
     * Every failure maps to JobStatus.FAULT, so a failed query looks the same as a faulted job to
     * the caller.
     */
    public JobStatus getJobStatus(String jobId) {
        try {
            checkStatus();
            int status = mPrinterService.queryPrintjobStatus(jobId);
            return JobStatus.fromCode(status);
        } catch (Exception exception) {
            LOGGER.error("查询打印任务态失败:jobid={}", jobId, exception);

            return JobStatus.FAULT;
        }
    }

    /**
     * Throws NONE_INIT_ERROR when the singleton is absent, uninitialised or has no WebSocket
     * client, and PRINT_SERVICE_ERROR when the binder is null or dead. Java monitors are
     * reentrant, so callers already holding mServiceConnection can call it inside their block.
     */
    private void checkStatus() throws PrinterException {
        if (INSTANCE == null || !INSTANCE.hasInit || mWebSocketClient == null) {
            throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
        }

        synchronized (mServiceConnection) {
            if (mPrinterService == null || !mPrinterService.asBinder().isBinderAlive()) {
                throw new PrinterException(PrinterException.ErrorCode.PRINT_SERVICE_ERROR);
            }
        }
    }

    /**
     * Errors are logged and give null, the same as the service returning no info; otherwise fields
     * are copied one by one into the core bean.
     */
    public DriverHardWareInfo queryDriverHardWareInfo(String puid) {
        PrinterHardWareInfoTO printerHardWareInfoTO = null;
        try {
            synchronized (mServiceConnection) {
                checkStatus();
                printerHardWareInfoTO = mPrinterService.getPrinterHardwareInfoByPuid(puid);
            }
        } catch (Exception e) {
            LOGGER.error("queryDriverHardWareInfo异常", e);
        }

        if (printerHardWareInfoTO != null) {
            DriverHardWareInfo driverHardWareInfo = new DriverHardWareInfo();
            driverHardWareInfo.setBrandName(printerHardWareInfoTO.getBrandName());
            driverHardWareInfo.setCustomBrandName(printerHardWareInfoTO.getCustomBrandName());
            driverHardWareInfo.setModelId(printerHardWareInfoTO.getModelId());
            driverHardWareInfo.setModelVersion(printerHardWareInfoTO.getModelVersion());
            driverHardWareInfo.setPuid(printerHardWareInfoTO.getPuid());
            return driverHardWareInfo;
        }

        return null;
    }

    /**
     * Read without the lock; the keep-alive task uses it to decide whether to rebind.
     */
    public boolean isServiceAlive() {
        return mPrinterService != null && mPrinterService.asBinder().isBinderAlive();
    }

    /**
     * Order: listeners cleared, WebSocket disconnected, service unbound, scheduler stopped, then
     * hasInit cleared so init() can run again.
     */
    public synchronized void release() {
        // 清除所有回调
        driverStatusCallback.clear();

        if (null != mWebSocketClient) {
            mWebSocketClient.disconnect();
        }

        Context context = AndroidEnvironment.getContext();

        if (context != null) {
            // 解绑Binder
            if (isBondSuccess && PrintAppSupportHelper.isPrintAppAvailable(context)) {
                try {
                    context.unbindService(mServiceConnection);
                    isBondSuccess = false;
                } catch (Exception e) {
                    LOGGER.error("解绑服务失败", e);
                }
            }
        }

        if (CommonUtils.checkExecutorValid(mExecutorService)) {
            // shutdownNow cancels the keep-alive task; a later init() builds a fresh executor.
            mExecutorService.shutdownNow();
        }

        hasInit = false;
    }

}
