/*
 * Gathers device identifiers and build properties into a string map for the IEnvironment
 * interface. getDefaultEnvironment calls the private readers in turn. Each reader catches its own
 * exceptions and falls back to an empty string, so one failing source does not stop the rest. The
 * only shared state is the Context given to the constructor, which the Android ID, Wi-Fi and
 * telephony readers need, while the Bluetooth reader and the pseudo ID read static sources. Every
 * method first checks the Robust PatchProxy redirect and returns the dispatched result when one
 * applies.
 */
package com.meituan.android.common.unionid;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class DefaultEnvironment implements IEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String TAG_LOG;
    /**
     * Used by getAndroidId, getWlanMac and getIMEI to reach the content resolver and system
     * services, and kept for the object's lifetime.
     */
    private Context mContext;

    public DefaultEnvironment(Context context) {
        // When PatchProxy.isSupport reports a redirect, construction is handed to accessDispatch
        // and the return skips assigning the fields below.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2eed77c27b3c1d49d352f240a418d13c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2eed77c27b3c1d49d352f240a418d13c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.TAG_LOG = DefaultEnvironment.class.getSimpleName();
        this.mContext = context;
    }

    @Override
    public Map<String, String> getDefaultEnvironment() {
        // Redirect check, as in every method here: when it applies, the dispatched map is returned
        // instead of the one built below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "971c42fdbd6438f9d11740fc7b673c2b", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "971c42fdbd6438f9d11740fc7b673c2b", new Class[0], Map.class);
        }
        // The keys android_id, imei, wlan_mac, bluetooth_mac and pseudo_uniqueid are always put,
        // possibly with an empty value. serial_number, brand and model are added only when their
        // Build field is non-empty, and type is always Android.
        HashMap hashMap = new HashMap();
        hashMap.put("android_id", getAndroidId());
        if (!TextUtils.isEmpty(Build.SERIAL)) {
            hashMap.put("serial_number", Build.SERIAL);
        }
        if (!TextUtils.isEmpty(Build.BRAND)) {
            hashMap.put("brand", Build.BRAND);
        }
        if (!TextUtils.isEmpty(Build.MODEL)) {
            hashMap.put("model", Build.MODEL);
        }
        hashMap.put("imei", getIMEI());
        hashMap.put("wlan_mac", getWlanMac());
        hashMap.put("bluetooth_mac", getBlueToothMac());
        hashMap.put("pseudo_uniqueid", getPseudoUniqueId());
        hashMap.put("type", "Android");
        return hashMap;
    }

    private String getAndroidId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e21ebf80f656259ccbdf014f996e8a8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e21ebf80f656259ccbdf014f996e8a8", new Class[0], String.class);
        }
        try {
            // A null from the settings provider becomes an empty string, the same value the catch
            // branch returns.
            String string = Settings.Secure.getString(this.mContext.getContentResolver(), "android_id");
            return string != null ? string : "";
        } catch (Exception e) {
            Log.e(this.TAG_LOG, "DefaultEnvironment - getAndroidId is error");
            return "";
        }
    }

    private String getWlanMac() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f08adef8b02adffe6baa98cde325e478", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f08adef8b02adffe6baa98cde325e478", new Class[0], String.class);
        }
        try {
            WifiManager wifiManager = (WifiManager) this.mContext.getSystemService("wifi");
            // Both the manager and its connection info are null-checked before the MAC is read,
            // and if either is missing the result is an empty string.
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                String macAddress = wifiManager.getConnectionInfo().getMacAddress();
                return macAddress != null ? macAddress : "";
            }
            return "";
        } catch (Exception e) {
            Log.e(this.TAG_LOG, "DefaultEnvironment - getWlanMac is error");
            return "";
        }
    }

    private String getBlueToothMac() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "012fff18cc48591244aec0effaee6772", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "012fff18cc48591244aec0effaee6772", new Class[0], String.class);
        }
        try {
            // getDefaultAdapter returns null on a device without Bluetooth, which leads to an
            // empty string rather than an exception.
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                String address = defaultAdapter.getAddress();
                return address != null ? address : "";
            }
            return "";
        } catch (Exception e) {
            Log.e(this.TAG_LOG, "DefaultEnvironment - getBlueToothMac is error");
            return "";
        }
    }

    private String getIMEI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "704437efdb864ac9dafc4f041f3bdf06", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "704437efdb864ac9dafc4f041f3bdf06", new Class[0], String.class);
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.mContext.getSystemService("phone");
            String deviceId = null;
            if (telephonyManager != null) {
                // only read the device id when READ_PHONE_STATE is granted
                if (ActivityCompat.checkSelfPermission(this.mContext, "android.permission.READ_PHONE_STATE") == 0) {
                    deviceId = telephonyManager.getDeviceId();
                }
                // If the permission is not granted, deviceId stays null and an empty string is
                // returned, so callers never see null.
                return deviceId != null ? deviceId : "";
            }
            return "";
        } catch (Exception e) {
            Log.e(this.TAG_LOG, "DefaultEnvironment - getIMEI is error");
            return "";
        }
    }

    private String getPseudoUniqueId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c061cba2699fb0f148957e978dc435d0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c061cba2699fb0f148957e978dc435d0", new Class[0], String.class);
        }
        // Each term is a length mod 10, a single digit, so a successful result is always 15
        // characters: "35" plus 13 digits. For example, a seven-character BOARD contributes 7 and
        // a twelve-character BRAND contributes 2. A null Build field throws inside length() and
        // ends in the catch below.
        try {
            // "35" followed by the last digit of each build property's length
            return "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        } catch (Exception unused) {
            // Unlike the other readers, this catch returns an empty string without logging.
            return "";
        }
    }
}
