/*
 * A log sink that appends only records flagged as exceptions to a text file, one line per record
 * with time, level name, tag, thread id and name, and message. The constructor creates missing
 * parent directories and opens the file for appending; isOk tells whether that open succeeded.
 * Each instance reuses one StringBuilder and one SimpleDateFormat for every line, so calls on the
 * same instance must not overlap.
 */
package com.chen.util;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ExceptionLogger implements LogDataProcess {
    private static final String TAG = "ExceptionLogger";
    private FileOutputStream fileOutputStream;
    private final StringBuilder sb = new StringBuilder();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    public ExceptionLogger(String logPath) {
        File f = new File(logPath);
        File dir = f.getParentFile();
        // logPath must include a parent directory, since dir is dereferenced directly.
        if (!dir.isDirectory()) {
            boolean ret = dir.mkdirs();
            Log.i(TAG, "mkdirRet=%s", ret);
        }
        try {
            fileOutputStream = new FileOutputStream(f, true);
            // 设置时区
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    @Override
    public boolean onLog(LogData data, byte[] buf, int len) {
        // Records without the exception flag are skipped, and the result is true either way.
        if (data.exception) {
            log(data.time, data.threadName, data.threadId, data.type, data.tag, data.msg);
        }
        return true;
    }

    public boolean isOk() {
        return fileOutputStream != null;
    }

    @Override
    public void close() {
        Log.safeClose(fileOutputStream);
        fileOutputStream = null;
    }

    public void log(
        long time,
        String threadName,
        long threadId,
        int level,
        String tag,
        String msg
    ) {
        sb.setLength(0);
        // With tag Net, level ERROR and thread 12 named main, a line reads
        // <time>|ERROR|Net:12(main) <msg>, with the time printed in GMT+08:00.
        sb.append(dateFormat.format(new Date(time)))
            .append('|')
            .append(getLevelStr(level))
            .append('|')
            .append(tag)
            .append(':').append(threadId).append('(').append(threadName).append(')')
            .append(' ')
            .append(msg).append('\n');
        try {
            // After close() or a failed open the stream is null, so the write throws and the line
            // is dropped silently.
            fileOutputStream.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // 主动忽略
        }
    }

    static String getLevelStr(int level) {
        // Levels DEBUG to ASSERT map to names; any other value, including TRACE, prints as TRACE.
        switch (level) {
        case Log.DEBUG:
            return "DEBUG";
        case Log.INFO:
            return "INFO";
        case Log.WARRING:
            return "WARN";
        case Log.ERROR:
            return "ERROR";
        case Log.ASSERT:
            return "A_ERROR";
        default:
            return "TRACE";
        }
    }
}
