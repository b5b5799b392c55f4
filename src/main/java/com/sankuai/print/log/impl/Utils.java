/*
 * Static helpers for the logging implementation: string checks and comparison, turning throwables
 * and arrays into text, null checks, directory creation and deletion, mapping level numbers to
 * names, and closing streams without throwing. Every method first asks PatchProxy, through
 * changeQuickRedirect, whether a redirect is installed for it; if so, it returns the dispatched
 * result instead of running its own body. The methods share no state except LOGGER, which
 * deleteDir uses to record each path it is about to delete.
 */
package com.sankuai.print.log.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;
import com.sankuai.print.log.event.Level;

import java.io.Closeable;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;

public final class Utils {

    public Utils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "299a1aca98b03bf0893ba7b82508e81a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "299a1aca98b03bf0893ba7b82508e81a", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * Obtained from LoggerFactory when Utils is initialized; in this class only deleteDir uses it.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("Utils");

    /**
     * @param str empty or null str
     * @return is null or empty
     */
    public static boolean isEmpty(CharSequence str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "01e2a1fec914e9b37d907fc74fa389aa", 4611686018427387904L, new Class[]{CharSequence.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "01e2a1fec914e9b37d907fc74fa389aa", new Class[]{CharSequence.class}, Boolean.TYPE)).booleanValue();
        }
        // Null counts as empty, so isEmpty(null) and isEmpty("") are both true, while " " (one
        // space, length 1) is false.
        return str == null || str.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (PatchProxy.isSupport(new Object[]{a, b}, null, changeQuickRedirect, true, "b82c4817ca0af8c5b2851b197a81856e", 4611686018427387904L, new Class[]{CharSequence.class, CharSequence.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{a, b}, null, changeQuickRedirect, true, "b82c4817ca0af8c5b2851b197a81856e", new Class[]{CharSequence.class, CharSequence.class}, Boolean.TYPE)).booleanValue();
        }
        // The same reference, including both being null, is equal without any further checks.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Different lengths rule out equality early; for example, "ab" against "abc" returns false
        // here.
        int length = a.length();
        if (length != b.length()) {
            return false;
        }
        // When both are Strings, String.equals decides. Any other mix of CharSequence types is
        // compared char by char, so a StringBuilder holding "ab" and the String "ab" count as
        // equal.
        if ((a instanceof String) && (b instanceof String)) {
            return a.equals(b);
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the string representation of a throwable's stack trace.
     *
     * @param throwable the tracable object
     * @return string
     */
    public static String getStackTraceString(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "13d4a37e39a200e2443ca67eb9147a84", 4611686018427387904L, new Class[]{Throwable.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "13d4a37e39a200e2443ca67eb9147a84", new Class[]{Throwable.class}, String.class);
        }
        // A null throwable gives an empty string rather than an exception.
        if (null == throwable) {
            return "";
        }

        Throwable t = throwable;
        // Walks the cause chain, and if any link is an UnknownHostException the whole trace is
        // suppressed. For example, a RuntimeException caused by an UnknownHostException yields "".
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        // Flushing the PrintWriter pushes any buffered text into the StringWriter before it is
        // read.
        pw.flush();
        return sw.toString();
    }

    /**
     * use {@link java.util.Arrays#deepToString} if obj is advanced array
     *
     * @param obj any obj
     * @return obj string format
     */
    public static String toString(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "42bb121405cd2e0803656d4145c977f6", 4611686018427387904L, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "42bb121405cd2e0803656d4145c977f6", new Class[]{Object.class}, String.class);
        }
        // A null argument returns the text "null", as String.valueOf would, rather than throwing.
        if (null == obj) {
            return "null";
        }

        // Arrays are checked type by type because each primitive array type needs its own
        // Arrays.toString overload; for example, new int[]{1, 2} gives "[1, 2]".
        if (obj.getClass().isArray()) {
            if (obj instanceof boolean[]) {
                return Arrays.toString((boolean[]) obj);
            } else if (obj instanceof byte[]) {
                return Arrays.toString((byte[]) obj);
            } else if (obj instanceof char[]) {
                return Arrays.toString((char[]) obj);
            } else if (obj instanceof short[]) {
                return Arrays.toString((short[]) obj);
            } else if (obj instanceof int[]) {
                return Arrays.toString((int[]) obj);
            } else if (obj instanceof long[]) {
                return Arrays.toString((long[]) obj);
            } else if (obj instanceof float[]) {
                return Arrays.toString((float[]) obj);
            } else if (obj instanceof double[]) {
                return Arrays.toString((double[]) obj);
            } else if (obj instanceof Object[]) {
                // Object arrays go through deepToString, so nested arrays are expanded too: new
                // Object[]{new int[]{1}} gives "[[1]]".
                return Arrays.deepToString((Object[]) obj);
            } else {
                // Reached only if an array matches none of the eight primitive kinds and is not an
                // Object[]; every Java array type falls into one of those groups.
                return "Couldn't find a correct type for the object";
            }
        }
        return obj.toString();
    }

    public static <T> T checkNotNull(T arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, null, changeQuickRedirect, true, "5d8357894daaf9af8531b58641ae9cc9", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{arg}, null, changeQuickRedirect, true, "5d8357894daaf9af8531b58641ae9cc9", new Class[]{Object.class}, Object.class);
        }
        // Throws a NullPointerException with no message; otherwise it returns arg unchanged, so
        // the call can be used inline.
        if (arg == null) {
            throw new NullPointerException();
        }
        return arg;
    }

    /**
     * Create a dir for the given file if its parent directory doesn't exist.
     *
     * @param file the file to create the parent dir for
     * @return true if the parent dir exists
     */
    public static boolean createMissingParentDirectories(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, "16a9a1e6cad34f46d7eee448c3da3512", 4611686018427387904L, new Class[]{File.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, "16a9a1e6cad34f46d7eee448c3da3512", new Class[]{File.class}, Boolean.TYPE)).booleanValue();
        }
        // A path with no parent component, such as a bare name "a.log", has nothing to create and
        // counts as success.
        File parent = file.getParentFile();
        if (parent == null) {
            return true;
        }
        // The mkdirs result is ignored and success is judged by exists(), so a parent that already
        // existed, or was created elsewhere in the meantime, still yields true.
        parent.mkdirs();
        return parent.exists();
    }

    /**
     * 创建目录
     */
    public static void mkdirs(File dir) {
        if (PatchProxy.isSupport(new Object[]{dir}, null, changeQuickRedirect, true, "f717298536e7b2f9b7cad4f42c267d5f", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dir}, null, changeQuickRedirect, true, "f717298536e7b2f9b7cad4f42c267d5f", new Class[]{File.class}, Void.TYPE);
            return;
        }
        // Does nothing when dir already exists. A failed mkdirs is only printed to standard
        // output, not thrown, so the caller cannot tell from this method whether the directory
        // exists.
        if (!dir.exists() && !dir.mkdirs()) {
            System.out.println(String.format("make dir failed %s", dir.getName()));
        }
    }

    public static String getLevelName(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, null, changeQuickRedirect, true, "c8badaecc869405a4051232245acc663", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(level)}, null, changeQuickRedirect, true, "c8badaecc869405a4051232245acc663", new Class[]{Integer.TYPE}, String.class);
        } else if (level == Level.DEBUG.toInt()) {
            return "DEBUG";
        } else if (level == Level.INFO.toInt()) {
            return "INFO";
        } else if (level == Level.TRACE.toInt()) {
            return "TRACE";
        } else if (level == Level.WARN.toInt()) {
            return "WARN";
        } else if (level == Level.ERROR.toInt()) {
            return "ERROR";
        }
        return "" + level;
    }

    public static void close(Closeable stream) {
        if (PatchProxy.isSupport(new Object[]{stream}, null, changeQuickRedirect, true, "9965e46c8845e5b94b83ce0b46be5138", 4611686018427387904L, new Class[]{Closeable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stream}, null, changeQuickRedirect, true, "9965e46c8845e5b94b83ce0b46be5138", new Class[]{Closeable.class}, Void.TYPE);
        } else if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除空目录
     *
     * @param dir 将要删除的文件目录
     */
    public static void doDeleteEmptyDir(String dir) {
        if (PatchProxy.isSupport(new Object[]{dir}, null, changeQuickRedirect, true, "bcd545f37e4ddfbe175420c18491a933", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dir}, null, changeQuickRedirect, true, "bcd545f37e4ddfbe175420c18491a933", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // File.delete removes a directory only when it is empty, so a non-empty dir is reported as
        // failed and left in place. The outcome goes only to standard output.
        boolean success = (new File(dir)).delete();
        if (success) {
            System.out.println("Successfully deleted empty directory: " + dir);
        } else {
            System.out.println("Failed to delete empty directory: " + dir);
        }
    }

    public static boolean deleteDir(File dir) {
        if (PatchProxy.isSupport(new Object[]{dir}, null, changeQuickRedirect, true, "6ca1105d9f428cfbbb63a46fd26fb12f", 4611686018427387904L, new Class[]{File.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dir}, null, changeQuickRedirect, true, "6ca1105d9f428cfbbb63a46fd26fb12f", new Class[]{File.class}, Boolean.TYPE)).booleanValue();
        }
        // Logs every path before deleting it, including each file and subdirectory reached through
        // the recursion.
        LOGGER.info("delete dir {}", dir.getAbsolutePath());
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // Works depth-first: each child, file or directory, is deleted recursively before the
            // directory itself. The first failure stops the walk and returns false, leaving the
            // remaining children in place.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // For a plain file this is a single delete; for a directory it can succeed only after all
        // of its children are gone.
        return dir.delete();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
