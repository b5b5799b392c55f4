package com.chen.util.retry;

/**
 * Simple policy for retry that just tries a fixed number of times.
 *
 */
public class SimpleRetryPolicy implements RetryPolicy {

    public static final int DEFAULT_MAX_ATTEMPTS = 3;

    private volatile int maxAttempts;

    public SimpleRetryPolicy() {
        this(DEFAULT_MAX_ATTEMPTS);
    }

    /**
     * Create a {@link SimpleRetryPolicy} with the specified number of retry
     * attempts.
     *
     * @param maxAttempts the maximum number of retry attempts.
     */
    public SimpleRetryPolicy(int maxAttempts) {
        super();
        this.maxAttempts = maxAttempts;
    }

    /**
     * Setter for maxAttempts.
     *
     * @param maxAttempts The maximum number of retry attempts in case of failure.
     */
    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    /**
     * @param context the current retry status
     * @return true if the operation can be retried
     * @see RetryPolicy#canRetry(RetryContext)
     */
    @Override
    public boolean canRetry(RetryContext context) {
        // Attempts run while failures stay below maxAttempts, so a value of 3 allows three calls
        // and zero or less allows none.
        return context.getRetryCount() < maxAttempts;
    }

    /**
     * @see RetryPolicy#registerThrowable(RetryContext, Throwable)
     */
    @Override
    public void registerThrowable(RetryContext context, Throwable throwable) {
        context.registerThrowable(throwable);
    }

    /**
     * @see RetryPolicy#open(RetryContext)
     */
    @Override
    public RetryContext open(RetryContext parent) {
        return new RetryContext(parent);
    }

    /**
     * @see RetryPolicy#close(RetryContext)
     */
    @Override
    public void close(RetryContext context) {

    }

    @Override
    public String toString() {
        return "SimpleRetryPolicy[maxAttempts=" + maxAttempts + "]";
    }

}
