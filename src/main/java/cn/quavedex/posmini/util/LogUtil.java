/*
 * Static logging front end that maps each call to a numeric priority from 0 to 5 and hands it to a
 * replaceable LogWriter. The letter methods v, d, i, w, e and a pass priorities 0 through 5 to
 * log. The logE, logI and logD overloads take a tag string, an object whose simple class name
 * becomes the tag, or no tag, and forward to e, i or d. log drops a message when its priority is
 * out of range, below the current level, or when no writer is set. init and setLogLevel change the
 * shared static state, which every later call reads.
 */
package cn.quavedex.posmini.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Minimum priority that log lets through. It starts at 0, so by default priorities 0 to 5 are
     * all written.
     */
    private static int logLevel;
    /**
     * Destination for every message that passes the filter. It starts as the console writer; init
     * replaces it, and setting it to null silences all logging.
     */
    private static LogWriter writer;
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "470ad758bbc0f7265d4918d1da1ca863", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "470ad758bbc0f7265d4918d1da1ca863", new Class[0], Void.TYPE);
        } else {
            logLevel = 0;
            writer = LogWriter.console();
        }
    }
    public LogUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48afb57451f119287425824363a8635c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48afb57451f119287425824363a8635c", new Class[0], Void.TYPE);
        }
    }
    /**
     * Sends a null tag on to e, and from there to the writer.
     */
    public static void logE(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "4dd4d540b00df94b8250b554a0c5df49", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "4dd4d540b00df94b8250b554a0c5df49", new Class[]{String.class}, Void.TYPE);
        } else {
            e(null, msg);
        }
    }
    /**
     * The tag is the simple class name of the argument. A null object throws NullPointerException
     * at getClass before anything is logged.
     */
    public static void logE(Object object, String msg) {
        if (PatchProxy.isSupport(new Object[]{object, msg}, null, changeQuickRedirect, true, "c4614fe6141c81ce42cf79f9ede5c544", 4611686018427387904L, new Class[]{Object.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object, msg}, null, changeQuickRedirect, true, "c4614fe6141c81ce42cf79f9ede5c544", new Class[]{Object.class, String.class}, Void.TYPE);
        } else {
            e(object.getClass().getSimpleName(), msg);
        }
    }
    /**
     * A String first argument picks this overload, not the Object one, because String is more
     * specific. A string tag is used as written instead of becoming "String". A literal null also
     * resolves here.
     */
    public static void logE(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "1870ff1b3fb394386b1eb4e0ae3b0e68", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "1870ff1b3fb394386b1eb4e0ae3b0e68", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            e(tag, msg);
        }
    }
    /**
     * The first argument is used as the tag, even though it is named like a message.
     * JournalUpload's logI(TAG, ...) call resolves here.
     */
    public static void logI(String msg, String msg2) {
        if (PatchProxy.isSupport(new Object[]{msg, msg2}, null, changeQuickRedirect, true, "c624d078227f285e57bea9a4d5e2d091", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, msg2}, null, changeQuickRedirect, true, "c624d078227f285e57bea9a4d5e2d091", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            i(msg, msg2);
        }
    }
    public static void logI(Object object, String msg) {
        if (PatchProxy.isSupport(new Object[]{object, msg}, null, changeQuickRedirect, true, "37f99a3c0f533f12fd8174fc645a532b", 4611686018427387904L, new Class[]{Object.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object, msg}, null, changeQuickRedirect, true, "37f99a3c0f533f12fd8174fc645a532b", new Class[]{Object.class, String.class}, Void.TYPE);
        } else {
            i(object.getClass().getSimpleName(), msg);
        }
    }
    public static void logI(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "99d5dfd2bf68280640d58c3614ade9f1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "99d5dfd2bf68280640d58c3614ade9f1", new Class[]{String.class}, Void.TYPE);
        } else {
            i(null, msg);
        }
    }
    public static void logD(String msg, String msg2) {
        if (PatchProxy.isSupport(new Object[]{msg, msg2}, null, changeQuickRedirect, true, "1e540ee1addef50e7ba9e561547a6ce3", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, msg2}, null, changeQuickRedirect, true, "1e540ee1addef50e7ba9e561547a6ce3", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            d(msg, msg2);
        }
    }
    public static void logD(Object object, String msg) {
        if (PatchProxy.isSupport(new Object[]{object, msg}, null, changeQuickRedirect, true, "78cc2d1fcf0202f3b74aed87f8776990", 4611686018427387904L, new Class[]{Object.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object, msg}, null, changeQuickRedirect, true, "78cc2d1fcf0202f3b74aed87f8776990", new Class[]{Object.class, String.class}, Void.TYPE);
        } else {
            d(object.getClass().getSimpleName(), msg);
        }
    }
    public static void logD(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "1fd3c54f8f9609e03cb13b4f41e26502", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "1fd3c54f8f9609e03cb13b4f41e26502", new Class[]{String.class}, Void.TYPE);
        } else {
            d(null, msg);
        }
    }
    /**
     * Replaces the writer for all later calls from every thread. The assignment has no
     * synchronization.
     */
    public static void init(LogWriter writer) {
        if (PatchProxy.isSupport(new Object[]{writer}, null, changeQuickRedirect, true, "29d966db0d71d8e5310dc58376cd9af4", 4611686018427387904L, new Class[]{LogWriter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{writer}, null, changeQuickRedirect, true, "29d966db0d71d8e5310dc58376cd9af4", new Class[]{LogWriter.class}, Void.TYPE);
        } else {
            LogUtil.writer = writer;
        }
    }
    /**
     * No range check. For example, level 3 drops v, d and i but keeps w, e and a; level 6 or
     * higher drops everything; a negative level lets 0 to 5 through.
     */
    public static void setLogLevel(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, null, changeQuickRedirect, true, "2754de0c41e74e6c87753eab575ce2d3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(level)}, null, changeQuickRedirect, true, "2754de0c41e74e6c87753eab575ce2d3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            logLevel = level;
        }
    }
    /**
     * Priority 0, the lowest, so it is the first to be dropped when logLevel is raised.
     */
    public static void v(String tag, String log) {
        if (PatchProxy.isSupport(new Object[]{tag, log}, null, changeQuickRedirect, true, "75b32f16f78ae402e0df5a5b51805442", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, log}, null, changeQuickRedirect, true, "75b32f16f78ae402e0df5a5b51805442", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            log(0, tag, log);
        }
    }
    public static void d(String tag, String log) {
        if (PatchProxy.isSupport(new Object[]{tag, log}, null, changeQuickRedirect, true, "f2e9d7fbc2253c6150e6c99e9f729dd5", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, log}, null, changeQuickRedirect, true, "f2e9d7fbc2253c6150e6c99e9f729dd5", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            log(1, tag, log);
        }
    }
    public static void i(String tag, String log) {
        if (PatchProxy.isSupport(new Object[]{tag, log}, null, changeQuickRedirect, true, "e09a0c29e16c4bf8f1c444f27726bc35", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, log}, null, changeQuickRedirect, true, "e09a0c29e16c4bf8f1c444f27726bc35", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            log(2, tag, log);
        }
    }
    public static void w(String tag, String log) {
        if (PatchProxy.isSupport(new Object[]{tag, log}, null, changeQuickRedirect, true, "4fcd9b29fdd11053dd5b656826b3f560", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, log}, null, changeQuickRedirect, true, "4fcd9b29fdd11053dd5b656826b3f560", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            log(3, tag, log);
        }
    }
    public static void e(String tag, String log) {
        if (PatchProxy.isSupport(new Object[]{tag, log}, null, changeQuickRedirect, true, "6a40a8c4a5af285999d84876a67dd337", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, log}, null, changeQuickRedirect, true, "6a40a8c4a5af285999d84876a67dd337", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            log(4, tag, log);
        }
    }
    /**
     * Priority 5, the highest, so it is the last to be dropped; only a level above 5 filters it
     * out.
     */
    public static void a(String tag, String log) {
        if (PatchProxy.isSupport(new Object[]{tag, log}, null, changeQuickRedirect, true, "e8464badc3dd409bd8ccb133a4591296", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, log}, null, changeQuickRedirect, true, "e8464badc3dd409bd8ccb133a4591296", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            log(5, tag, log);
        }
    }
    /**
     * Single exit point for all overloads, which is why filtering happens only here. For example,
     * with logLevel 2, d(tag, msg) brings priority 1 and is dropped, while e(tag, msg) brings 4
     * and is written.
     */
    private static void log(int priority, String tag, String log) {
        if (PatchProxy.isSupport(new Object[]{new Integer(priority), tag, log}, null, changeQuickRedirect, true, "cef8881aaa7e1b5203e0992673c54a13", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(priority), tag, log}, null, changeQuickRedirect, true, "cef8881aaa7e1b5203e0992673c54a13", new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
        } else if (priority >= 0 && priority <= 5 && priority >= logLevel && writer != null) {
            // The tag may be null here, as the no-tag overloads pass it through unchanged, so each
            // writer receives null tags as they are.
            writer.write(priority, tag, log);
        }
    }
}
