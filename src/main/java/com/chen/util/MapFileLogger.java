/*
 * Appends binary log records to a file through a 128 KB memory-mapped window that starts at the
 * file's current length. onLog writes each record with writeLog, which moves the window forward
 * whenever the record doesn't fit, so the file is filled in window-sized steps that fileOff
 * tracks. close trims the file back to the bytes actually written. A path set with setNextLogPath
 * is acted on after the next written record: a note about the switch is written, the current file
 * is closed and the new one is opened. If opening or a write fails, buffer stays or becomes null
 * and later records are dropped.
 */
package com.chen.util;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class MapFileLogger implements IFileLogger {
    private static final int LOG_BUF_SIZE = 128 * 1024;
    private static final String TAG = "MapFileLogger";
    private RandomAccessFile randomAccessLogFile;
    private MappedByteBuffer buffer;
    private File logFile;
    private String nextLogPath = null;
    /**
     * File offset at which the current mapped window begins; the next byte goes to fileOff plus
     * buffer.position().
     */
    private long fileOff = 0;
    private final FileExistChecker fileExistChecker = new FileExistChecker();

    public MapFileLogger(String logFilePath) {
        openLogFile(logFilePath);
    }

    /**
     * 设置是否每次写入日志前都要检查日志文件存在。
     * <li>如果没被第三方恶意删除日志可以关闭此功能
     */
    public MapFileLogger setFileCheck(boolean check) {
        fileExistChecker.setFileCheck(check);
        return this;
    }

    private void logException(Exception ex) {
        ex.printStackTrace(System.out);
    }

    @Override
    public void setNextLogPath(String nextLogPath) {
        this.nextLogPath = nextLogPath;
    }

    public File getLogFile() {
        return logFile;
    }

    @Override
    public boolean onLog(LogData logEvent, byte[] data, int len) {
        // While no file is open, records are dropped, yet true is still returned.
        if (buffer != null) {
            writeLog(data, len);
            // A pending switch only happens after a record has been written, so the record that
            // triggered it lands in the old file.
            switchLogFile();
        }
        return true;
    }

    private void writeLog(byte[] data, int len) {
        try {
            if (buffer == null) {
                return;
            }
            checkLogFile();
            int position = buffer.position();
            // Example: at position 120 KB, a 10 KB record doesn't fit in 128 KB, so the window is
            // moved to start at fileOff + 120 KB and the record is written at position 0.
            if (len > LOG_BUF_SIZE - position) {
                swapBuf(position);
            }
            // 如果日志超过缓冲区大小，就分多次写入
            if (len > LOG_BUF_SIZE) {
                writeBigLog(data, len);
            } else {
                buffer.put(data, 0, len);
            }
        } catch (Exception ex) {
            logException(ex);
            // Any failure, including the RuntimeException from swapBuf, closes the file, so later
            // records are dropped until a switch opens a new one.
            onWriteFail();
        }
    }

    private void checkLogFile() {
        // The file is reopened at the same path, and openLogBuffer maps from the new file's
        // length, so writing resumes at the end of whatever file now exists there.
        if (!fileExistChecker.checkLogFile(logFile)) {
            //文件已经被误删了，尝试恢复
            logFile.getParentFile().mkdirs();
            String logFilePath = logFile.getAbsolutePath();
            close();
            openLogFile(logFilePath);
        }
    }

    private void writeBigLog(byte[] data, int len) {
        int i = 0;
        while (len > 0) {
            // 最后一次可能不是整倍数，小于LOG_BUF_SIZE
            int l = Math.min(len, LOG_BUF_SIZE);
            buffer.put(data, i, l);
            i += l;
            len -= l;
            // Example: a 300 KB record is written as 128 KB, 128 KB and 44 KB; the window moves
            // after each full chunk, and the last 44 KB stays in the new window.
            if (l == LOG_BUF_SIZE) {
                // 日志缓冲区不够，需要切换缓冲区
                swapBuf(buffer.position());
            }
        }
    }

    private void swapBuf(int position) {
        // At position 0 the current window is still empty, so it is kept rather than remapped.
        if (position > 0 && randomAccessLogFile != null) {
            try {
                MappedByteBuffer next = randomAccessLogFile
                        .getChannel()
                        .map(FileChannel.MapMode.READ_WRITE, fileOff + position,
                                LOG_BUF_SIZE);
                // fileOff advances only after the new mapping succeeds, so a failed map leaves the
                // offset and the old buffer together.
                fileOff += position;
                // Unmaps the old window right away instead of waiting for garbage collection.
                clean(buffer);
                buffer = next;
            } catch (Exception ex) {
                logException(ex);
                throw new RuntimeException(ex);
            }
        }
    }

    private void switchLogFile() {
        String nextPath = nextLogPath;
        if (nextPath != null) {
            nextLogPath = null;
            switchLogFile(nextPath);
        }
    }

    private void openLogFile(String logFilePath) {
        buffer = null;
        logFile = null;
        randomAccessLogFile = null;
        if (logFilePath == null) return;
        try {
            File file = new File(logFilePath);
            // Files above 60 MB are removed before opening, so appending starts again from an
            // empty file.
            if (file.exists() && file.length() > 60 * 1024 * 1024) {
                //60M的文件直接删除
                file.delete();
            }

            randomAccessLogFile = new RandomAccessFile(file, "rw");
            openLogBuffer(file);
        } catch (Exception ex) {
            logException(ex);
        }
    }

    private void openLogBuffer(File logFile) {
        try {
            // Mapping past the end of the file grows it, so each window adds 128 KB of file length
            // until close trims it.
            fileOff = randomAccessLogFile.length();
            buffer = randomAccessLogFile.getChannel().map(
                    FileChannel.MapMode.READ_WRITE, fileOff, LOG_BUF_SIZE);
            this.logFile = logFile;
            fileExistChecker.onFileCreate();//成功打开文件之后才设置这个标记。所以这个和close()里面logFile变量是成对维护。
        } catch (Exception ex) {
            logException(ex);
            Log.safeClose(randomAccessLogFile);
            randomAccessLogFile = null;
        }
    }

    /**
     * Calls the buffer's cleaner through reflection to release the mapping; any failure is only
     * logged and the mapping is left to the garbage collector.
     */
    private static void clean(final Object buffer) {
        if (buffer == null) return;
        try {
            Method getCleanerMethod = buffer.getClass().getMethod("cleaner");
            getCleanerMethod.setAccessible(true);
            Object cleaner = getCleanerMethod.invoke(buffer);
            if (cleaner != null) {
                Method cleanMethod = cleaner.getClass().getDeclaredMethod(
                        "clean");
                cleanMethod.invoke(cleaner);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    @Override
    public synchronized void close() {
        try {
            if (this.buffer != null && randomAccessLogFile != null) {
                try {
                    // Real data length is the window start plus bytes written; setLength drops the
                    // unused tail of the last window.
                    long originalFileSize = fileOff + this.buffer.position();
                    clean(this.buffer);
                    randomAccessLogFile.setLength(originalFileSize);
                } catch (Exception ex) {
                    logException(ex);
                }
            }
        } finally {
            // Resets every field even if trimming failed, so a later openLogFile starts from a
            // known state.
            Log.safeClose(randomAccessLogFile);
            randomAccessLogFile = null;
            this.buffer = null;
            this.logFile = null;
            fileOff = 0;
        }
    }

    private void switchLogFile(String logFilePath) {
        try {
            // 将切换日志记录到当前日志文件
            if (buffer != null) {
                // The switch note is written through writeLog, so it takes the same window
                // handling as any other record.
                LogStream s = new LogStream(2 * 1024);
                s.writeLong(System.currentTimeMillis()); // 时间
                s.writeByte(2); // 级别
                s.writeUTF(""); // 空
                s.writeUTF(TAG);
                s.writeLongUTF("switch logFile to " + logFilePath);
                writeLog(s.getBuf(), s.size());
            }
            // 关闭文件
            this.close();
        } catch (Throwable ex) {
            Log.e(TAG, ex);
        }
        // Runs even if writing the note or closing failed.
        openLogFile(logFilePath);
    }

    protected void onWriteFail() {
        this.close();
    }
}
