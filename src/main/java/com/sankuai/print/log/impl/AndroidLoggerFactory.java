/*
 * Supplies a new AndroidLoggerAdapter for each tag that the caching base factory has not built
 * yet.
 */
package com.sankuai.print.log.impl;

import com.sankuai.print.log.Logger;

/**
 * android 日志工厂
 *
 */
public class AndroidLoggerFactory extends AbstractLoggerFactory {

    @Override
    public Logger getLoggerImpl(String name) {
        return new AndroidLoggerAdapter(name);
    }
}
