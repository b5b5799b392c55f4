/*
 * Writes an hprof heap dump of the running app to a given directory and file name, creating the
 * directory when needed, and returns the target File, or null when any step throws.
 */
package com.chen.leak;

import com.chen.android.AndroidWrap;
import com.chen.util.Log;

import java.io.File;

public class HeapDumper {
    private static final String TAG = "HeapDumper";

    /**
     * 对应用的堆内存进行堆转储，dump到指定目录指定文件
     *
     * @param dir
     *            hprof文件所在目录
     * @param fileName
     *            hprof文件名
     * @return File 对应hprof的文件
     */
    public static File dumpHeap(String dir, String fileName) {
        try {
            File dirFile = new File(dir);
            if (!dirFile.isDirectory()) {
                dirFile.mkdirs();
            }
            String filePath = dir + File.separatorChar + fileName;
            File hprofFile = new File(filePath);
            // Any earlier file with the same name is deleted first, so the returned File holds
            // only this dump.
            hprofFile.delete();
            Log.d(TAG, "dumpHeap to %s", filePath);
            AndroidWrap.dumpHeap(filePath);
            return hprofFile;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }
}
