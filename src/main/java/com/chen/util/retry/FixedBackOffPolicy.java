package com.chen.util.retry;

import com.chen.util.IOTool;

/**
 * Simple implementation of {@link BackOffPolicy} that pauses for a fixed period of
 * time before continuing, once the retry count has reached noBackOffCount.
 *
 */
public class FixedBackOffPolicy implements BackOffPolicy {

    /**
     * The default back off period in milliseconds (1 second).
     */
    private static final long DEFAULT_BACK_OFF_PERIOD = 1000L;

    /**
     * Number of failed attempts that pass without sleeping; with 0 every failure sleeps.
     */
    private volatile int noBackOffCount = 0;
    private volatile long backOffPeriod = DEFAULT_BACK_OFF_PERIOD;

    public FixedBackOffPolicy(int noBackOffCount, long backOffPeriod) {
        this.noBackOffCount = noBackOffCount;
        this.backOffPeriod = backOffPeriod;
    }

    public FixedBackOffPolicy(long backOffPeriod) {
        this.backOffPeriod = backOffPeriod;
    }

    public FixedBackOffPolicy() {
        this(DEFAULT_BACK_OFF_PERIOD);
    }

    /**
     * Public setter for the {@link #setBackOffPeriod(long) backOffPeriod} in
     * milliseconds.
     *
     * @param backOffPeriod the back off period to set
     */
    public void setBackOffPeriod(long backOffPeriod) {
        // Non-positive periods are clamped to 1 ms here, but the constructors store the value as
        // given.
        this.backOffPeriod = backOffPeriod > 0 ? backOffPeriod : 1;
    }

    public void setNoBackOffCount(int noBackOffCount) {
        this.noBackOffCount = noBackOffCount;
    }

    public long getBackOffPeriod() {
        return backOffPeriod;
    }

    public int getNoBackOffCount() {
        return noBackOffCount;
    }

    @Override
    public String toString() {
        return "FixedBackOffPolicy[backOffPeriod=" + backOffPeriod + " noBackOffCount " + noBackOffCount + "]";
    }

    @Override
    public BackOffContext start(RetryContext context) {
        return new BackOffContext(context);
    }

    @Override
    public void backOff(BackOffContext backOffContext) throws InterruptedException {
        RetryContext context = backOffContext.getContext();
        int retryCount = context.getRetryCount();
        // The count is taken after registerThrowable, so with noBackOffCount 2 the first failure
        // does not sleep and the second does.
        if (retryCount >= noBackOffCount) {
            IOTool.sleep(backOffPeriod);
        }
    }

}
