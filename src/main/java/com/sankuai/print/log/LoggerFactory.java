package com.sankuai.print.log;

import com.sankuai.print.log.impl.StaticLoggerBinder;

/**
 * 日志入口：经 StaticLoggerBinder 绑定的工厂取得 Logger。
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return getILoggerFactory().getLogger(name);
    }

    public static Logger getLogger(Class<?> clazz) {
        return getLogger(clazz.getName());
    }

    public static ILoggerFactory getILoggerFactory() {
        // Asks the binder on every call. Nothing is cached here.
        return StaticLoggerBinder.getSingleton().getLoggerFactory();
    }
}
