package com.chen.util;

import java.io.Closeable;

/**
 * Consumer of serialized log entries.
 */
public interface LogDataProcess extends Closeable{
    /**
     *
     * @param data 日志数据对象
     * @param dataBytes 数据bytes
     * @param len 数据长度
     */
    boolean onLog(LogData data, byte[] dataBytes,int len);
}
