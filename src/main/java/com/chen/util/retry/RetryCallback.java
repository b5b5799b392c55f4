package com.chen.util.retry;

/**
 * Callback interface for an operation that can be retried using a
 * {@link RetryTemplate}. T is the type of object returned by the callback.
 *
 */
public interface RetryCallback<T> {

    /**
     * Execute an operation with retry semantics. Operations should generally be
     * idempotent, but implementations may choose to implement compensating actions
     * on failure.
     *
     * @param context the current retry context.
     * @return T the value returned by the operation.
     * @throws Exception if processing fails
     */
    T doWithRetry(RetryContext context) throws Exception;

}
