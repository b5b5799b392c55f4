package com.sankuai.print.log;

/**
 * 按名称给出 Logger 的工厂。
 */
public interface ILoggerFactory {

    /**
     * LoggerFactory.getLogger(Class) passes the class name here.
     */
    Logger getLogger(String name);
}
