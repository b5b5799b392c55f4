/*
 * Throttles checks that a log file still exists. checkLogFile returns true without touching the
 * disk until 5 s (5,000,000,000 ns by System.nanoTime) have passed since the last check or
 * onFileCreate, and then returns File.isFile. After setFileCheck(false) it always returns true.
 */
package com.chen.util;

import java.io.File;

public class FileExistChecker {
    private static final long LOG_FILE_CHECK_TIME = 5000000000L;// 文件存在性检查间隔(ns)
    private static final String TAG = "FileExistChecker";

    private boolean fileCheck;
    private long lastCheckFileTime;

    FileExistChecker() {
        fileCheck = true;
        lastCheckFileTime = 0;
    }

    /**
     * 是否检查日志文件的存在性。
     */
    public void setFileCheck(boolean fileCheck) {
        this.fileCheck = fileCheck;
    }

    void onFileCreate() {
        lastCheckFileTime = System.nanoTime();
    }

    boolean checkLogFile(File logFile) {
        if (!fileCheck) {
            return true;
        }
        long now = System.nanoTime();
        if (now - lastCheckFileTime < LOG_FILE_CHECK_TIME) {
            return true;
        }
        lastCheckFileTime = now;
        return logFile.isFile();
    }
}
