/*
 * Writes each already-encoded record buffer to a log file and flushes it at once. Before every
 * write, FileExistChecker checks that the file still exists, and a missing file is reopened at the
 * same path. After every write, a path queued by setNextLogPath is taken and the logger moves to
 * it, leaving a switch note as the old file's last record. A failed write closes the stream, after
 * which onLog writes nothing.
 */
package com.chen.util;

import java.io.File;
import java.io.FileOutputStream;

public class FileLogger implements IFileLogger {
    private static final String TAG = "FileLogger";
    private FileOutputStream fileOutputStream;
    private File logFile;
    private String nextLogPath = null;
    private final FileExistChecker fileExistChecker = new FileExistChecker();

    /**
     * @param path 日志文件路径
     */
    public FileLogger(String path) {
        openLogOutputStream(path);
    }

    @Override
    public void setNextLogPath(String path) {
        nextLogPath = path;
    }

    public File getLogFile() {
        return logFile;
    }

    @Override
    public boolean onLog(LogData data, byte[] buf, int len) {
        if (fileOutputStream != null) {
            try {
                checkLogFile();
                fileOutputStream.write(buf, 0, len);
                fileOutputStream.flush();
                // Runs after the write, so the current record still lands in the old file.
                switchLogFile();
            } catch (Exception e) {
                e.printStackTrace(System.out);
                onWriteFail();
            }
        }
        return true;
    }

    private void checkLogFile() {
        if (!fileExistChecker.checkLogFile(logFile)) {
            // Parent directories are recreated first, since the whole directory may have been
            // removed.
            logFile.getParentFile().mkdirs();
            final String path = logFile.getAbsolutePath();
            close();
            openLogOutputStream(path);
        }
    }

    private void switchLogFile() {
        if (nextLogPath != null) {
            String path = nextLogPath;
            nextLogPath = null;
            switchLogFile(path);
        }
    }

    private void openLogOutputStream(String path) {
        fileOutputStream = null;
        // Both fields are cleared first, so a null path or a failed open leaves the logger with no
        // file and onLog skips writes.
        logFile = null;
        if (path != null) {
            try {
                File file = new File(path);
                // 62914560 is 60 × 1024 × 1024 bytes; a file larger than 60 MiB is deleted and
                // started fresh, and a smaller one is appended to.
                if (file.exists() && file.length() > 62914560L) {
                    // 大小过大, 清空
                    file.delete();
                }
                this.fileOutputStream = new FileOutputStream(file, true);
                logFile = file;
                // Restarts the check timer, so a newly opened file is not rechecked for 5 s.
                fileExistChecker.onFileCreate();
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }

    /**
     * 关闭日志
     */
    @Override
    public void close() {
        Log.safeClose(fileOutputStream);
        fileOutputStream = null;
    }

    /**
     * 日志文件切换
     */
    private void switchLogFile(String newFilename) {
        try {
            // The old stream is kept so the note can go into it after the new file opens; it is
            // closed even if opening the new path failed.
            FileOutputStream o = this.fileOutputStream;
            openLogOutputStream(newFilename);
            if (o != null) {
                try {
                    LogStream out = new LogStream(2048);
                    out.writeLong(System.currentTimeMillis());
                    // The note is encoded in the same layout as the normal records: time, level,
                    // empty thread name, tag, message.
                    out.writeByte(Log.INFO);
                    out.writeUTF("");
                    out.writeUTF(TAG);
                    out.writeLongUTF("switch logFile to " + newFilename);
                    o.write(out.getBuf(), 0, out.size());
                    o.close();
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }

    }

    protected void onWriteFail() {
        close();
    }
}
