/*
 * Holds per-execution retry state: a failure count, the latest throwable, a terminate flag and an
 * optional parent. Policies create it and record failures in it, and the retry loop reads the
 * count and the flag before each attempt.
 */
package com.chen.util.retry;

/**
 * Holds retry specific information during a retry attempt.
 */
public class RetryContext {

    private static final String TAG = "RetryContext";

    private volatile int count;
    private volatile Throwable lastException;
    private volatile boolean terminate = false;
    private RetryContext parent;

    public RetryContext(RetryContext context) {
        this.parent = context;
    }

    public RetryContext getParent() {
        return parent;
    }

    public void setParent(RetryContext context) {
        parent = context;
    }

    public boolean isExhaustedOnly() {
        return terminate;
    }

    public void setExhaustedOnly() {
        this.terminate = true;
    }

    public int getRetryCount() {
        return count;
    }

    public Throwable getLastThrowable() {
        return lastException;
    }

    public void registerThrowable(Throwable throwable) {
        lastException = throwable;
        // A null throwable clears the last error without counting, so the count rises only for
        // real failures.
        if (throwable != null) {
            count++;
        }
    }

}
