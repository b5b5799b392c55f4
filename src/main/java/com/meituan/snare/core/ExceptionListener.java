package com.meituan.snare.core;

/**
 * 异常监听器
 */
public interface ExceptionListener {
    /**
     * 当发生异常时回调
     */
    void onException(Thread t, Throwable e);
}
