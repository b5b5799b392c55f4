/*
 * Static helpers that read device details on Android. They derive a device name from the serial
 * number or host name, read system properties by reflection, and report memory and storage figures
 * and Wi-Fi scan and connection data. They also estimate CPU load by sampling /proc/stat twice.
 * Two static flags remember a failed serial lookup so later calls skip it, and the reflective
 * SystemProperties.get handle is resolved once and then reused.
 */
package com.chen.android;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.StringFormat;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AndroidWrap {
	// Reflective handle to the hidden SystemProperties.get(String), resolved on first use by get.
	private static Method systemPropertiesGet;
	private static Class systemProperties;
	// Cleared once no serial is found, after which getPcName goes straight to the host name.
	private static boolean sn = true;
	// Cleared once ro.serialno reads empty, after which getAndroidSn asks Build.getSerial
	// directly.
	private static boolean serialNoOk = true;
	private static final String TAG = "AndroidWrap";

	public static void dumpHeap(String fileName) throws IOException {
		Debug.dumpHprofData(fileName);
	}

	// Synchronized so concurrent callers see a consistent serialNoOk. A SecurityException from
	// Build.getSerial is logged, and the earlier value is returned.
	private static synchronized String getAndroidSn() {
		String serialNo = serialNoOk ? get("ro.serialno") : "";
		if (StringFormat.isEmpty(serialNo)) {
			serialNoOk = false;
			try {
				serialNo = Build.getSerial();
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
		}
		return serialNo;
	}

	// Calls SystemProperties.get by reflection; if the lookup or call throws, the error is logged
	// and the key itself is returned.
	public static String get(String key) {
		try {
			if (systemProperties == null) {
				systemProperties = Class.forName("android.os.SystemProperties");
				systemPropertiesGet = systemProperties.getMethod("get",
						String.class);
			}
			if (systemPropertiesGet != null) {
				return (String) systemPropertiesGet
						.invoke(systemProperties, key);
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return key;
	}

	// Prefers the device serial; once that comes back empty, sn stays false and later calls use
	// the local host name, returning "" if that also throws.
	public static String getPcName() {
		if (sn) {
			String androidSn = getAndroidSn();
			Log.d(TAG, "getAndroidSn = %s", androidSn);
			if (!StringFormat.isEmpty(androidSn)) {
				return androidSn;
			} else {
				sn = false;
				Log.d(TAG, "getAndroidSn fail");
			}
		}
		try {
			String hostname = InetAddress.getLocalHost().getHostName();
			return hostname;
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return "";
	}

	public static String getDesktopPath() {
		return "";
	}

	public static int getIndex(NetworkInterface nif) {
		return 0;
	}

	public static void printMemoryInfo(String title) {
		// Logs the runtime's free heap, its total heap and their difference as used, plus the live
		// thread count and the loaded class count.
		long allocMemory = Runtime.getRuntime().freeMemory();
		long maxMemory = Runtime.getRuntime().totalMemory();
		Log.d(TAG,
				"%s free=%s total=%s used=%s activeCount=%d classCount=%d",
				title, NumTool.getSize(allocMemory),
				NumTool.getSize(maxMemory),
				NumTool.getSize(maxMemory - allocMemory),
				Thread.activeCount(), Debug.getLoadedClassCount());
	}

	public static InputStream getResourceAsStream(String resource) {
		// Looks on the classpath first and then under /assets, so "/a.png" falls back to
		// "/assets/a.png"; returns null if neither exists.
		InputStream data = AndroidWrap.class.getResourceAsStream(resource);
		return data != null ? data : AndroidWrap.class
				.getResourceAsStream("/assets" + resource);
	}

	public static boolean isServiceRunning(Context context,
			String server) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 services returned are checked, each matched on its exact fully
		// qualified class name.
		for (android.app.ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(100)) {
			if (service.service.getClassName().equals(server)) {
				return true;
			}
		}
		return false;
	}

	public static List<?> getWifiList(Context context) {
		WifiManager mWifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// Returns the results of the last scan without starting a new one.
		List<ScanResult> result = mWifiManager.getScanResults();
		return result;
	}

	public static Map<String, Object> getCurrentWifi(Context context) {
		WifiManager mWifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			String SSID = wifiInfo.getSSID();
			String BSSID = wifiInfo.getBSSID();
			int signal = wifiInfo.getRssi();
			// A UTF-8 SSID is reported in double quotes, so "\"home\"" becomes home; other forms
			// pass through unchanged.
			if (SSID.startsWith("\"") && SSID.endsWith("\"")) {
				SSID = SSID.substring(1, SSID.length() - 1);
			}
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("ssid", SSID);
			data.put("bssid", BSSID);
			data.put("rssi", signal);
			return data;
		}
		// Returned when no connection info is available.
		return null;
	}

	public static long getAvailableInnerMemory(Context context) {
		ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
		ActivityManager mActivityMgr = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		mActivityMgr.getMemoryInfo(mInfo);
		return mInfo.availMem;
	}

	public static long getTotalInnerMemory(Context context) {
		ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
		ActivityManager mActivityMgr = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		mActivityMgr.getMemoryInfo(mInfo);
		return mInfo.totalMem;
	}

	public static long getFreeOutMemory(Context context) {
		// Counts bytes free on the system root partition as available blocks times block size; the
		// context is not used.
		StatFs sf = new StatFs(Environment.getRootDirectory().getPath());
		return sf.getAvailableBlocksLong() * sf.getBlockSizeLong();
	}

	public static long getOutMemoryPercent(Context context) {
		StatFs sf = new StatFs(Environment.getRootDirectory().getPath());
		// Gives a whole percent of blocks available, rounded down: 250 of 1000 blocks gives 25.
		return 100 * sf.getAvailableBlocksLong()
				/ sf.getBlockCountLong();
	}

	// Samples the aggregate CPU counters 360 ms apart and returns busy ticks over total ticks as a
	// percent. The arithmetic is done in long, so the result is truncated before it becomes a
	// float: total +40 and idle +30 give 100*10/40 = 25. Returns 0 if either read yields no data.
	public static float getCpuRate() {
		Map<String, String> cpuInfoOld = getMap();
		if (cpuInfoOld == null) {
			return 0.0f;
		}
		long timeOld = getTime(cpuInfoOld);
		long idleTimeOld = Long.parseLong(cpuInfoOld.get("idle"));
		try {
			Thread.sleep(360);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Map<String, String> cpuInfoNew = getMap();
		if (cpuInfoNew == null) {
			return 0.0f;
		}
		long timeNew = getTime(cpuInfoNew);
		long idleTimeNew = Long.parseLong(cpuInfoNew.get("idle"));
		long totalTime = timeNew - timeOld;
		long idleTime = idleTimeNew - idleTimeOld;
		return 100 * (totalTime - idleTime) / totalTime;
	}

	// Sums the seven counters user through softirq, in clock ticks; idle is included so the sum
	// covers all elapsed CPU time.
	public static long getTime(Map<String, String> map) {
		return (Long.parseLong(map.get("user"))
				+ Long.parseLong(map.get("nice"))
				+ Long.parseLong(map.get("system"))
				+ Long.parseLong(map.get("idle"))
				+ Long.parseLong(map.get("iowait"))
				+ Long.parseLong(map.get("irq")) + Long.parseLong(map
				.get("softirq")));
	}

	// Reads only the first line of /proc/stat, the aggregate "cpu" line, whose label is followed
	// by two spaces. Splitting on one space therefore leaves an empty token at index 1, and the
	// counters start at index 2. Returns null when the file cannot be read.
	public static Map<String, String> getMap() {
		BufferedReader reader = null;
		String[] cpuInfo = null;
		try {
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream("/proc/stat")));
			String load = reader.readLine();
			reader.close();
			cpuInfo = load.split(" ");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (cpuInfo == null) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("user", cpuInfo[2]);
		map.put("nice", cpuInfo[3]);
		map.put("system", cpuInfo[4]);
		map.put("idle", cpuInfo[5]);
		map.put("iowait", cpuInfo[6]);
		map.put("irq", cpuInfo[7]);
		map.put("softirq", cpuInfo[8]);
		return map;
	}
}
