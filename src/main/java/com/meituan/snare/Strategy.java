package com.meituan.snare;

/**
 * Decides whether a caught crash is handed to a handler's reporter. type is 1 for a Java crash,
 * 2 for a native crash and 3 for an ANR.
 */
public interface Strategy {
    /**
     * Returning false keeps the crash from this handler's reporter only; the other handlers still
     * decide for themselves.
     */
    boolean needReport(int type, Thread t, Throwable e, ExceptionHandler handler);
}
