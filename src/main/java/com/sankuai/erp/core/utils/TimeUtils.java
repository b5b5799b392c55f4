package com.sankuai.erp.core.utils;

/**
 * 单调时钟（不受系统时间调整影响）的毫秒数，用于计时。
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getNanoMilliseconds() {
        // Only differences between two calls mean anything; the value is not a wall-clock time.
        return System.nanoTime() / 1000000L;
    }
}
