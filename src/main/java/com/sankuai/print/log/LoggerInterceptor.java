package com.sankuai.print.log;

import com.sankuai.print.log.event.Level;

/**
 * 每条写入磁盘的日志先交给拦截器一份（例如转发到上报通道）。
 */
public interface LoggerInterceptor {

    /**
     * Called for every entry before it is written, so slow work here delays each write.
     */
    void intercept(long time, Level level, String threadName, String tag, String message);
}
