package com.sankuai.print.log.spi;

import com.sankuai.print.log.ILoggerFactory;

/**
 * 把 LoggerFactory 绑定到具体实现的工厂。
 */
public interface LoggerFactoryBinder {

    ILoggerFactory getLoggerFactory();

    /**
     * The bound factory's class name, as text.
     */
    String getLoggerFactoryClassStr();
}
