/*
 * Provides one device identifier, cached in a static field and in the default shared preferences
 * under the key "mUuid". The callback lookup checks memory first, then preferences, and last asks
 * OneIdHandler asynchronously; if that answer is empty, it derives a local id instead. The result
 * goes into both stores before the callback runs, so init() at the next start can load it into
 * memory. The synchronous getUUID() only reads the cache. A derived id is the IMEI when permission
 * allows, otherwise an MD5 hash of device properties, or a random UUID on any throwable, cut to 15
 * characters.
 */
package cn.quavedex.posmini.platform.unionid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.util.LogUtil;

import com.meituan.android.common.unionid.oneid.OneIdHandler;

import java.security.MessageDigest;
import java.util.UUID;

public class UUIDHepler {

    private static final String UUID_APP_DATA = "mUuid";
    /**
     * Shared cache read by both getUUID overloads; null before init(), and init() may set it to ""
     * when nothing is stored yet.
     */
    private static String mUuid;
    /**
     * Example: a 32-character MD5 hex string or a 36-character random UUID keeps only its first 15
     * characters.
     */
    private static final int MAX_LENGTH = 15;

    public UUIDHepler() {

    }

    public static void init() {
        mUuid = getFromSharedPreference();
    }

    public interface IGetUUidCallback {
        void onGet(String uuid);
    }

    /**
     * The callback runs at once on a memory or preference hit, and later from OneIdHandler's
     * callback otherwise; two calls made while both stores are empty can each start a lookup.
     */
    public static void getUUID(IGetUUidCallback callback) {
        if (TextUtils.isEmpty(mUuid)) {
            String value = getFromSharedPreference();
            if (TextUtils.isEmpty(value)) {
                OneIdHandler handler = OneIdHandler.getInstance(PosMiniApplication.getApplication());
                handler.init();
                handler.getOneId(oneId -> {
                    if (TextUtils.isEmpty(oneId)) {
                        oneId = mtDeviceId(PosMiniApplication.getApplication());
                    }
                    mUuid = oneId;
                    // Saving here lets the next launch skip OneIdHandler entirely.
                    saveToSharedPreference(oneId);
                    callback.onGet(oneId);
                });
            } else {
                //保存到内存
                mUuid = value;
                callback.onGet(value);
            }
        } else {
            callback.onGet(mUuid);
        }
    }

    /**
     * Triggers no lookup, so it returns null or "" until init() or the callback path has found a
     * value.
     */
    public static String getUUID(){
        return mUuid;
    }

    private static String getFromSharedPreference() {
        return PreferenceManager.getDefaultSharedPreferences(PosMiniApplication.getApplication()).getString(UUID_APP_DATA, "");
    }

    private static void saveToSharedPreference(@NonNull String uuid) {
        PreferenceManager.getDefaultSharedPreferences(PosMiniApplication.getApplication()).edit().putString(UUID_APP_DATA, uuid).apply();
    }

    /**
     * 获取设备号
     */
    private static String mtDeviceId(Context context) {
        String uuid = null;
        try {
            // 获取IMEI号
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                uuid = tm != null ? tm.getDeviceId() : null;
                if (!TextUtils.isEmpty(uuid)) {
                    return uuid.trim();
                }
            }
            // 如果获取不到IMEI号，就用其他的信息拼凑成一个长度为15的字符串代替（可以修改，但最好是保持唯一性）
            StringBuilder sb = new StringBuilder("35");
            sb.append(Build.BOARD.length() % 10);
            sb.append(Build.BRAND.length() % 10);
            sb.append(Build.CPU_ABI.length() % 10);
            sb.append(Build.DEVICE.length() % 10);
            sb.append(Build.DISPLAY.length() % 10);
            sb.append(Build.HOST.length() % 10);
            sb.append(Build.ID.length() % 10);
            sb.append(Build.MANUFACTURER.length() % 10);
            sb.append(Build.MODEL.length() % 10);
            sb.append(Build.PRODUCT.length() % 10);
            sb.append(Build.TAGS.length() % 10);
            sb.append(Build.TYPE.length() % 10);
            sb.append(Build.USER.length() % 10);
            String pseudoId = sb.toString();
            uuid = uuid + pseudoId;
            // 拼凑上Android id
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            uuid = uuid + androidId;
            // 拼凑上 Mac 地址
            String macAddress = null;
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                try {
                    macAddress = wifi.getConnectionInfo().getMacAddress();
                } catch (Exception e) {
                    LogUtil.logE("UUIDHepler-mtDeviceId-mac地址获取失败:" + e.getMessage());
                    e.printStackTrace();
                    macAddress = null;
                }
            }
            // String concatenation writes "null" for a missing MAC address or Android id rather
            // than throwing.
            uuid = uuid + macAddress;
            // 取MD5摘要
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(uuid.getBytes(), 0, uuid.length());
            byte[] b = md5.digest();
            uuid = "";
            for (byte aB : b) {
                // Masking yields 0 to 255, and values up to 0xf get a leading zero so each byte
                // makes two characters, e.g. 0x0A becomes "0a", and 16 bytes make 32.
                int i = aB & 0xff;
                if (i <= 0xf) {
                    uuid = uuid + "0";
                }
                uuid += Integer.toHexString(i);
            }
            uuid = uuid.toUpperCase();
            uuid = uuid.trim();
        } catch (Throwable e) {
            // 获取失败时随机生成一个
            LogUtil.logE("UUIDHepler-mtDeviceId-获取失败");
            // Catching Throwable covers a missing MD5 algorithm and exceptions from system
            // services; the random value is not repeatable, so it stays stable only through the
            // saved copy.
            uuid = generateUUID();
        }
        return (uuid.length() > MAX_LENGTH ? uuid.substring(0, MAX_LENGTH) : uuid);
    }

    private static String generateUUID() {
        return UUID.randomUUID().toString();
    }
}
