package com.chen.util.retry;

/**
 * Strategy interface for managing retry in an operation. Provides fine-grained
 * control over exception classification as well as the retry logic itself.
 *
 */
public interface RetryPolicy {

    boolean canRetry(RetryContext context);

    /**
     * Called once per execute with a null parent; the returned context is the one passed to
     * canRetry and close.
     */
    RetryContext open(RetryContext parent);

    void close(RetryContext context);

    void registerThrowable(RetryContext context, Throwable throwable);

}
