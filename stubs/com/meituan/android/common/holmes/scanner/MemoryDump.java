// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
// A heap dump is written to the app's cache for a later look; the server it was uploaded to can't
// be had, so report only counts the dumps there.
package com.meituan.android.common.holmes.scanner;

import android.os.Debug;
import android.util.Log;

import com.meituan.android.common.holmes.Holmes;

import java.io.File;

public class MemoryDump {
    private static final String TAG = "HolmesMemoryDump";

    static File dir() {
        return Holmes.getContext() == null ? null : new File(Holmes.getContext().getCacheDir(), "holmes_dump");
    }

    public static void dump() {
        File dir = dir();
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        try {
            Debug.dumpHprofData(new File(dir, System.currentTimeMillis() + ".hprof").getPath());
        } catch (Throwable e) {
            Log.e(TAG, "dump fail", e);
        }
    }

    public static void report() {
        File dir = dir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null && files.length > 0) {
            Log.i(TAG, files.length + " heap dump(s) in " + dir);
        }
    }
}
