package com.chen.util.retry;

/**
 * Context for a back off operation, passed to implementations of
 * {@link BackOffPolicy}.
 *
 */
public class BackOffContext {

    private static final String TAG = "BackOffContext";

    /**
     * Holds the retry context so that backOff can read the current retry count.
     */
    private final RetryContext context;

    public BackOffContext(RetryContext context) {
        this.context = context;
    }

    public RetryContext getContext() {
        return context;
    }
}
