/*
 * Funnels the trace, debug, info, warn and error calls of a logger into one abstract onLog
 * callback that subclasses implement. Each public method with a body first asks
 * PatchProxy.isSupport whether the call should be redirected; if it should, the arguments go to
 * PatchProxy.accessDispatch and the method's own body is skipped. Otherwise, plain messages and
 * message-with-throwable calls go to log, while format-and-arguments calls go to formatAndLog,
 * which builds the text with MessageFormatter.arrayFormat. Both paths check isLoggable and then
 * pass through logInternal, which appends any stack trace and calls onLog with the level, the
 * stored name and the final text. Exceptions raised anywhere on that path are caught and printed.
 */
package com.sankuai.print.log.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.print.log.event.Level;
import com.sankuai.print.log.helpers.FormattingTuple;
import com.sankuai.print.log.helpers.MarkerIgnoringBase;
import com.sankuai.print.log.helpers.MessageFormatter;

public abstract class AbstractLoggerAdapter extends MarkerIgnoringBase {
    /**
     * Shared by every instance and handed to each PatchProxy.isSupport and accessDispatch call;
     * this class reads it but never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed serialization id; changing it makes instances serialized with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1227274521521287937L;

    /**
     * Stores the logger name that logInternal passes to onLog with every message from this
     * instance.
     */
    public AbstractLoggerAdapter(String name) {
        // When isSupport returns true, the argument goes to accessDispatch and the constructor
        // returns before name is assigned, so on that path the assignment below does not run.
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "f12afd7bc1808c94cf8e75f8c545e2d8", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "f12afd7bc1808c94cf8e75f8c545e2d8", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.name = name;
    }

