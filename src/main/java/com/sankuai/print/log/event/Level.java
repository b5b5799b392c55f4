package com.sankuai.print.log.event;

/**
 * 日志级别，数值越大越重要。
 */
public enum Level {
    /**
     * Compare levels by toInt: WARN at 30 ranks above INFO at 20.
     */
    TRACE(0),
    DEBUG(10),
    INFO(20),
    WARN(30),
    ERROR(40);

    private final int levelInt;

    Level(int levelInt) {
        this.levelInt = levelInt;
    }

    public int toInt() {
        return levelInt;
    }
}
