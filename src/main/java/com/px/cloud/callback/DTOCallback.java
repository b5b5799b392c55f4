package com.px.cloud.callback;

/**
 * 回调函数
 *
 * @param <T> 结果
 * @param <U> 参数
 */
public interface DTOCallback<T, U> {
    /**
     * Runs the callback with param and returns its result; T is the result type and U the
     * parameter type.
     */
    T execute(U param);
}
