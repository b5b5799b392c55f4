package com.chen.util;

/**
 * Implementations return false to reject a value; id names the value being checked.
 */
public interface Checker<T> {
    /***
     * 检查目标数据是否为期望的数据，以便进行坏数据/数据过滤等相关操作。
     * @param id 数据的唯一标识
     * @param value 待检查的数据
     * @return 是否为有效的/正确的数据
     */
    boolean check(long id, T value);
}
