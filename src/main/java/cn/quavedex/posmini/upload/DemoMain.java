/*
 * Collects device, build and cached hotel details into one shared CmConfig and starts a
 * PhonePosCmEventContext on its own thread to report them. The static instance is the entry point:
 * run rebuilds the config and replaces any earlier context, onHotelInfoChange writes new hotel
 * details into the same config and asks the context to reload, and stop signals the context. The
 * static helpers read screen size, memory, serial number and system properties, logging failures
 * and returning fallback values.
 */
package cn.quavedex.posmini.upload;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.util.Cache;
import cn.quavedex.posmini.util.SpCache;

import com.chen.util.Log;
import com.chen.util.NumTool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.InetAddress;

public class DemoMain {
    /**
     * The same object for this instance's whole life; each context built by run holds it, so later
     * edits reach the current context.
     */
    private CmConfig cmConfig;
    private PhonePosCmEventContext cmEventContext;

    private static final String TAG = "DemoMain";

    public DemoMain() {
        cmConfig = new CmConfig();
    }

    /**
     * Latches: once the serial-number lookup comes back empty, these turn false and later calls
     * skip that lookup.
     */
    private static boolean sn;
    private static boolean serialNoOk;

    static {
        sn = true;
        serialNoOk = true;
    }

    private static final DemoMain demoMain = new DemoMain();

    public static DemoMain getDemoMain() {
        return demoMain;
    }

    /**
     * Synchronized so concurrent calls take turns replacing cmEventContext; the earlier context is
     * told to stop and dropped before the config is rebuilt and a new context started.
     */
    public synchronized void run(Context ctx) {
        if (cmEventContext != null) {
            cmEventContext.stop();
            cmEventContext = null;
        }

        cmConfig.setVersion("2.12.9");
        cmConfig.setVersionTime("2020-06-05 13:00:00");
        cmConfig.setAndroid(true);
        cmConfig.setBrand(Build.BRAND);
        cmConfig.setModel(Build.MODEL);
        cmConfig.setPcName(getPcName());
        cmConfig.setScreenSize(getScreenSize(ctx));
        cmConfig.setTotalPhysicalMemorySize(getTotalPhysicalMemorySize());

        cmConfig.setUuid(PosMiniApplication.getDeviceId_2());
        cmConfig.setDbRoot("/data/data/" + ctx.getPackageName() + "/shared_prefs");
        cmConfig.setLogRoot(PosMiniApplication.getApplication().getLogPath());

        File logDir = new File(cmConfig.getLogRoot());
        Log.i(TAG, "logDir=%s dbDir=%s", logDir, cmConfig.getDbRoot());

        // mkdirs returns false when the directory already exists, so ok alone does not mean
        // failure; isDirectory is logged beside it.
        boolean ok = logDir.mkdirs();
        Log.i(TAG, "isDir=%s ok=%s", logDir.isDirectory(), ok);

        Cache c = new SpCache(ctx);
        c.get("p", "");

        // Hotel id, hotel name and login name from the cached settings
        cmConfig.setHotelId(c.get("c", Long.MAX_VALUE).longValue());
        cmConfig.setHotelName(c.get("p", ""));
        cmConfig.setLoginName(c.get("e", ""));

        // The context keeps this cmConfig and reads it on its own thread when it runs, not here.
        cmEventContext = new PhonePosCmEventContext(cmConfig);

        new Thread(cmEventContext).start();
    }

    /**
     * Calls through cmEventContext, so run must have been called first; if the context's thread
     * has not yet built its process, the reload is skipped and that thread later loads these
     * values itself.
     */
    public void onHotelInfoChange(long hotelId, String hotelName, String loginName, String ip) {
        cmConfig.setHotelId(hotelId);
        cmConfig.setHotelName(hotelName);
        cmConfig.setLoginName(loginName);
        cmConfig.setServerIp(ip);

        cmEventContext.onInfoChange();
    }

    public void stop() {
        if (cmEventContext != null) {
            cmEventContext.stop();
        }
    }

    /**
     * Returns width x height in pixels, e.g. 1080x1920, or 0x0 when ctx is null or the display
     * lookup fails before getSize.
     */
    public static String getScreenSize(Context ctx) {
        Point point = new Point();
        if (ctx != null) {
            try {
                Display display = ((WindowManager) ctx
                            .getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay();

                display.getSize(point);

                // Prefer the real display size when the method is available
                try {
                    // getSize can leave out system decorations; getRealSize, found by reflection,
                    // overwrites point with the full size, and if that call fails the getSize
                    // result is kept.
                    Method getRealSizeMethod = display.getClass()
                            .getDeclaredMethod("getRealSize", point.getClass());
                    Log.d(TAG, "getRealSizeMethod=" + getRealSizeMethod);
                    if (getRealSizeMethod != null) {
                        getRealSizeMethod.invoke(display, point);
                    }
                } catch (Throwable tt) {
                    Log.e(TAG, "getRealSize fail", tt);
                }
            } catch (Exception e) {
                Log.e(TAG, "getScreenSize fail", e);
            }
        }

        return point.x + "x" + point.y;
    }

    /**
     * Scans /proc/meminfo for the MemTotal line, whose value is in kB, and converts it to bytes;
     * any failure, including no matching line, is logged and gives 0.
     */
    public static long getTotalPhysicalMemorySize() {
        try {
            final String MEM_INFO_PATH = "/proc/meminfo";
            final String MEMTOTAL = "MemTotal";
            FileReader fileReader = new FileReader(MEM_INFO_PATH);
            BufferedReader br = new BufferedReader(fileReader, 4096);
            String str = null;
            while ((str = br.readLine()) != null) {
                if (str.contains(MEMTOTAL)) {
                    break;
                }
            }
            br.close();

            // Parses from the first digit, e.g. 'MemTotal:  2048000 kB' passes '2048000 kB' to
            // NumTool.atol; if that yields 2048000, the result is 2048000 * 1024 = 2097152000
            // bytes.
            for (int i = 0; i < str.length(); ++i) {
                if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
                    return NumTool.atol(str.substring(i)) * 1024;
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "getTotalPhysicalMemorySize fail", e);
        }
        return 0;
    }

    /**
     * Prefers the device serial number and falls back to the host name, or to an empty string if
     * the host name lookup throws.
     */
    public static String getPcName() {
        if (sn) {
            String rt = getAndroidSn();
            Log.d(TAG, "getAndroidSn = %s", rt);
            if (!TextUtils.isEmpty(rt)) {
                return rt;
            }
            sn = false;
            Log.d(TAG, "getAndroidSn fail");
        }

        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Throwable e) {
            Log.e(TAG, e);
            return "";
        }
    }

    private static synchronized String getAndroidSn() {
        String rt = "";
        if (serialNoOk) {
            rt = get("ro.serialno");
        }
        if (TextUtils.isEmpty(rt)) {
            serialNoOk = false;
        }
        return rt;
    }

    private static Class systemProperties;
    private static Method systemPropertiesGet;

    /**
     * Reads an Android system property by reflection on android.os.SystemProperties; the class and
     * its get method are looked up once and cached in the static fields.
     */
    public static String get(String key) {
        try {
            if (systemProperties == null) {
                systemProperties = Class.forName("android.os.SystemProperties");
                systemPropertiesGet = systemProperties.getMethod("get",
                        String.class);
            }
            if (systemPropertiesGet != null) {
                return (String) systemPropertiesGet.invoke(systemProperties, key);
            }
        } catch (Throwable t) {
            Log.e(TAG, t);
        }
        return key;
    }
}
