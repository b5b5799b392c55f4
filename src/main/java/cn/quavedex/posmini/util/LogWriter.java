/*
 * Defines a logging sink that takes a numeric level, a tag and a message, with two sinks: Console,
 * which routes each level to the matching android.util.Log call, and ArrayWriter, which forwards
 * every call to each writer it holds, in array order. Levels run from VERBOSE 0 to FATAL 5 and
 * double as indexes into LEVEL_NAMES. In both classes each method first lets PatchProxy run a
 * registered replacement via changeQuickRedirect and returns early when one handles the call.
 */
package cn.quavedex.posmini.util;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface LogWriter {
    public static final int VERBOSE = 0;
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;
    public static final int FATAL = 5;

    /**
     * Indexed by level value, so the order must match the constants above: LEVEL_NAMES[WARN] is
     * LEVEL_NAMES[3], which is "WARN".
     */
    String[] LEVEL_NAMES = new String[]{
            "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "FATAL"
    };

    /**
     * 写日志
     */
    void write(int level, String tag, String message);

    static LogWriter console() {
        return new LogWriter.Console();
    }

    /**
     * A varargs call such as array(a, b) builds a fresh array, so only a caller who passes an
     * explicit array shares it with the ArrayWriter.
     */
    static LogWriter array(LogWriter... writers) {
        return new LogWriter.ArrayWriter(writers);
    }


    /**
     * 把日志分发给每一个子 writer
     */
    public class ArrayWriter implements LogWriter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the caller's array itself, not a copy; null is accepted and makes write do
         * nothing.
         */
        private LogWriter[] writers;

        public ArrayWriter(LogWriter[] writers) {
            if (PatchProxy.isSupport(new Object[]{writers}, this, changeQuickRedirect, false, "0964ef1845dce386a7c57296c3d34c1b", 6917529027641081856L, new Class[]{LogWriter[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{writers}, this, changeQuickRedirect, false, "0964ef1845dce386a7c57296c3d34c1b", new Class[]{LogWriter[].class}, Void.TYPE);
                return;
            }
            this.writers = writers;
        }

        @Override
        public void write(int level, String tag, String message) {
            if (PatchProxy.isSupport(new Object[]{new Integer(level), tag, message}, this, changeQuickRedirect, false, "58edbbbb1a33d89b21dbdc4f16054d4f", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(level), tag, message}, this, changeQuickRedirect, false, "58edbbbb1a33d89b21dbdc4f16054d4f", new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
                return;
            }
            // A null or empty writer list drops the message. Writers run in array order, and an
            // exception thrown by one ends the loop before the later ones are called.
            if (this.writers != null && this.writers.length != 0) {
                for (LogWriter writer : writers) {
                    writer.write(level, tag, message);
                }

            }

        }
    }

    /**
     * 输出到 Android 系统日志
     */
    public class Console implements LogWriter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Console() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53a8851f223c145b00503848ae27234b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53a8851f223c145b00503848ae27234b", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void write(int level, String tag, String message) {
            if (PatchProxy.isSupport(new Object[]{new Integer(level), tag, message}, this, changeQuickRedirect, false, "c75686f59e6468ad3177e997ad0fe9b8", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(level), tag, message}, this, changeQuickRedirect, false, "c75686f59e6468ad3177e997ad0fe9b8", new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
                return;
            }
            // Levels outside 0 to 5 match no case and are dropped silently; FATAL goes to Log.wtf,
            // Android's call for conditions that should never happen.
            switch (level) {
                case VERBOSE:
                    Log.v(tag, message);
                    break;
                case DEBUG:
                    Log.d(tag, message);
                    break;
                case INFO:
                    Log.i(tag, message);
                    break;
                case WARN:
                    Log.w(tag, message);
                    break;
                case ERROR:
                    Log.e(tag, message);
                    break;
                case FATAL:
                    Log.wtf(tag, message);
                    break;
            }
        }
    }
}
