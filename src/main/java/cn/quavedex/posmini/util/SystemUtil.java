package cn.quavedex.posmini.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.quavedex.posmini.BuildConfig;

/**
 * Facts about the device and the installed app, and the soft keyboard.
 */
public class SystemUtil {

    /**
     * Whether this phone is an APOS handheld (model name "APOS ..."), which has its own smart
     * cashier for card and QR payments.
     */
    public static boolean isAPOS() {
        // The match ignores case, and a null model counts as not APOS.
        return Build.MODEL != null && Build.MODEL.toUpperCase().startsWith("APOS");
    }

    public static String getAppVersionName(Context context) {
        try {
            // If the package lookup fails, the version baked into the build is returned.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public static String getChannelName(Context context) {
        return BuildConfig.STAT_CHANNEL;
    }

    public static boolean isApkDebugable(Context context) {
        // This reads the flag of the running app, not a build constant, so it follows the
        // debuggable setting of the installed build.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }

    public static String getTem_Release() {
        return Build.VERSION.RELEASE;
    }

    public static String getTem_Model() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The phone's IMEI; where the system withholds it (no permission, newer Android), the
     * device's Android id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        // Without the phone-state permission getDeviceId can throw a SecurityException. It is
        // logged, and the method carries on as if there were no IMEI.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            LogUtil.logI("getIMEI: " + e);
        }
        // A null IMEI falls back to ANDROID_ID, and so does an empty one.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Never returns null. The result is an empty string when neither id is available.
        return imei == null ? "" : imei;
    }

    /**
     * True when a package with this name is installed for the current user.
     */
    public static boolean checkApplicaionExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows (show true) or hides the soft keyboard for the view; a null view is ignored.
     */
    public static void softKeyboard(View view, boolean show) {
        // A null view is ignored, and so is a missing input method service.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            // The view takes focus first, so the keyboard has a target for its input.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding goes by the view's window token, which is null while the view is detached.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
