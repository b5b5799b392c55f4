/*
 * Chooses timestamped log file paths under a per-date directory and, when file logging is on, owns
 * the logger that writes to them. The constructor picks the first path and the logger;
 * switchLogFile later moves the logger to a new path and compresses the file it left. When
 * logToFile is false no logger exists, getLogger returns null, and switching only updates the
 * path.
 */
package com.px;

import com.chen.util.FileLogger;
import com.chen.util.Gzip;
import com.chen.util.IFileLogger;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.LogDataProcess;
import com.chen.util.MapFileLogger;
import com.chen.util.TimeTool;

import java.io.File;

public class LogSwitcher {
    private static final String TAG = "LogSwitcher";
    private static final boolean ENABLE_MAP_FILE_LOG = true;

    private final String firstLogPath;
    private final String logDirPath;
    private String logPath;

    private IFileLogger fileLogger;
    private final boolean logToFile;

    public LogSwitcher(String logDirPath, boolean logToFile, boolean fileLogger, long currentTimeMillis) {
        this.logDirPath = logDirPath;
        this.logToFile = logToFile;
        this.logPath = getLogDirPath(currentTimeMillis);
        this.firstLogPath = logPath;
        if (logToFile) {
            // ENABLE_MAP_FILE_LOG is always true, so the fileLogger flag alone picks FileLogger
            // over MapFileLogger.
            if (fileLogger || !ENABLE_MAP_FILE_LOG) {
                this.fileLogger = new FileLogger(logPath);
            } else {
                this.fileLogger = new MapFileLogger(logPath);
            }
        }
    }

    public String getLogPath() {
        return logPath;
    }

    /**
     * Returns a file path, not a directory: logDir/<date>/<time>.log; a failed mkdirs is only
     * logged and the path is still returned.
     */
    private String getLogDirPath(long ms) {
        File logDirF = new File(new File(this.logDirPath), TimeTool.cnDate(ms));
        if (logToFile && !logDirF.isDirectory()) {
            if (!logDirF.mkdirs()) {
                Log.e("mkdir logDir %s fail", logDirF.getAbsolutePath());
            }
        }
        return new File(logDirF, TimeTool.cnTime(ms) + ".log").getAbsolutePath();
    }

    public void switchLogFile() {
        String preLogPath = logPath;
        this.logPath = getLogDirPath(System.currentTimeMillis());
        if (fileLogger == null) {
            return;
        }
        fileLogger.setNextLogPath(this.logPath);
        // give the logger time to move to the new file before compressing the old one
        IOTool.safeSleep(800);
        Gzip.encryptFile(preLogPath + ".gz", preLogPath, null, 256, true, true);
        Log.d(TAG, "firstLogPath=%s preLogPath=%s", firstLogPath, preLogPath);
    }

    public LogDataProcess getLogger() {
        return fileLogger;
    }
}
