package com.chen.util.retry;

import com.chen.util.Log;
import com.chen.util.NetState;

/**
 * Simple template implementation for guarded retry blocks.
 *
 */
public class RetryTemplate {

    public static final String RETRY_COUNT = "retryCount";
    public static final String RETRY_TIME_OUT = "retryTimeOut";
    public static final String RETRY_INTERVAL = "retryInterval";

    private static final String TAG = "RetryTemplate";

    private volatile BackOffPolicy backOffPolicy = new NoBackOffPolicy();
    /**
     * With no arguments, up to three attempts run with no pause between them.
     */
    private volatile RetryPolicy retryPolicy = new SimpleRetryPolicy(3);

    private boolean throwLastExceptionOnExhausted = false;

    public RetryTemplate() {
    }

    public RetryTemplate(BackOffPolicy backOffPolicy, RetryPolicy retryPolicy) {
        this.backOffPolicy = backOffPolicy;
        this.retryPolicy = retryPolicy;
    }

    public void setBackOffPolicy(BackOffPolicy backOffPolicy) {
        this.backOffPolicy = backOffPolicy;
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public void setThrowLastExceptionOnExhausted(boolean throwLastExceptionOnExhausted) {
        this.throwLastExceptionOnExhausted = throwLastExceptionOnExhausted;
    }

    public BackOffPolicy getBackOffPolicy() {
        return backOffPolicy;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public boolean isThrowLastExceptionOnExhausted() {
        return throwLastExceptionOnExhausted;
    }

    /**
     * Execute the callback once if the policy allows it. If there is an exception
     * then retry according to the policy. When the policy does not allow any more
     * attempts, give up and throw a {@link RetryException} wrapping the most recent
     * exception. When a retry is about to happen some {@link BackOffPolicy} might
     * decide to pause execution.
     *
     * @throws RetryException if the last attempt fails
     */
    public <T> T execute(RetryCallback<T> retryCallback) throws RetryException {

        /*
         * We allow the resource to decide whether it can retry.
         */
        RetryPolicy retryPolicy = this.retryPolicy;
        // The policy builds the context, so a TimeoutRetryPolicy gets its own subclass that its
        // canRetry can cast.
        RetryContext context = retryPolicy.open(null);

        BackOffContext backOffContext = backOffPolicy.start(context);

        int tryCount = 0;
        Throwable lastThrowable = null;
        try {
            // Every retry we check by asking both the policy *and* the context to
            // decide if we should terminate
            while (retryPolicy.canRetry(context) && !context.isExhaustedOnly()) {
                tryCount += 1;
                try {
                    T result = retryCallback.doWithRetry(context);
                    return result;
                } catch (Throwable t) {
                    try {
                        retryPolicy.registerThrowable(context, t);
                    } catch (Throwable inner) {
                        // A failure while registering leaves the loop; the outer catch logs it and
                        // the method still throws the final RetryException.
                        throw new RetryException("registerThrowable fail", inner);
                    }
                    try {
                        backOffPolicy.backOff(backOffContext);
                    } catch (Exception ignore) {
                        // a failed back off does not stop the retries
                    }
                    // Equal only when every attempt so far has registered a counted failure, which
                    // triggers a network state check.
                    if (context.getRetryCount() == tryCount) {
                        NetState.checkNetState();
                    }
                    lastThrowable = t;
                }
            }
        } catch (Throwable throwable) {
            Log.e(TAG, throwable);
        } finally {
            if (retryPolicy != null) {
                retryPolicy.close(context);
            }
        }
        // Reached on exhaustion or on an unexpected error; throwLastExceptionOnExhausted has no
        // effect here.
        throw new RetryException("retry end not success executeCount=" + tryCount, lastThrowable);
    }
}
