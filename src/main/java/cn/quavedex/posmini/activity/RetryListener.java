/*
 * Single-method callback through which an owner is told to retry.
 */
package cn.quavedex.posmini.activity;

public interface RetryListener {
    void onRetry();
}
