/*
 * Static helpers that inspect the Android device the print code runs on: they reach hidden system
 * APIs through reflection, classify the device by comparing Build.MODEL (and in one check
 * Build.BRAND) against fixed lists of model names, and build identifiers for the current process
 * and for USB devices. isSupportCashBox ORs seven model checks, and the first of them also reads
 * the cash-box system property through getCashBoxType, so the property alone can make a device
 * count as supported. Reflection failures are logged or printed and become null or fallback values
 * instead of exceptions. No mutable state is shared; the logger is the only field.
 */
package com.sankuai.erp.print.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.driver.serial.SerialDevice;
import com.sankuai.erp.print.driver.serial.SerialUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

public class PlatformUtils {

    private static final Logger LOGGER =LoggerFactory.getLogger("PlatformUtils");

    /**
     * Reads the application of the current process through the hidden ActivityThread class,
     * because no Context is passed in; returns null if any reflective step throws or no
     * application exists yet.
     */
    public static Context getAndroidContext() {
        Application app = null;
        try {
            Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread");
            Object activityThreadObj = activityThreadClazz.getMethod("currentActivityThread").invoke(null);
            app = (Application) activityThreadClazz.getMethod("getApplication").invoke(activityThreadObj);
        } catch (Exception e) {
            LOGGER.error("getAndroidContext exception",e);
        }
        if (app == null) return null;
        return app.getApplicationContext();
    }

