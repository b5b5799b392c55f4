package com.chen.util.retry;

import com.chen.util.TimeTool;

/**
 * Retry policy that keeps retrying until a timeout has elapsed.
 *
 */
public class TimeoutRetryPolicy implements RetryPolicy {

    public static final long DEFAULT_TIMEOUT = 1000;

    private long timeout = DEFAULT_TIMEOUT;

    public TimeoutRetryPolicy() {
    }

    /**
     * Create a {@link TimeoutRetryPolicy} with the specified timeout in
     * milliseconds.
     *
     * @param timeout the timeout in milliseconds (default 1000)
     */
    public TimeoutRetryPolicy(long timeout) {
        super();
        this.timeout = timeout;
    }

    /**
     * The timeout in milliseconds. A retry will be attempted if the timeout has not
     * been reached (not exceeded).
     *
     * @param timeout the timeout in milliseconds
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * @param context the current retry status
     * @return true if the operation can be retried
     * @see RetryPolicy#canRetry(RetryContext)
     */
    @Override
    public boolean canRetry(RetryContext context) {
        // Works only with contexts from this policy's open; a context from another policy fails
        // the cast.
        TimeoutRetryContext timeoutContext = (TimeoutRetryContext) context;
        return timeoutContext.isAlive();
    }

    /**
     * Used to store the start time of the first attempt.
     *
     * @see RetryPolicy#open(RetryContext)
     */
    @Override
    public RetryContext open(RetryContext parent) {
        return new TimeoutRetryContext(parent, timeout);
    }

    /**
     * @see RetryPolicy#registerThrowable(RetryContext, Throwable)
     */
    @Override
    public void registerThrowable(RetryContext context, Throwable throwable) {
        context.registerThrowable(throwable);
    }

    /**
     * @see RetryPolicy#close(RetryContext)
     */
    @Override
    public void close(RetryContext context) {
    }

    private static class TimeoutRetryContext extends RetryContext {

        private long timeout;
        /**
         * Start time is taken when the context is created in open, not at the first attempt.
         */
        private long start = TimeTool.localTime();

        public TimeoutRetryContext(RetryContext context, long timeout) {
            super(context);
            this.timeout = timeout;
        }

        /**
         * @return true if the timeout has not yet expired
         */
        public boolean isAlive() {
            // Inclusive comparison: an attempt still starts at exactly timeout milliseconds, and
            // an attempt already running is never cut short.
            return (TimeTool.localTime() - start) <= timeout;
        }

    }

}
