/*
 * Dumps the heap once memory nears the runtime limit, then uploads that dump over Wi-Fi, keeping
 * progress in the "memory_dump_config" preferences so it carries across restarts. A background
 * thread polls every five seconds. The key "dumped" holds the dump path and moves the loop from
 * dumping to uploading. The key "reported" is set by upload's success callback and ends the loop,
 * on this run and on every later start. isUploading is shared between the loop thread and the
 * ReportFile callback so only one upload is in flight at a time.
 */
package com.meituan.android.common.moon.function.cvs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Debug;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.moon.LuaRuntime;
import com.meituan.android.common.moon.function.upload.ReportFile;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;

/**
 * CVS-专属定制功能 - Dump内存
 *
 * @hide
 */
public class MemoryDumpUtils {

    /**
     * Set by upload and cleared by either callback; while true, the loop skips starting another
     * upload.
     */
    private static boolean isUploading;
    /**
     * In megabytes; subtracted from the maximum heap to get the dump threshold.
     */
    private static int limit = 20; // 残留20m内存，作为dump内存时冗余的空间
    /**
     * Assigned at the start of the background thread, before dump can run and read it.
     */
    private static File dumpDir;

    /**
     * 后台线程循环检查：内存超限时dump内存，WiFi连接时上传dump文件，上报成功后退出
     */
    public static void start(Context context) {
        // A null argument falls back to the runtime's context; with neither, no thread starts.
        if (context == null) {
            context = LuaRuntime.handleContext();
        }
        if (context == null) {
            return;
        }

        // Final copy so the anonymous Runnable can capture it.
        final Context appContext = context;

        Jarvis.newThread("Moon-MemoryDumpUtils", new Runnable() {
            @Override
            public void run() {
                Babel.init(appContext);
                dumpDir = new File(appContext.getFilesDir(), "memory");

                SharedPreferences preferences = appContext.getSharedPreferences("memory_dump_config", Context.MODE_PRIVATE);
                // Example: a maxMemory of 256 MB gives max 256 and min 236, so a dump starts once
                // totalMemory exceeds 236 MB; integer division truncates partial megabytes.
                long max = Runtime.getRuntime().maxMemory() / (1024 * 1024); // 单位：M
                long min = max - limit; // 内存超过（最大内存 - limit），则开始Dump内存

                // Rereads the flag on every pass, so a successful callback stops the loop within
                // one sleep interval.
                while (!preferences.getBoolean("reported", false)) {
                    String path = preferences.getString("dumped", null);
                    System.err.println("MemoryDump ------> Path: " + path);
                    if (path == null) {
                        // totalMemory is the heap the runtime currently holds, not only the part
                        // in use.
                        long mem = Runtime.getRuntime().totalMemory() / (1024 * 1024);
                        if (mem > min) { // 留出20M的内存，作为dump内存时，冗余的空间
                            System.err.println("MemoryDump ------> try to dump");
                            try {
                                dump(preferences);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        System.err.println("MemoryDump ------> try to upload");
                        // upload returns before the transfer ends, so without this flag each poll
                        // would start a new upload of the same file.
                        if (isUploading) {
                            System.err.println("MemoryDump ------> is uploading");
                        } else {
                            if (isWifiConnected(appContext)) {
                                System.err.println("MemoryDump ------> upload started");
                                try {
                                    // Returns at once; the outcome arrives later through the
                                    // callback on ReportFile's executor.
                                    upload(preferences, path);
                                } catch (Throwable e) {
                                    System.err.println("MemoryDump ------> upload exception: " + e.getMessage());
                                }
                                System.err.println("MemoryDump ------> upload stopped");
                            }
                        }
                    }
                    try {
                        // Also spaces out retries: after a failed upload, the next attempt waits
                        // at least this long.
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                System.err.println("MemoryDump ------> exit");
            }
        }).start();
    }

    private static void dump(SharedPreferences preferences) {
        try {
            String folder = dumpDir.getAbsolutePath() + "/";
            // If the directory cannot be created, dumpHprofData throws, "dumped" stays unset and
            // the next pass tries again.
            new File(folder).mkdirs();
            // Millisecond timestamp names keep successive dumps from overwriting each other.
            String path = folder + System.currentTimeMillis() + ".hprof";
            System.err.println("MemoryDump ------> Memory dump started: " + path);
            Debug.dumpHprofData(path);
            // Written only after the dump returns, so a failed dump never leaves a path behind;
            // commit is synchronous, so the path is stored before the next pass reads it.
            preferences.edit().putString("dumped", path).commit();
        } catch (Throwable e) {
            System.err.println("MemoryDump ------> Memory dump exception: " + e.getMessage());
        } finally {
            System.err.println("MemoryDump ------> Memory dump stopped");
        }
    }

    private static boolean isWifiConnected(Context context) {
        try {
            // Any exception here counts as no Wi-Fi, so the loop simply waits and checks again.
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                // Only a Wi-Fi network qualifies; mobile data returns false and defers the upload.
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return activeNetInfo.isConnected();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void upload(final SharedPreferences preferences, final String path) {
        // Set before the call because reportFile can call onFailed right away on this thread, for
        // example when the file is missing, which clears the flag again.
        isUploading = true;
        ReportFile.reportFile(path, new ReportFile.CallBack() {
            @Override
            public void onSuccess(String filePath) {
                // Stored before anything else in this callback so the loop stops even if deleting
                // or logging throws.
                preferences.edit().putBoolean("reported", true).commit();
                isUploading = false;
                try {
                    // Removes the dump itself; ReportFile deletes only its own zip copy.
                    new File(path).delete();
                    System.err.println("MemoryDump ------> Upload success");
                    // filePath is the server's getFile value.
                    Babel.logRT("moon", filePath);
                    Thread.sleep(500);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String text) {
                // "dumped" is left as it is, so the loop retries the same file on a later pass
                // with Wi-Fi.
                isUploading = false;
                System.err.println("MemoryDump ------> Upload failure: " + text);
            }
        });
    }
}
