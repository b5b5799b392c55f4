/*
 * Keeps one process-wide binding to the Landi ESC print service and offers static calls for
 * status, printing and the cash drawer. bindPrinterService starts the bind, and the
 * ServiceConnection callbacks then set or clear the shared mPrinter. A death recipient clears
 * mPrinter and binds again when the service process dies. Each read and write of mPrinter holds
 * the LandiService.class lock, which is also the lock of the synchronized static methods. Callers
 * that find mPrinter null start a new bind and return a not-ready result instead of waiting, and
 * when the bind call returns false the Bluetooth service is initialized instead.
 */
package com.sankuai.erp.print.v2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.landi.print.service.EscPrinter;
import com.landi.print.service.OnPrintResultListener;
import com.landi.print.service.PrintBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.driver.bluetooth.AndroidBluetoothService;
import com.sankuai.erp.print.driver.bluetooth.BluetoothException;
import com.sankuai.erp.print.utils.PlatformUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class LandiService {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static Logger LOGGER;
    /**
     * Remote printer interface. It is null until onServiceConnected runs, and becomes null again
     * after a disconnect, a dead binding or a dead binder.
     */
    private static EscPrinter mPrinter;
    /**
     * Listeners that are told of connection loss. A copy-on-write set lets notifyPrinterStatus
     * iterate while other threads change the set, and destroy empties it.
     */
    private static CopyOnWriteArraySet<OnPrinterStatusListener>
            PRINTER_STATUS_LISTENERS;
    /**
     * Holds the boolean returned by the last bindEscPrintService call. isPrintServiceExist reports
     * it, and unBindPrinterService uses it to tell whether Bluetooth was initialized.
     */
    private static AtomicBoolean PRINT_SERVICE_EXIT;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9ebf00a4c5b228712f56cac720a38128", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9ebf00a4c5b228712f56cac720a38128", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("LandiService");
            PRINTER_STATUS_LISTENERS = new CopyOnWriteArraySet<>();
            PRINT_SERVICE_EXIT = new AtomicBoolean(false);
        }
    }

    private static final ServiceConnection PRINTER_SERVICE_CONNECTION = new ServiceConnection() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            if (PatchProxy.isSupport(new Object[]{componentName, binder}, this, changeQuickRedirect, false, "3e5c342387ab04b1dbfca1b11cf07d61", 4611686018427387904L, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{componentName, binder}, this, changeQuickRedirect, false, "3e5c342387ab04b1dbfca1b11cf07d61", new Class[]{ComponentName.class, IBinder.class}, Void.TYPE);
                return;
            }
            try {
                synchronized (LandiService.class) {
                    // The binder is published under the class lock so getDriverStatus, print and
                    // initPrinter see either the old value or the complete new one.
                    mPrinter = EscPrinter.Stub.asInterface(binder);
                }
                // Registers DEATH_RECIPIENT so that death of the service process clears mPrinter
                // and starts a rebind.
                binder.linkToDeath(DEATH_RECIPIENT, 0);
                LOGGER.info("PRINTER_SERVICE_CONNECTION -> onServiceConnected()");
            } catch (Exception e) {
                LOGGER.error("PRINTER_SERVICE_CONNECTION -> onServiceConnected()", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (PatchProxy.isSupport(new Object[]{componentName}, this, changeQuickRedirect, false, "96f422b836650b88aa5ce45e615bc1c7", 4611686018427387904L, new Class[]{ComponentName.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{componentName}, this, changeQuickRedirect, false, "96f422b836650b88aa5ce45e615bc1c7", new Class[]{ComponentName.class}, Void.TYPE);
                return;
            }
            synchronized (LandiService.class) {
                mPrinter = null;
            }
            // Listeners run after the lock is released, so their code never runs while holding the
            // class lock.
            notifyPrinterStatus(DriverStatus.DISCONNECT);
            LOGGER.info("onServiceDisconnected()");
        }

        @Override
        public void onBindingDied(ComponentName componentName) {
            if (PatchProxy.isSupport(new Object[]{componentName}, this, changeQuickRedirect, false, "eed719dbb431076a197f48e6b83ab374", 4611686018427387904L, new Class[]{ComponentName.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{componentName}, this, changeQuickRedirect, false, "eed719dbb431076a197f48e6b83ab374", new Class[]{ComponentName.class}, Void.TYPE);
                return;
            }
            synchronized (LandiService.class) {
                mPrinter = null;
            }
            notifyPrinterStatus(DriverStatus.DISCONNECT);
            LOGGER.info("onServiceDisconnected()");
        }
    };
    private static final IBinder.DeathRecipient DEATH_RECIPIENT = new IBinder.DeathRecipient() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void binderDied() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "755b34bf2491ad8c6d64981271551c56", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "755b34bf2491ad8c6d64981271551c56", new Class[0], Void.TYPE);
                return;
            }
            synchronized (LandiService.class) {
                // Returning on null keeps a death that follows onServiceDisconnected or
                // onBindingDied from unlinking a cleared reference or binding a second time.
                if (mPrinter == null) {
                    return;
                }
                // Unlinks this recipient before the reference is dropped, so the dead binder no
                // longer points back to it.
                mPrinter.asBinder().unlinkToDeath(this, 0);
                mPrinter = null;
            }
            // The rebind runs outside the lock. Until onServiceConnected sets mPrinter again,
            // callers see null and get NOT_EXIST, false, or no print.
            bindPrinterService();
            LOGGER.warn("DeathRecipient  binderDied");
        }
    };

    /**
     * Receives changes in the service connection's state. In this class only DISCONNECT is sent,
     * from onServiceDisconnected and onBindingDied.
     */
    interface OnPrinterStatusListener {
        /**
         * 处理打印机状态
         *
         * @param status DriverStatus
         */
        void onStatusChange(DriverStatus status);
    }

    public LandiService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a76e50235fcba5d0c461f1716547b52", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a76e50235fcba5d0c461f1716547b52", new Class[0], Void.TYPE);
        }
    }

    /**
     * 初始化 LandiService
     */
    public synchronized static void init() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ab70fd958de89a19a6a450a1fb7d9c85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ab70fd958de89a19a6a450a1fb7d9c85", new Class[0], Void.TYPE);
        } else if (!isSupportService()) {
            return;
        } else {
            // Binding only starts the connect; mPrinter is set later in onServiceConnected, so
            // calls made right after init may still find it null.
            bindPrinterService();
        }
    }

    /**
     * 资源回收
     */
    public synchronized static void destroy() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "93dec38a46c51df4af75c0875bf28a33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "93dec38a46c51df4af75c0875bf28a33", new Class[0], Void.TYPE);
            return;
        } else if (!isSupportService()) {
            return;
        }
        PRINTER_STATUS_LISTENERS.clear();
        // This step only destroys the Bluetooth service, and only when the last bind attempt
        // returned false.
        unBindPrinterService();
    }

    /**
     * 打印服务是否存在
     *
     * @return boolean
     */
    public static boolean isPrintServiceExist() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "13042564e4f46c86b776c19a854bfce3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "13042564e4f46c86b776c19a854bfce3", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reflects whether the last bind attempt was accepted, not whether mPrinter is live. It
        // stays true after a disconnect until a later bind returns false.
        return PRINT_SERVICE_EXIT.get();
    }

    /**
     * 已链接
     *
     * @return boolean
     */
    public static boolean isConnect() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8f8346624dcb5110ccb0f65df90ce69f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8f8346624dcb5110ccb0f65df90ce69f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True only for DriverStatus.OK; NOT_EXIST, DISCONNECT and any other mapped status read as
        // not connected. When mPrinter is null, this call also starts a rebind.
        return (DriverStatus.OK == getDriverStatus());
    }

    /**
     * Asks the remote printer for its status code and maps it with
     * LandiSdkService.convertDriverStatus. A null printer starts a rebind and gives NOT_EXIST. A
     * RemoteException, such as one from a dead service process, gives DISCONNECT without a rebind.
     */
    public static DriverStatus getDriverStatus() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a8106832461cb3e73cf6a5a45b993d58", 4611686018427387904L, new Class[0], DriverStatus.class)) {
            return (DriverStatus) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a8106832461cb3e73cf6a5a45b993d58", new Class[0], DriverStatus.class);
        }
        try {
            EscPrinter printer;
            synchronized (LandiService.class) {
                // The null check happens under the lock on a local copy, so a disconnect in
                // between cannot null the reference that getStatus below uses.
                printer = mPrinter;
                if (printer == null) {
                    LOGGER.error("getDriverStatus() -> printer is null");
                    bindPrinterService();
                    return DriverStatus.NOT_EXIST;
                }
            }

            // The remote call runs outside the lock, so a slow service does not block the
            // synchronized methods of this class.
            int returnValue = printer.getStatus();
            LOGGER.info("getDriverStatus() -> printer status: {}", returnValue);
            return LandiSdkService.convertDriverStatus(returnValue);
        } catch (RemoteException e) {
            return DriverStatus.DISCONNECT;
        }
    }

    /**
     * 初始化打印服务
     *
     * @return 打印服务是否已连接
     */
    synchronized public static boolean initPrinter() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "307d18362ee1645945a72e5fd802dcc9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "307d18362ee1645945a72e5fd802dcc9", new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            // Returns false while the bind is pending, because only onServiceConnected publishes
            // the connection; a later call returns true once that has happened.
            if (mPrinter == null) {
                bindPrinterService();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            LOGGER.error("initPrinter() exception", e);
            return false;
        }
    }

    /**
     * Sends raw bytes to the remote service and maps its callbacks onto the listener: onFinish
     * becomes DONE, and onError becomes FAULT with the code logged. Without a listener nothing is
     * sent. When mPrinter is null or printCallBack throws, the listener is never called, so the
     * caller sees no status at all.
     */
    synchronized public static void print(byte[] printData, final AsyncTransmitter.OnJobStatusListener listener) {
        if (PatchProxy.isSupport(new Object[]{printData, listener}, null, changeQuickRedirect, true, "421549a624dc69f08b9a26c25eb65bcd", 4611686018427387904L, new Class[]{byte[].class, AsyncTransmitter.OnJobStatusListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printData, listener}, null, changeQuickRedirect, true, "421549a624dc69f08b9a26c25eb65bcd", new Class[]{byte[].class, AsyncTransmitter.OnJobStatusListener.class}, Void.TYPE);
            return;
        }
        if (listener == null) {
            return;
        }
        try {
            if (mPrinter == null) {
                LOGGER.error("print() -> service is null");
                bindPrinterService();
                return;
            }
            // printCallBack returns before printing ends. onFinish or onError arrive later on a
            // binder thread, after this method has released the class lock.
            mPrinter.printCallBack(printData, new OnPrintResultListener.Stub() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFinish() throws RemoteException {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "965949631ddbe5440cb84be451f25741", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "965949631ddbe5440cb84be451f25741", new Class[0], Void.TYPE);
                    } else {
                        listener.onStatusChange(JobStatus.DONE);
                    }
                }

                @Override
                public void onError(int error) throws RemoteException {
                    if (PatchProxy.isSupport(new Object[]{new Integer(error)}, this, changeQuickRedirect, false, "f4b12ce86d00b37d2016e1c2ff4dc042", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(error)}, this, changeQuickRedirect, false, "f4b12ce86d00b37d2016e1c2ff4dc042", new Class[]{Integer.TYPE}, Void.TYPE);
                    } else {
                        LOGGER.error("print onError() -> code: {}", error);
                        listener.onStatusChange(JobStatus.FAULT);
                    }
                }
            });
        } catch (Exception e) {
            LOGGER.error("print() -> exception", e);
        }
    }

    /**
     * 打开钱箱
     */
    public synchronized static void openCashBox() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "78e9a7f3908e78fa247e061b5507ea6f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "78e9a7f3908e78fa247e061b5507ea6f", new Class[0], Void.TYPE);
            return;
        }
        try {
            // On models that PlatformUtils.isLandiMobliePrinter matches, the call returns without
            // touching the drawer.
            if (PlatformUtils.isLandiMobliePrinter()) {
                return;
            }

            // The drawer is driven through LandiSdkService rather than the bound ESC service, so
            // mPrinter is not needed; that SDK is initialized on first use.
            if (!LandiSdkService.isInit()) {
                LandiSdkService.init();
            }
            LandiSdkService.openBox();
        } catch (Exception e) {
            LOGGER.error("openCashBox() -> exception", e);
        }
    }

    public static boolean isSupportService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fc8e47c222ea505184e85ae6fed4ce9f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fc8e47c222ea505184e85ae6fed4ce9f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Service support is decided by LandiSdkService.isSupportModel, and init and destroy do
        // nothing when it returns false.
        return LandiSdkService.isSupportModel();
    }

    public static boolean isSupportPrinter() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ab5feb6b0f13bdfe7116ed9116f89d38", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ab5feb6b0f13bdfe7116ed9116f89d38", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Compares Build.MODEL with two fixed model strings; any other model returns false.
        return (StringUtil.safeEquals("AECR C9", Build.MODEL) || StringUtil.safeEquals("APOS A8", Build.MODEL));
    }

    /**
     * Starts a bind with BIND_AUTO_CREATE, which creates the service if it is not running, and
     * stores the boolean result. It is called from init, from each path that finds mPrinter null,
     * and from binderDied, so several calls can occur while a bind is still pending.
     */
    private static void bindPrinterService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4887f6614be1c5ef6795b09bf54c6951", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4887f6614be1c5ef6795b09bf54c6951", new Class[0], Void.TYPE);
            return;
        }
        try {
            // If this call throws, the exception is only logged and PRINT_SERVICE_EXIT keeps its
            // previous value.
            PRINT_SERVICE_EXIT.set(PrintBinder.bindEscPrintService(AndroidEnvironment.CONTEXT, new Intent(), PRINTER_SERVICE_CONNECTION, Context.BIND_AUTO_CREATE));
            // A false bind result means the ESC service could not be bound, and the Bluetooth
            // service is initialized instead.
            if (!PRINT_SERVICE_EXIT.get()) {
                try {
                    // Bluetooth init and destroy both lock AndroidBluetoothService.class, so in
                    // this class they cannot run at the same time.
                    synchronized (AndroidBluetoothService.class) {
                        AndroidBluetoothService.init();
                    }
                } catch (BluetoothException e) {
                    LOGGER.error("AndroidBluetoothService.init()", e);
                }
            }
        } catch (Exception e) {
            LOGGER.error("bindPrinterService()", e);
        }
    }

    private static void unBindPrinterService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1fba101d3c2e0c43c8bab50e6fbaca91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1fba101d3c2e0c43c8bab50e6fbaca91", new Class[0], Void.TYPE);
            return;
        }
        try {
            if (!PRINT_SERVICE_EXIT.get()) {
                synchronized (AndroidBluetoothService.class) {
                    AndroidBluetoothService.destroy();
                }
            }
        } catch (Exception e) {
            LOGGER.error("bindPrinterService()", e);
        }
    }

    /**
     * Runs each listener on the calling thread, here the connection callback thread. An exception
     * from one listener ends the loop, and the remaining listeners are not told.
     */
    private static void notifyPrinterStatus(DriverStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, null, changeQuickRedirect, true, "59f810087a7179532a7101ed098f5d1e", 4611686018427387904L, new Class[]{DriverStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, null, changeQuickRedirect, true, "59f810087a7179532a7101ed098f5d1e", new Class[]{DriverStatus.class}, Void.TYPE);
            return;
        }
        for (OnPrinterStatusListener listener : PRINTER_STATUS_LISTENERS) {
            listener.onStatusChange(status);
        }
    }
}
