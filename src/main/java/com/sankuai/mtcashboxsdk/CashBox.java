/*
 * Opens a cash drawer in one of two ways: a shell command that writes 1 to a GPIO sysfs node, or a
 * native call from the CashBoxJNI library. The choice rests on two system properties, read through
 * reflection on every call. The static initializer tries to load the native library once, when the
 * class is first used. openCashBox checks the api property first and uses the device model only
 * when that property is empty or can't be read. Each method checks PatchProxy first and, if a
 * patch applies, hands the call to it.
 */
package com.sankuai.mtcashboxsdk;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.lang.reflect.Method;

public class CashBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for the command results written by execCmd.
     */
    private static final String TAG = "CashBox";

    static {
        // When a patch claims the static initializer, the library load below is skipped along with
        // everything else.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d4e07eb0296526e4354d759eaeb666c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d4e07eb0296526e4354d759eaeb666c9", new Class[0], Void.TYPE);
        } else {
            // A missing library raises UnsatisfiedLinkError, an Error; it is caught here so class
            // loading still succeeds and the sysfs path stays usable.
            try {
                System.loadLibrary("CashBoxJNI");
            } catch (UnsatisfiedLinkError | Exception e) {
                e.printStackTrace();
            }
        }
    }

    public CashBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fadf12f72c11e755ea1bc5ae37336f67", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fadf12f72c11e755ea1bc5ae37336f67", new Class[0], Void.TYPE);
        }
    }

    /**
     * The native methods bind to CashBoxJNI; calling one after the library failed to load throws
     * UnsatisfiedLinkError.
     */
    public static native int getStatusNative();

    public static native int openCashBoxNative();

    public static native int setDurationNative(int duration);

    public void openCashBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a79f57842aff0765936607ee66fed442", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a79f57842aff0765936607ee66fed442", new Class[0], Void.TYPE);
            return;
        }
        // Neither property is cached, so a change to either one takes effect on the next call.
        String model = getModel();
        String cashbox_api = getCashboxApi();
        // Without an explicit API property, the MT-A4 model drives the GPIO sysfs node; others use the native driver.
        if (cashbox_api == null) {
            if (model != null && model.equals("MT-A4")) {
                // The command goes through "sh -c" because Runtime.exec does not interpret the ">"
                // redirect itself; the shell performs the write.
                execCmd(new String[]{"sh", "-c", "echo 1 >/sys/class/neostra_gpioctl/dev/gpioctl"});
            } else {
                // The int returned by the native call is discarded.
                openCashBoxNative();
            }
        } else if (cashbox_api.equals("mtsysnode")) {
            execCmd(new String[]{"sh", "-c", "echo 1 >/sys/class/neostra_gpioctl/dev/gpioctl"});
        } else if (cashbox_api.equals("mtdevnode")) {
            openCashBoxNative();
        }
    }

    public void setDuration(int duration) {
    }

    public int getStatus() {
        return -1;
    }

    /**
     * Runs a command without waiting for it: exec returns once the process starts, and the Process
     * object is dropped. The "successfully" log therefore only means the process launched, and
     * just an IOException from exec reaches the failure branch.
     */
    private void execCmd(String[] cmd) {
        if (PatchProxy.isSupport(new Object[]{cmd}, this, changeQuickRedirect, false, "31dbb87a93a9aba4a3b4a7b23b255ba1", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cmd}, this, changeQuickRedirect, false, "31dbb87a93a9aba4a3b4a7b23b255ba1", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(cmd);
            Log.d(TAG, "cmd(" + cmd + ")exect successfully!");
        } catch (IOException e) {
            Log.d(TAG, "cmd(" + cmd + ")exect failed!");
        }
    }

    /**
     * Reads ro.product.model through reflection on android.os.SystemProperties, a hidden platform
     * class. An empty value becomes null, so openCashBox has only one "unknown" case to test. Any
     * reflective failure is printed and also yields null.
     */
    private String getModel() {
        String model = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f194607d9763142824b640f37836204", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f194607d9763142824b640f37836204", new Class[0], String.class);
        }
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // get is static, so the receiver passed to invoke is ignored; passing the Class object
            // works.
            model = (String) get.invoke(c, "ro.product.model");
            if (model != null && model.length() == 0) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Reads ro.cashbox.api the same way as getModel: an empty value or any reflective failure
     * yields null, which sends openCashBox to its model-based fallback.
     */
    private String getCashboxApi() {
        String cashbox_api = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca3d50db15464e3e2b0432b111588719", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca3d50db15464e3e2b0432b111588719", new Class[0], String.class);
        }
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            cashbox_api = (String) get.invoke(c, "ro.cashbox.api");
            if (cashbox_api != null && cashbox_api.length() == 0) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cashbox_api;
    }
}
