package com.chen.util.retry;

/**
 * Interface for strategy to control back off between attempts in an operation
 * where the start and execution of the back off period is part of some nested
 * callback.
 *
 */
public interface BackOffPolicy {

    /**
     * Start a new back off. Can return a non-null context which will be passed back
     * by the caller in {@link #backOff(BackOffContext)}.
     *
     * @param context the current retry context
     * @return a marker for this operation
     */
    BackOffContext start(RetryContext context);

    /**
     * Wait until the next attempt can continue, or throw an exception.
     *
     * @param backOffContext the object which can be used by the implementation to
     *                       factor into a back off decision
     * @throws InterruptedException if the back off is interrupted
     */
    void backOff(BackOffContext backOffContext) throws InterruptedException;

}
