package com.meituan.snare;

/**
 * Receives one report for each crash that a handler's strategy lets through.
 */
public interface Reporter {
    /**
     * An exception thrown here is swallowed by ExceptionHandler.handle.
     */
    void report(ReportData reportData);
}
