package com.sankuai.print.log.impl;

import com.sankuai.print.log.event.Level;

/**
 * 日志接口
 */
public interface IRealLogger {

    /**
     * @param level   日志等级
     * @param tag     标签
     * @param message 日志内容
     */
    void log(Level level, String tag, String message);

    /**
     * 是否可以打印日志
     * <p>
     * <p>可以根据等级和 tag 判断日志时候可以打印
     *
     * @param tag   标签
     * @param level 等级
     * @return true / false
     */
    boolean loggable(String tag, Level level);
}