    /**
     * The default is handed to the platform getter and comes back when the property is unset, but
     * if reflection fails the method returns null rather than defaultValue, because value is
     * assigned only after invoke and the cast succeed.
     */
    public static String getSystemProperty(String propertyName, String defaultValue) {
        String value = null;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            value = (String) method.invoke(null, propertyName, defaultValue);
            return value;
        } catch (Exception e) {
            LOGGER.error("getSystemProperty exception",e);
        }
        return value;
    }

    public static boolean isMTPos(String model) {
        // True whenever ro.cashbox.api holds any non-empty value, whatever the model; otherwise
        // only the listed model names match. For example, with the property unset and model
        // "MT-A4", getCashBoxType yields "other" and the name comparison returns true.
        return !getCashBoxType().equals("other") || (CommonUtils.safeEquals(model, "dpos")
                || CommonUtils.safeEquals(model, "ACR2.0") || CommonUtils.safeEquals(model, "MT-A4")
                || CommonUtils.safeEquals(model, "MT-A4C") || CommonUtils.safeEquals(model, "MT-A3D")
                || CommonUtils.safeEquals(model, "MT-A3S") || CommonUtils.safeEquals(model, "MT-A5"));
    }

    public static boolean isTPSPos(String model) {
        return (CommonUtils.safeEquals(model, "TPS650") || CommonUtils.safeEquals(model, "TPS615")
                || CommonUtils.safeEquals(model, "MTDP-618A") || CommonUtils.safeEquals(model, "MTDP-619A")
                || CommonUtils.safeEquals(model, "ACR1.1")
                || CommonUtils.safeEquals(model,"TPS650mt1")
                || CommonUtils.safeEquals(model, "MT-A1")
                || CommonUtils.safeEquals(model, "TPS680"));
    }

    public static boolean isSunmiPos(String model) {
        return (CommonUtils.safeEquals(model, "D1") || CommonUtils.safeEquals(model, "t1host")
                || CommonUtils.safeEquals(model, "T1Host-P-A-CM") || CommonUtils.safeEquals(model, "D1s")
                || CommonUtils.safeEquals(model, "D2") || CommonUtils.safeEquals(model, "T2")
                || CommonUtils.safeEquals(model, "V1s-G") || CommonUtils.safeEquals(model, "V1")
                || CommonUtils.safeEquals(model, "V1s") || CommonUtils.safeEquals(model, "P2")
                || CommonUtils.safeEquals(model, "L1531") || CommonUtils.safeEquals(model, "L1531_d")
                || CommonUtils.safeEquals(model, "D1s_d") || CommonUtils.safeEquals(model, "N2")
                || CommonUtils.safeEquals(model, "N2_d"));
    }

    public static boolean isSaoBaoPos(String model) {
        return (CommonUtils.safeEquals(model, "S12") || CommonUtils.safeEquals(model, "S12X")
                || CommonUtils.safeEquals(model, "S12M") || CommonUtils.safeEquals(model, "S25")
                || CommonUtils.safeEquals(model, "S25X") || CommonUtils.safeEquals(model, "S23"));
    }

    public static boolean isZQPos(String model) {
        return (CommonUtils.safeEquals(model, "ZQ-A8056"));
    }

    public static boolean isLandiPos(String model) {
        return (CommonUtils.safeEquals(model, "AECR C9") ||
                CommonUtils.safeEquals(model, "AECR C5 PRO")||
                CommonUtils.safeEquals(model, "APOS A8"));
    }

    /**
     * Reads Build.MODEL itself instead of taking a model argument, and matches just one name,
     * which also appears in the list checked by the preceding method.
     */
    public static boolean isLandiMobliePrinter(){
        return CommonUtils.safeEquals(Build.MODEL, "APOS A8");
    }

    public static boolean isDeliPos(String model) {
        // The brand test uses Build.BRAND directly, so the model argument is ignored whenever the
        // brand matches.
        return (CommonUtils.safeEquals(Build.BRAND, "Deli")
                || CommonUtils.safeEquals(model, "DCS-S1")
                || CommonUtils.safeEquals(model, "DCS-26D")
                || CommonUtils.safeEquals(model, "DCS-26S"));
    }

    /**
     * Returns the ro.cashbox.api property, mapping null, empty or a reflection failure to "other",
     * which is the value callers compare against.
     */
    private static String getCashBoxType() {

        String cash_box = "other";
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");

            Method method = spClass.getMethod("get", String.class);

            // get is static, so the Class object passed as receiver is ignored by invoke.
            cash_box = (String) method.invoke(spClass, "ro.cashbox.api");

            if (cash_box == null || StringUtil.isEmpty(cash_box)) {
                cash_box = "other";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cash_box;
    }

    /**
     * 获取文件权限
     */
    public static boolean acquireFilePermission(File device) {
        if (device == null) {
            return false;
        }

        try {

            // Starts a su shell and writes a chmod command plus exit to its stdin; success needs a
            // zero exit status and that the file is then both readable and writable by this
            // process.
            Process su = Runtime.getRuntime().exec("/system/bin/su");
            String cmd = "chmod 777 " + device.getAbsolutePath() + "\n" + "exit\n";
            su.getOutputStream().write(cmd.getBytes());
            su.getOutputStream().flush();

            // waitFor blocks until the shell exits, so the access checks see the permissions after
            // chmod has run.
            if ((su.waitFor() != 0) || !device.canRead() || !device.canWrite()) {
                return false;
            }
        } catch (Exception e) {
            LOGGER.error("SerialPort",e);
            return false;
        }
        return true;
    }

    public static boolean isSupportCashBox() {
        return isMTPos(Build.MODEL)
                || isTPSPos(Build.MODEL)
                || isSunmiPos(Build.MODEL)
                || isSaoBaoPos(Build.MODEL)
                || isZQPos(Build.MODEL)
                ||isLandiPos(Build.MODEL)
                || isDeliPos(Build.MODEL);
    }

    public static boolean isSaBaoConfigDevice() {
        // True only when SerialUtils returns a device and that device reports itself as a cash
        // box; a missing device gives false.
        SerialDevice serialDevice = SerialUtils.getDevice();
        if (serialDevice != null && serialDevice.isCashBox()) {
            return true;
        }
        return false;
    }

    /**
     * Finds the name of the running process by matching its pid against the running-process list,
     * falling back to the package name when the ActivityManager or the list is null or no entry
     * matches; a null context gives "".
     */
    public static String getPackageAndProcessName(Context context) {
        if (context == null) {
            return "";
        }

        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if(activityManager == null){
            return context.getPackageName();
        }
        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager
                .getRunningAppProcesses();
        if(appProcessList == null){
            return context.getPackageName();
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return context.getPackageName();
    }
    
    public static String buildUsbPuid(UsbDevice device) {
        if (device == null) {
            return "";
        }
        String serial = null;
        // The serial number is read only above KITKAT_WATCH, and a null serial is passed on when
        // the API level is lower or the device reports none, so the id then rests on vendor and
        // product ids alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && device.getSerialNumber() != null) {
            serial = device.getSerialNumber();
        }
        return PuidUtils.buildUsbPuid(device.getVendorId(), device.getProductId(), serial);
    }
    
    public PlatformUtils() {}
}
