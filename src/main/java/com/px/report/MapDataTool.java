/*
 * Fetches a serial through SnReport, records it in a caller's map under "uuid" and writes it to a
 * file in the app's data directory.
 */
package com.px.report;

import android.content.Context;

import com.chen.util.FileTool;
import com.chen.util.Log;

import java.io.File;
import java.util.Map;

public class MapDataTool {
    private static final String TAG = "MapDataTool";
    private static final String UUID_ID_KEY = "uuid";
    private static final String USER_ID_KEY = "userId";

    public static void loadUuid(Context context, Map<String, Object> data) {
        if (data == null) {
            return;
        }
        // A null serial is still stored under the key; only the file write is skipped.
        String uuid = SnReport.getSerial(true);
        data.put(UUID_ID_KEY, uuid);
        if (uuid != null) {
            saveUuid(context, uuid);
        }
    }

    private static File getFile(Context context, String filename) {
        // filename is appended with no separator, so it must start with "/".
        return new File("/data/data/" + context.getPackageName() + filename);
    }

    public static void saveUuid(Context context, String uuid) {
        try {
            // getBytes uses the platform default charset. Any failure is logged and swallowed, so
            // callers get no signal.
            byte[] srcBytes = uuid.getBytes();
            FileTool.writeFile(getFile(context, "/pos_uuid"), srcBytes, 0, srcBytes.length);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }
}
