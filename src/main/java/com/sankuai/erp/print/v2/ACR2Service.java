package com.sankuai.erp.print.v2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meituan.printerservice.PrintCallback;
import com.meituan.printerservice.PrinterManager;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 美团 ACR 收银机的内置打印机：绑定设备的打印服务（com.meituan.printerservice.PrinterManager），
 * 经它发送 ESC/POS 数据与查询状态。设备上有该服务即支持。
 */
public final class ACR2Service {

    private static final Logger LOGGER = LoggerFactory.getLogger("ACR2Service");

    static final String ACTION = "com.meituan.printerservice.PrinterManager";
    static final String PACKAGE = "com.meituan.printerservice";

    /**
     * 打印服务的状态码：0 为正常。
     */
    private static final int STATUS_OK = 0;

    /**
     * Volatile because the connection callbacks write it on the main thread while print and status
     * calls read it from other threads.
     */
    private static volatile PrinterManager sPrinter;

    private static final ServiceConnection CONNECTION = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sPrinter = PrinterManager.Stub.asInterface(service);
            LOGGER.info("onServiceConnected()");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sPrinter = null;
            LOGGER.info("onServiceDisconnected()");
        }
    };

    /**
     * Read and written only inside the synchronized init and destroy.
     */
    private static boolean sBound;

    private ACR2Service() {
    }

    private static Intent serviceIntent() {
        Intent intent = new Intent(ACTION);
        intent.setPackage(PACKAGE);
        return intent;
    }

    public static boolean isSupportPrinter() {
        Context context = AndroidEnvironment.CONTEXT;
        // The service counts as present only when the action resolves inside the fixed package; a
        // null context means unsupported.
        return context != null && !CollectionsUtil.isEmpty(context.getPackageManager().queryIntentServices(serviceIntent(), 0));
    }

    public static synchronized void init() {
        if (sBound || !isSupportPrinter()) {
            return;
        }
        // bindService returns before the connection arrives, so sPrinter stays null until
        // onServiceConnected; until then callers see DISCONNECT or FAULT.
        sBound = AndroidEnvironment.CONTEXT.bindService(serviceIntent(), CONNECTION, Context.BIND_AUTO_CREATE);
        LOGGER.info("init() -> bind {}", sBound);
    }

    public static synchronized void destroy() {
        if (sBound) {
            AndroidEnvironment.CONTEXT.unbindService(CONNECTION);
            sBound = false;
        }
        // Cleared here because onServiceDisconnected is not called after an explicit unbind.
        sPrinter = null;
    }

    public static boolean isConnect() {
        return sPrinter != null;
    }

    /**
     * 服务已连上且打印机在位即为就绪；未连上时重新绑定。
     */
    public static boolean initPrinter() {
        // The volatile field is read once, so a disconnect between the null check and the remote
        // call cannot cause a null dereference.
        PrinterManager printer = sPrinter;
        if (printer == null) {
            // This call still returns false; readiness shows only on a later call, after the
            // connection arrives.
            init();
            return false;
        }
        try {
            return printer.isPrinterExist();
        } catch (RemoteException e) {
            LOGGER.error("initPrinter() -> exception", e);
            return false;
        }
    }

    public static DriverStatus getDriverStatus() {
        PrinterManager printer = sPrinter;
        if (printer == null) {
            return DriverStatus.DISCONNECT;
        }
        try {
            // A connected service with no printer link is OFFLINE, and any non-zero status becomes
            // RECOVERABLE_ERROR.
            if (!printer.checkPrinterConnection()) {
                return DriverStatus.OFFLINE;
            }
            return printer.getPrinterStatus() == STATUS_OK ? DriverStatus.OK : DriverStatus.RECOVERABLE_ERROR;
        } catch (RemoteException e) {
            // A dead binder is treated the same as never having bound.
            return DriverStatus.DISCONNECT;
        }
    }

    public static DriverHardWareInfo getHardwareInfo() {
        PrinterManager printer = sPrinter;
        if (printer == null) {
            return null;
        }
        try {
            DriverHardWareInfo info = new DriverHardWareInfo();
            // The puid is only the type prefix, so every built-in printer of this kind shares one
            // puid.
            info.setPuid(com.sankuai.erp.core.bean.DriverType.ACR.getPrefix());
            info.setBrandName(printer.getBrandName());
            info.setModelVersion(String.valueOf(printer.getFirmwareVersion()));
            return info;
        } catch (RemoteException e) {
            return null;
        }
    }

    public static void print(byte[] data, final AsyncTransmitter.OnJobStatusListener listener) {
        PrinterManager printer = sPrinter;
        if (printer == null) {
            // This job fails at once; rebinding only helps later jobs.
            init();
            listener.onStatusChange(JobStatus.FAULT);
            return;
        }
        try {
            // The callback can run on a binder thread, so the listener must accept calls off the
            // caller's thread.
            printer.print(data, new PrintCallback.Stub() {
                @Override
                public void onSuccess() {
                    listener.onStatusChange(JobStatus.DONE);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    LOGGER.error("print() -> onFailure code: {} msg: {}", errorCode, msg);
                    listener.onStatusChange(JobStatus.FAULT);
                }
            });
        } catch (RemoteException e) {
            LOGGER.error("print() -> exception", e);
            listener.onStatusChange(JobStatus.FAULT);
        }
    }
}
