/*
 * A checked exception meaning retrying ended without success, which may carry the last failure as
 * its cause.
 */
package com.chen.util.retry;

public class RetryException extends Exception {

    private static final String TAG = "RetryException";

    public RetryException(String msg) {
        super(msg);
    }

    public RetryException(String msg, Throwable nestedThrowable) {
        super(msg, nestedThrowable);
    }
}
