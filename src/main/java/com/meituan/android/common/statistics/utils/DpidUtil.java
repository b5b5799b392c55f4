/*
 * Gathers device identifiers for the statistics code: a stored uuid from the "bookinguuid"
 * preferences, the Android ID, the hardware serial, and the wlan0 MAC address read through a shell
 * command. The Android ID and MAC are kept in static fields once a non-empty value is read, so
 * later calls skip the system lookup, while the uuid and serial are read fresh on each call. Every
 * method first asks PatchProxy.isSupport whether a replacement is registered through
 * changeQuickRedirect and, if so, returns the result of PatchProxy.accessDispatch instead of
 * running its own body.
 */
package com.meituan.android.common.statistics.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 获取设备相关信息的工具类
 */
public class DpidUtil {
    /**
     * Passed to PatchProxy by every method of the class; a method's own body runs only when
     * PatchProxy.isSupport returns false for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached MAC text from getWifiMac, stored with newlines removed; it stays null or empty when
     * the shell read fails, so the next call reads the file again.
     */
    private static String wifiMAC;
    /**
     * Cached Android ID; it is refilled only while it is null or empty, so a failed lookup is
     * retried on the next getAndroidId call.
     */
    private static String mAndroidID;

    public DpidUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64217fbb6b3892f8c8688b7b2705181f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64217fbb6b3892f8c8688b7b2705181f", new Class[0], Void.TYPE);
        }
    }

    public static String getUuid(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d11a6d9489b58d3fac5fc16961399778", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d11a6d9489b58d3fac5fc16961399778", new Class[]{Context.class}, String.class);
        }
        // Reads key "uuid" from the private "bookinguuid" preferences through the application
        // context, and yields "" rather than null when the key is absent.
        return context.getApplicationContext().getSharedPreferences("bookinguuid", Context.MODE_PRIVATE).getString("uuid", "");
    }

    public static String getAndroidId(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b78d62b92eea72e2898d8e8b0d69f7a6", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b78d62b92eea72e2898d8e8b0d69f7a6", new Class[]{Context.class}, String.class);
        }
        // Settings.Secure is queried only while the cache is null or empty; any exception is
        // swallowed, and the cached value, possibly still null, is returned.
        if (TextUtils.isEmpty(mAndroidID)) {
            try {
                mAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception unused) {
            }
        }
        return mAndroidID;
    }

    public static String getDeviceSerialNum(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ba6995d3cc83b377a1b5f1554d24d63f", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ba6995d3cc83b377a1b5f1554d24d63f", new Class[]{Context.class}, String.class);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                return Build.getSerial();
            }
            return null;
        } else {
            return Build.SERIAL;
        }
    }

    private static boolean isPermissionGranted(Context ctx, String permission) {
        if (PatchProxy.isSupport(new Object[]{ctx, permission}, null, changeQuickRedirect, true, "17cfccbcbe9b6c8f66f7f04f98c94cca", 6917529027641081856L, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ctx, permission}, null, changeQuickRedirect, true, "17cfccbcbe9b6c8f66f7f04f98c94cca", new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Any result other than PERMISSION_GRANTED, such as a denial, gives false.
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getWifiMac() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "200f3e082094c9c5c62775305537f995", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "200f3e082094c9c5c62775305537f995", new Class[0], String.class);
        }
        // The wlan0 address file is read only while nothing is cached; a null result from
        // execCommand leaves the cache null, so the next call tries again.
        if (TextUtils.isEmpty(wifiMAC)) {
            wifiMAC = execCommand("cat /sys/class/net/wlan0/address");
        }
        if (!TextUtils.isEmpty(wifiMAC)) {
            // Strips the newline that cat prints, e.g. "aa:bb:cc:dd:ee:ff\n" becomes
            // "aa:bb:cc:dd:ee:ff"; it also runs on an already cached value, where it changes
            // nothing.
            wifiMAC = wifiMAC.replace("\n", "");
        }
        return wifiMAC;
    }

    // Runs a shell command and returns its standard output, or null on failure
    private static String execCommand(String command) {
        String returnString;
        if (PatchProxy.isSupport(new Object[]{command}, null, changeQuickRedirect, true, "013a00979c9bf8dcf1b92401ca373953", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{command}, null, changeQuickRedirect, true, "013a00979c9bf8dcf1b92401ca373953", new Class[]{String.class}, String.class);
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            InputStreamReader reader_out = new InputStreamReader(process.getInputStream());
            BufferedReader in = new BufferedReader(reader_out);
            // Output is drained in chunks of up to 5000 chars until read stops returning a
            // positive count (-1 at end of stream); waitFor then lets the process finish before
            // the collected text is returned.
            char[] buffer = new char[5000];
            StringBuffer output = new StringBuffer();
            while (true) {
                int len = in.read(buffer);
                if (len > 0) {
                    output.append(buffer, 0, len);
                } else {
                    in.close();
                    process.waitFor();
                    returnString = output.toString();
                    break;
                }
            }
        } catch (Exception e) {
            // A failure in starting, reading or waiting gives null instead of partial output, and
            // the finally block destroys the process on both the success and failure paths.
            returnString = null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return returnString;
    }
}
