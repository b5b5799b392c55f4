/*
 * Static facade that sends every log call to one lazily created CLog, which runs on a daemon
 * thread and always has the shared ConsoleLogger attached first. The v, d, i, w, e and a methods
 * map to numeric levels 0 to 5, which are also positions in LOG_LEVELS. initLog creates the CLog
 * under the class lock. It is closed either by closeLog or by a shutdown hook, and closeLog can be
 * switched off. Because getClog re-creates the instance, logging after closeLog starts a fresh
 * CLog.
 */
package com.chen.util;

import java.io.Closeable;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Log {
    public static final int ASSERT = 5;
    public static final int DEBUG = 1;
    public static final int ERROR = 4;
    public static final int INFO = 2;
    private static final String TAG = "Log";
    public static final int TRACE = 0;
    public static final int WARRING = 3;
    /**
     * volatile so that methods reading it without the lock, such as addLogger and setSendToSystem,
     * see an instance published inside initLog.
     */
    private static volatile CLog clog = null;
    /**
     * When true, closeLog leaves the current CLog running and logs an error instead.
     */
    private static boolean disableClose = false;
    private static final String[] LOG_LEVELS;
    /**
     * One instance shared by every CLog, so setSendToSystem can switch it on or off by identity.
     */
    private static ConsoleLogger consoleLogger;

    static {
        // Indexed by the level constants, e.g. ERROR = 4 gives "ERROR".
        LOG_LEVELS = new String[]{"TRACE", "DEBUG", "INFO", "WARRING", "ERROR", "ASSERT"};
        Log.consoleLogger = new ConsoleLogger();
    }

    private Log() {
    }

    /**
     * There is no separate verbose level, so v logs at TRACE.
     */
    public static void v(final String tag, final String message) {
        log(TRACE, tag, message);
    }

    public static void v(final String tag, final String message, final Object... args) {
        log(TRACE, tag, message, args);
    }

    /**
     * Throwable overloads go through logException with the stack-trace text rather than the
     * argument-formatting path.
     */
    public static void v(final String tag, final Throwable e) {
        logException(TRACE, tag, CLog.getStackTraceString(e));
    }

    public static void d(final String tag, final String message) {
        log(DEBUG, tag, message);
    }

    public static void d(final String tag, final String message, final Object... argv) {
        log(DEBUG, tag, message, argv);
    }

    public static void d(final String tag, final Throwable e) {
        logException(DEBUG, tag, CLog.getStackTraceString(e));
    }

    public static void i(final String tag, final String message) {
        log(INFO, tag, message);
    }

    public static void i(final String tag, final String message, final Object... args) {
        log(INFO, tag, message, args);
    }

    public static void i(final String tag, final Throwable e) {
        logException(INFO, tag, CLog.getStackTraceString(e));
    }

    public static void w(final String tag, final String message) {
        log(WARRING, tag, message);
    }

    public static void w(final String tag, final String message, final Object... args) {
        log(WARRING, tag, message, args);
    }

    public static void w(final String tag, final Throwable e) {
        logException(WARRING, tag, CLog.getStackTraceString(e));
    }

    /**
     * The message and the stack trace are joined with ':'.
     */
    public static void w(final String tag, final String msg, final Throwable throwable) {
        logException(WARRING, tag, msg + ":" + CLog.getStackTraceString(throwable));
    }

    public static void e(final String tag, final String message) {
        log(ERROR, tag, message);
    }

    public static void e(final String tag, final String message, final Object... args) {
        log(ERROR, tag, message, args);
    }

    public static void e(final String tag, final Throwable e) {
        logException(ERROR, tag, CLog.getStackTraceString(e));
    }

    public static void ed(final String tag, final Throwable e) {
        logException(ERROR, tag, CLog.getStackTraceString(e));
    }

    public static void e(final String tag, final String msg, final Throwable throwable) {
        logException(ERROR, tag, msg + ":" + CLog.getStackTraceString(throwable));
    }

    public static void a(final String tag, final String msg) {
        log(ASSERT, tag, msg);
    }

    public static void a(final String tag, final String msg, final Object... args) {
        log(ASSERT, tag, msg, args);
    }

    public static void a(final String tag, final String msg, final Throwable throwable) {
        logException(ASSERT, tag, msg + ":" + CLog.getStackTraceString(throwable));
    }

    public static void a(final String tag, final Throwable e) {
        logException(ASSERT, tag, CLog.getStackTraceString(e));
    }

    public static void log(final int type, final String tag, final String message) {
        getClog().log(type, tag, message);
    }

    public static void setDisableClose(final boolean disable) {
        Log.disableClose = disable;
    }

    /**
     * The instance is detached under the lock and closed outside it. Returns false only when
     * closing is disabled. The next log call creates a new CLog through getClog.
     */
    public static boolean closeLog() {
        if (!disableClose) {
            final CLog tmp;
            synchronized (Log.class) {
                tmp = clog;
                clog = null;
            }
            if (tmp != null) {
                tmp.closeLog();
            }
            return true;
        } else {
            Log.e(TAG, "closeLog isDisabled");
            return false;
        }
    }

    public static void addLogger(final LogDataProcess logger) {
        // Initializes first so a logger added before any logging is not lost; tmp can still be
        // null if closeLog runs in between.
        initLog();
        final CLog tmp = clog;
        if (tmp != null) {
            tmp.addLogger(logger);
        }
    }

    public static void setSendToSystem(final boolean sendToSystem) {
        // Does not initialize: before initLog, or after closeLog, this call has no effect.
        final CLog tmp = clog;
        if (tmp != null) {
            tmp.setLoggerEnable(Log.consoleLogger, sendToSystem);
        }
    }

    /**
     * logPath is ignored.
     */
    public static void initLog(final String logPath) {
        initLog();
    }

    public static synchronized void initLog() {
        // Idempotent: a second call keeps the existing instance.
        if (clog != null) {
            return;
        }
        final CLog tmp = new CLog();
        clog = tmp;
        tmp.addLogger(Log.consoleLogger);
        final Thread loggerThread = new Thread(tmp);
        // Daemon, so the logger thread does not keep the JVM alive. The shutdown hook closes this
        // specific instance at exit, and each CLog created here registers its own hook. The thread
        // starts only after the consoleLogger and the hook are in place.
        loggerThread.setDaemon(true);
        tmp.setThread(loggerThread);
        java.lang.Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                tmp.closeLog();
            }
        }));
        loggerThread.start();
    }

    /**
     * Only acts when isOpen. The log directory is logPath resolved against the parent of user; a
     * null parent resolves logPath as given. The file is named from the current time in GMT+8,
     * down to milliseconds, plus ".log". E.g. user "/app/run.jar" and logPath "logs" gives
     * "/app/logs/<time>.log".
     */
    public static void initErrLog(final boolean isOpen, final String user, final String logPath) {
        if (isOpen) {
            initLog();
            final long nowMillis = System.currentTimeMillis();
            final File dir = new File(new File(user).getParentFile(), logPath);
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日_HH时mm分ss秒SSS", Locale.CHINA);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            final String logFile = new File(dir, simpleDateFormat.format(new Date(nowMillis)) + ".log").getAbsolutePath();
            getClog().setLoggerEnable(new ExceptionLogger(logFile), true);
        }
    }

    /**
     * Close failures are swallowed and logged at ERROR.
     */
    public static void safeClose(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final Exception e) {
                Log.e("Log", e);
            }
        }
    }

    public static String[] getLogLevels() {
        return Log.LOG_LEVELS;
    }

    /**
     * Shares the Log.class lock with initLog, so the nested call re-enters; every log call passes
     * through this lock.
     */
    private static synchronized CLog getClog() {
        if (clog == null) {
            initLog();
        }
        return clog;
    }

    private static void logException(final int type, final String tag, final String message) {
        getClog().logException(type, tag, message);
    }

    /**
     * Arguments are passed on to CLog for formatting.
     */
    private static void log(final int type, final String tag, final String message, final Object[] argv) {
        getClog().log(type, tag, message, argv);
    }
}
