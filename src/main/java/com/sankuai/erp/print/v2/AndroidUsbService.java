package com.sankuai.erp.print.v2;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.utils.PlatformUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * USB 打印机：列出接入的 USB 设备中的打印机（接口类为打印机类），申请权限，打开连接，
 * 并把接入、拔出、授权结果通知给监听者。
 */
public final class AndroidUsbService {

    private static final Logger LOGGER = LoggerFactory.getLogger("AndroidUsbService");

    private static final String ACTION_USB_PERMISSION = "com.sankuai.erp.print.USB_PERMISSION";
    private static final String MTDP_PREFIX = "MTDP";

    /**
     * Copy-on-write lets the receiver iterate while listeners are added or removed from other
     * threads or from inside a callback.
     */
    private static final CopyOnWriteArraySet<UsbDeviceListener> LISTENERS = new CopyOnWriteArraySet<>();

    /**
     * Guarded by the class lock in init and destroy.
     */
    private static boolean sRegistered;

    /**
     * USB 设备的接入、拔出与授权结果。
     */
    public abstract static class UsbDeviceListener {
        public abstract void onAttached(UsbDevice usbDevice);

        public abstract void onDetached(UsbDevice usbDevice);

        public abstract void onGrantedPermission(UsbDevice usbDevice);

        public abstract void onDeniedPermission(UsbDevice usbDevice);
    }

    private static final BroadcastReceiver USB_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a device extra is ignored for every action.
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            String action = intent.getAction();
            // Each listener gets one callback per broadcast, in set order.
            for (UsbDeviceListener listener : LISTENERS) {
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                    listener.onAttached(device);
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                    listener.onDetached(device);
                } else if (ACTION_USB_PERMISSION.equals(action)) {
                    // A missing grant extra counts as a denial.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        listener.onGrantedPermission(device);
                    } else {
                        listener.onDeniedPermission(device);
                    }
                }
            }
        }
    };

    private AndroidUsbService() {
    }

    private static UsbManager getUsbManager() {
        Context context = AndroidEnvironment.CONTEXT;
        return context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public static synchronized void init() {
        Context context = AndroidEnvironment.CONTEXT;
        // The receiver is registered once until destroy, so a second init does nothing.
        if (sRegistered || context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(ACTION_USB_PERMISSION);
        context.registerReceiver(USB_RECEIVER, filter);
        sRegistered = true;
    }

    public static synchronized void destroy() {
        if (sRegistered) {
            try {
                // Unregistering may throw; the flag is reset anyway so a later init can register
                // again.
                AndroidEnvironment.CONTEXT.unregisterReceiver(USB_RECEIVER);
            } catch (Exception e) {
                LOGGER.error("destroy() -> exception", e);
            }
            sRegistered = false;
        }
        // destroy also drops every listener, so listeners must register again after the next init.
        LISTENERS.clear();
    }

    public static void registerUsbDeviceListener(UsbDeviceListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    public static void unRegisterUsbDeviceListener(UsbDeviceListener listener) {
        if (listener != null) {
            LISTENERS.remove(listener);
        }
    }

    /**
     * 所有接入的 USB 设备。
     */
    public static List<UsbDevice> getUsbDevice() {
        UsbManager manager = getUsbManager();
        List<UsbDevice> devices = new ArrayList<>();
        // Gives an empty list, never null, when the context, USB service or device list is
        // missing.
        if (manager != null && manager.getDeviceList() != null) {
            devices.addAll(manager.getDeviceList().values());
        }
        return devices;
    }

    /**
     * puid 对应的接入设备，没有时为 null。
     */
    public static UsbDevice getUsbDevice(String puid) {
        // Scans all attached devices, not only printers, and returns the first match.
        for (UsbDevice device : getUsbDevice()) {
            if (StringUtil.safeEquals(puid, getUsbPuid(device))) {
                return device;
            }
        }
        return null;
    }

    public static List<UsbDevice> getUsbPrinterDevice() {
        List<UsbDevice> printers = new ArrayList<>();
        for (UsbDevice device : getUsbDevice()) {
            if (isPrinterDevice(device)) {
                printers.add(device);
            }
        }
        return printers;
    }

    /**
     * 有一个接口属于 USB 打印机类。
     */
    public static boolean isPrinterDevice(UsbDevice device) {
        if (device == null) {
            return false;
        }
        // Only the interface class is checked, so a composite device with one printer interface
        // among others counts as a printer.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return true;
            }
        }
        return false;
    }

    public static String getUsbPuid(UsbDevice device) {
        return PlatformUtils.buildUsbPuid(device);
    }

    public static boolean hasPermission(UsbDevice device) {
        UsbManager manager = getUsbManager();
        return manager != null && device != null && manager.hasPermission(device);
    }

    public static void requestUsbPermission(UsbDevice device) {
        UsbManager manager = getUsbManager();
        if (manager == null || device == null) {
            return;
        }
        // From Android 12 a PendingIntent must declare its mutability; mutable lets the system add
        // the device and grant extras that the receiver reads.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        PendingIntent intent = PendingIntent.getBroadcast(AndroidEnvironment.CONTEXT, 0,
                new Intent(ACTION_USB_PERMISSION), flags);
        // The answer arrives later through USB_RECEIVER as onGrantedPermission or
        // onDeniedPermission.
        manager.requestPermission(device, intent);
    }

    public static UsbDeviceConnection openConnection(UsbDevice device) {
        UsbManager manager = getUsbManager();
        // Permission is not checked here.
        return manager == null || device == null ? null : manager.openDevice(device);
    }

    /**
     * 美团自有品牌（产品名以 MTDP 开头）的 USB 打印机为 MTDP，其他为 OTHER。
     */
    public static DriverBrand parserMTDPBrand(UsbDevice device) {
        return isMTDP(device) ? DriverBrand.MTDP : DriverBrand.OTHER;
    }

    /**
     * 美团自有品牌打印机的型号（按产品名），其他品牌为 null。
     */
    public static DriverModel parserMTDPModel(UsbDevice device) {
        // The product name is trimmed before lookup, matching the trimmed prefix test in isMTDP.
        return isMTDP(device) ? DriverModel.fromModel(DriverBrand.MTDP, device.getProductName().trim()) : null;
    }

    private static boolean isMTDP(UsbDevice device) {
        String product = device == null ? null : device.getProductName();
        // Leading spaces are ignored, and a device without a product name never matches
        // MTDP_PREFIX.
        return product != null && product.trim().startsWith(MTDP_PREFIX);
    }
}
