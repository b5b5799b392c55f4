/*
 * A back-off policy that never pauses: start returns null and backOff returns at once, so attempts
 * run back to back.
 */
package com.chen.util.retry;

/**
 * No delays between attempts.
 *
 */
public class NoBackOffPolicy implements BackOffPolicy {

    private static final String TAG = "NoBackOffPolicy";

    @Override
    public BackOffContext start(RetryContext context) {
        return null;
    }

    @Override
    public void backOff(BackOffContext backOffContext) {

    }

}