    /**
     * Answers through isLoggable, which returns true for every level, so this and the other
     * enabled checks report true unless the call is redirected.
     */
    public boolean isTraceEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20eb77a816b8ccffe346df0276fa4be8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            // The redirected result comes back boxed and is unboxed here; a null result would
            // throw NullPointerException at this unboxing.
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20eb77a816b8ccffe346df0276fa4be8", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return isLoggable(Level.TRACE);
    }

    /**
     * Sends the text straight to log with no throwable; log never runs MessageFormatter, so any
     * placeholder text in msg reaches onLog exactly as written.
     */
    public void trace(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "d90ee243568ef979630a6d4d9959b3cb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "d90ee243568ef979630a6d4d9959b3cb", new Class[]{String.class}, Void.TYPE);
            return;
        }
        log(Level.TRACE, msg, null);
    }

    /**
     * The single Object argument is wrapped by Java varargs into a one-element array for
     * formatAndLog, so it is not spread even when the runtime value is itself an array.
     */
    public void trace(String format, Object arg) {
        if (PatchProxy.isSupport(new Object[]{format, arg}, this, changeQuickRedirect, false, "bd41e8db089afb957d89fff7ca1bdd9e", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arg}, this, changeQuickRedirect, false, "bd41e8db089afb957d89fff7ca1bdd9e", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.TRACE, format, arg);
    }

    /**
     * Written as if/else rather than an early return, with the same effect: a redirected call
     * never formats. Otherwise the two arguments become a two-element array for formatAndLog.
     */
    public void trace(String format, Object arg1, Object arg2) {
        if (PatchProxy.isSupport(new Object[]{format, arg1, arg2}, this, changeQuickRedirect, false, "d8266be5e9d558e3acf47a54a76bc0e3", 4611686018427387904L, new Class[]{String.class, Object.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arg1, arg2}, this, changeQuickRedirect, false, "d8266be5e9d558e3acf47a54a76bc0e3", new Class[]{String.class, Object.class, Object.class}, Void.TYPE);
        } else {
            formatAndLog(Level.TRACE, format, arg1, arg2);
        }
    }

    /**
     * The caller's array is passed on as the varargs array itself rather than rebuilt, so
     * arrayFormat sees the caller's elements; a null array reaches arrayFormat as null.
     */
    public void trace(String format, Object... arguments) {
        if (PatchProxy.isSupport(new Object[]{format, arguments}, this, changeQuickRedirect, false, "050acf8a1fedaf1328f3c70db04d5993", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arguments}, this, changeQuickRedirect, false, "050acf8a1fedaf1328f3c70db04d5993", new Class[]{String.class, Object[].class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.TRACE, format, arguments);
    }

    /**
     * A non-null t has its stack trace appended under msg by logInternal; a null t gives the same
     * output as trace(msg).
     */
    public void trace(String msg, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{msg, t}, this, changeQuickRedirect, false, "2aa792f7e24a158c84b5c0a10bb23bcb", 4611686018427387904L, new Class[]{String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, t}, this, changeQuickRedirect, false, "2aa792f7e24a158c84b5c0a10bb23bcb", new Class[]{String.class, Throwable.class}, Void.TYPE);
            return;
        }
        log(Level.TRACE, msg, t);
    }

    /**
     * Same as isTraceEnabled: true for any level through isLoggable.
     */
    public boolean isDebugEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d1ca4440cc70a8fded98da732fef421", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d1ca4440cc70a8fded98da732fef421", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return isLoggable(Level.DEBUG);
    }

    /**
     * The debug overloads mirror the trace ones one for one and differ only in passing
     * Level.DEBUG.
     */
    public void debug(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "9726b06e520b1b2c6a948865e211cfbc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "9726b06e520b1b2c6a948865e211cfbc", new Class[]{String.class}, Void.TYPE);
            return;
        }
        log(Level.DEBUG, msg, null);
    }

    /**
     * One argument wrapped into a one-element array, as in the matching trace overload.
     */
    public void debug(String format, Object arg) {
        if (PatchProxy.isSupport(new Object[]{format, arg}, this, changeQuickRedirect, false, "b675807cbff484ed341373a0164f99c1", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arg}, this, changeQuickRedirect, false, "b675807cbff484ed341373a0164f99c1", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.DEBUG, format, arg);
    }

    public void debug(String format, Object arg1, Object arg2) {
        if (PatchProxy.isSupport(new Object[]{format, arg1, arg2}, this, changeQuickRedirect, false, "c62843ec926fd7ef42d1a43036d5221b", 4611686018427387904L, new Class[]{String.class, Object.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arg1, arg2}, this, changeQuickRedirect, false, "c62843ec926fd7ef42d1a43036d5221b", new Class[]{String.class, Object.class, Object.class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.DEBUG, format, arg1, arg2);
    }

    /**
     * The array is forwarded as the varargs parameter, so its elements are the format arguments.
     */
    public void debug(String format, Object... arguments) {
        if (PatchProxy.isSupport(new Object[]{format, arguments}, this, changeQuickRedirect, false, "4286eb006d6aca51069dee9dfba05ab1", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arguments}, this, changeQuickRedirect, false, "4286eb006d6aca51069dee9dfba05ab1", new Class[]{String.class, Object[].class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.DEBUG, format, arguments);
    }

    /**
     * Stack trace of t, if any, is appended below msg before onLog sees it.
     */
    public void debug(String msg, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{msg, t}, this, changeQuickRedirect, false, "ec17ddd2a02ee9f9fe2ff2c8278fea6e", 4611686018427387904L, new Class[]{String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, t}, this, changeQuickRedirect, false, "ec17ddd2a02ee9f9fe2ff2c8278fea6e", new Class[]{String.class, Throwable.class}, Void.TYPE);
            return;
        }
        log(Level.DEBUG, msg, t);
    }

    /**
     * True for every level because isLoggable ignores its argument.
     */
    public boolean isInfoEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70d9b9a5359ba3367675800b4ee0c17d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70d9b9a5359ba3367675800b4ee0c17d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return isLoggable(Level.INFO);
    }

    /**
     * The info overloads follow the same routing as trace and debug, passing Level.INFO.
     */
    public void info(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "d8ebaf137990a64fd4762b59ea2cc7d3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "d8ebaf137990a64fd4762b59ea2cc7d3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        log(Level.INFO, msg, null);
    }

    public void info(String format, Object arg) {
        if (PatchProxy.isSupport(new Object[]{format, arg}, this, changeQuickRedirect, false, "2673c3d1f9606176f5d607a1e542930d", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arg}, this, changeQuickRedirect, false, "2673c3d1f9606176f5d607a1e542930d", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.INFO, format, arg);
    }

    public void info(String format, Object arg1, Object arg2) {
        if (PatchProxy.isSupport(new Object[]{format, arg1, arg2}, this, changeQuickRedirect, false, "658e5efce50eab6ea59bfbb717500cd5", 4611686018427387904L, new Class[]{String.class, Object.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arg1, arg2}, this, changeQuickRedirect, false, "658e5efce50eab6ea59bfbb717500cd5", new Class[]{String.class, Object.class, Object.class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.INFO, format, arg1, arg2);
    }

    /**
     * A caller's array is forwarded as is to formatAndLog.
     */
    public void info(String format, Object... arguments) {
        if (PatchProxy.isSupport(new Object[]{format, arguments}, this, changeQuickRedirect, false, "1fb1d10eb20628cd843b6b47f1b51453", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arguments}, this, changeQuickRedirect, false, "1fb1d10eb20628cd843b6b47f1b51453", new Class[]{String.class, Object[].class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.INFO, format, arguments);
    }

    public void info(String msg, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{msg, t}, this, changeQuickRedirect, false, "21e6ee40b5aa9e871daebbe2034aa49c", 4611686018427387904L, new Class[]{String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, t}, this, changeQuickRedirect, false, "21e6ee40b5aa9e871daebbe2034aa49c", new Class[]{String.class, Throwable.class}, Void.TYPE);
            return;
        }
        log(Level.INFO, msg, t);
    }

    /**
     * Same answer as the other enabled checks: true unless redirected.
     */
    public boolean isWarnEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2a60f6178eec959dc5cff0f4b5df8e0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2a60f6178eec959dc5cff0f4b5df8e0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return isLoggable(Level.WARN);
    }

    /**
     * The warn overloads route exactly like the info ones, passing Level.WARN.
     */
    public void warn(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "c35be5790ab69d05b95f16d6c40b3671", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "c35be5790ab69d05b95f16d6c40b3671", new Class[]{String.class}, Void.TYPE);
            return;
        }
        log(Level.WARN, msg, null);
    }

    public void warn(String format, Object arg) {
        if (PatchProxy.isSupport(new Object[]{format, arg}, this, changeQuickRedirect, false, "79731c1bb22910ce70a3c1156c5e3df0", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arg}, this, changeQuickRedirect, false, "79731c1bb22910ce70a3c1156c5e3df0", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.WARN, format, arg);
    }

    public void warn(String format, Object arg1, Object arg2) {
        if (PatchProxy.isSupport(new Object[]{format, arg1, arg2}, this, changeQuickRedirect, false, "a75fde684d5434f7e933143859d51f17", 4611686018427387904L, new Class[]{String.class, Object.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arg1, arg2}, this, changeQuickRedirect, false, "a75fde684d5434f7e933143859d51f17", new Class[]{String.class, Object.class, Object.class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.WARN, format, arg1, arg2);
    }

    public void warn(String format, Object... arguments) {
        if (PatchProxy.isSupport(new Object[]{format, arguments}, this, changeQuickRedirect, false, "c020f40c8f19e1fe07955df9469db217", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arguments}, this, changeQuickRedirect, false, "c020f40c8f19e1fe07955df9469db217", new Class[]{String.class, Object[].class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.WARN, format, arguments);
    }

    /**
     * With a non-null t the message gains a newline and the stack trace text.
     */
    public void warn(String msg, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{msg, t}, this, changeQuickRedirect, false, "b3805c334d833fb93207fd6bf05d3056", 4611686018427387904L, new Class[]{String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, t}, this, changeQuickRedirect, false, "b3805c334d833fb93207fd6bf05d3056", new Class[]{String.class, Throwable.class}, Void.TYPE);
            return;
        }
        log(Level.WARN, msg, t);
    }

    /**
     * Like every enabled check here, the answer comes from isLoggable and is therefore true.
     */
    public boolean isErrorEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbf1acaf585b57e64a16406404546ced", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbf1acaf585b57e64a16406404546ced", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return isLoggable(Level.ERROR);
    }

    /**
     * The error overloads complete the set; apart from Level.ERROR they behave like the trace
     * group.
     */
    public void error(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "6b981b05b9a51b417356426b99103659", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "6b981b05b9a51b417356426b99103659", new Class[]{String.class}, Void.TYPE);
            return;
        }
        log(Level.ERROR, msg, null);
    }

    public void error(String format, Object arg) {
        if (PatchProxy.isSupport(new Object[]{format, arg}, this, changeQuickRedirect, false, "8d90f412b6fa20f590e89f0ed4766794", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arg}, this, changeQuickRedirect, false, "8d90f412b6fa20f590e89f0ed4766794", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.ERROR, format, arg);
    }

    public void error(String format, Object arg1, Object arg2) {
        if (PatchProxy.isSupport(new Object[]{format, arg1, arg2}, this, changeQuickRedirect, false, "91a12a668ad30e1416ac911773096159", 4611686018427387904L, new Class[]{String.class, Object.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arg1, arg2}, this, changeQuickRedirect, false, "91a12a668ad30e1416ac911773096159", new Class[]{String.class, Object.class, Object.class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.ERROR, format, arg1, arg2);
    }

    public void error(String format, Object... arguments) {
        if (PatchProxy.isSupport(new Object[]{format, arguments}, this, changeQuickRedirect, false, "b83eb08394d015048f9d0ea5a50d9109", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, arguments}, this, changeQuickRedirect, false, "b83eb08394d015048f9d0ea5a50d9109", new Class[]{String.class, Object[].class}, Void.TYPE);
            return;
        }
        formatAndLog(Level.ERROR, format, arguments);
    }

    /**
     * Same as trace(String, Throwable) at error level: a null t leaves msg unchanged.
     */
    public void error(String msg, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{msg, t}, this, changeQuickRedirect, false, "67215b4aa85c415b201c90c187ee27f9", 4611686018427387904L, new Class[]{String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, t}, this, changeQuickRedirect, false, "67215b4aa85c415b201c90c187ee27f9", new Class[]{String.class, Throwable.class}, Void.TYPE);
            return;
        }
        log(Level.ERROR, msg, t);
    }

    /**
     * Shared by every format-and-arguments overload. The level check runs before arrayFormat, so
     * formatting work is only done when the level is loggable; since isLoggable returns true, it
     * is done on every call. The throwable passed on is whatever the FormattingTuple reports
     * rather than a separate parameter, so a throwable reaches onLog from this path only if the
     * tuple carries one.
     */
    private void formatAndLog(Level level, String format, Object... arrArgs) {
        if (PatchProxy.isSupport(new Object[]{level, format, arrArgs}, this, changeQuickRedirect, false, "ca5c7346cbdb560d201cd8c88cced19a", 4611686018427387904L, new Class[]{Level.class, String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{level, format, arrArgs}, this, changeQuickRedirect, false, "ca5c7346cbdb560d201cd8c88cced19a", new Class[]{Level.class, String.class, Object[].class}, Void.TYPE);
            return;
        }
        try {
            if (isLoggable(level)) {
                FormattingTuple ft = MessageFormatter.arrayFormat(format, arrArgs);
                logInternal(level, ft.getMessage(), ft.getThrowable());
            }
        } catch (Exception ex) {
            // Any Exception from arrayFormat, logInternal or onLog is printed to standard error
            // and swallowed, so a failing subclass does not throw into the code that was logging;
            // Errors are not caught and still propagate.
            ex.printStackTrace();
        }
    }

    /**
     * Used by the plain-message and message-with-throwable overloads; it has the same level check
     * and catch as formatAndLog, but the message is used verbatim with no formatting step.
     */
    private void log(Level level, String msg, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{level, msg, throwable}, this, changeQuickRedirect, false, "cb387a7e68acd56aff7263a4b297dd92", 4611686018427387904L, new Class[]{Level.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{level, msg, throwable}, this, changeQuickRedirect, false, "cb387a7e68acd56aff7263a4b297dd92", new Class[]{Level.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        try {
            if (isLoggable(level)) {
                logInternal(level, msg, throwable);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the final text and is the single place onLog is called from, so every message path in
     * this class ends here.
     */
    private void logInternal(Level level, String msg, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{level, msg, throwable}, this, changeQuickRedirect, false, "1d6994d490dbdc9526d82b7d32c5d883", 4611686018427387904L, new Class[]{Level.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{level, msg, throwable}, this, changeQuickRedirect, false, "1d6994d490dbdc9526d82b7d32c5d883", new Class[]{Level.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        String msgStr = msg;
        // Example: msg "disk full" with an exception gives "disk full", a newline, then the stack
        // trace text from Utils.getStackTraceString. A null msg with a throwable becomes "null"
        // plus newline and trace through string concatenation; with no throwable, msg, null
        // included, reaches onLog unchanged.
        if (throwable != null) {
            msgStr = msgStr + "\n" + Utils.getStackTraceString(throwable);
        }
        // this.name is the value given to the constructor, so all messages from one instance carry
        // the same name.
        onLog(level, this.name, msgStr);
    }

    /**
     * Takes a level but returns true without looking at it, so no message is dropped by level
     * anywhere in this class.
     */
    private boolean isLoggable(Level level) {
        return true;
    }

    /**
     * Receives each message that passes isLoggable, already formatted and with any stack trace
     * appended. It runs synchronously on the logging thread inside the try blocks of log and
     * formatAndLog, so an Exception it throws is printed there rather than reaching the logging
     * caller.
     */
    public abstract void onLog(Level level, String name, String message);
}
