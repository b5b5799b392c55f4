/*
 * Hands out one cached Logger per tag, where the tag is the logger name shortened to at most 23
 * characters. getLogger first converts the name to a tag and then looks it up. A miss asks the
 * subclass hook for a new instance. putIfAbsent keeps the first instance stored when threads race,
 * so every caller of one tag ends up with the same object.
 */
package com.sankuai.print.log.impl;

import com.sankuai.print.log.ILoggerFactory;
import com.sankuai.print.log.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class AbstractLoggerFactory implements ILoggerFactory {
    private static final int TAG_MAX_LENGTH = 23;
    private static final String ANONYMOUS_TAG = "null";
    private ConcurrentMap<String, Logger> loggerMap;

    public AbstractLoggerFactory() {
        loggerMap = new ConcurrentHashMap<>();
    }

    /**
     * 由子类实现具体的logger实例构造
     */
    public abstract Logger getLoggerImpl(String name);

    @Override
    public Logger getLogger(String name) {
        // The cache is keyed by tag, not by the full name, so two long names that shorten to the
        // same tag share one logger.
        name = loggerNameToTag(name);
        Logger logger = loggerMap.get(name);
        if (null == logger) {
            logger = getLoggerImpl(name);
            // Two threads can both miss and both build a logger; only the first stored one is kept
            // and returned to both.
            Logger previous = loggerMap.putIfAbsent(name, logger);
            if (null != previous) {
                logger = previous;
            }
        }
        return logger;
    }

    /**
     * 将logger[com.sankuai.meituan.Test]转换为tag [c*.s*.m*.Test]
     */
    private static String loggerNameToTag(String loggerName) {
        // A null name becomes the literal tag "null".
        if (null == loggerName)
            return ANONYMOUS_TAG;

        final int length = loggerName.length();

        // if the class name length is smaller than 23 we're
        // happy.
        if (length <= TAG_MAX_LENGTH)
            return loggerName;

        // we will need TAG_MAX_LENGTH character or less in all cases
        final StringBuilder buf = new StringBuilder(TAG_MAX_LENGTH + 3);
        int rightFragmentEnd = 0;
        int dotIndex;

        // Each pass turns one dot-ended segment into its first character, plus '*' when the
        // segment is longer than one character, plus '.'; for example, "com.sankuai.meituan.Test"
        // (24 characters) becomes "c*.s*.m*.Test".
        while (true) {
            dotIndex = loggerName.indexOf('.', rightFragmentEnd);

            if (dotIndex == -1)
                break;

            buf.append(loggerName.charAt(rightFragmentEnd));
            int dist = dotIndex - rightFragmentEnd;

            if (dist > 1)
                buf.append('*');

            buf.append('.');

            rightFragmentEnd = dotIndex + 1;
            final int curLength = buf.length();

            if (curLength > TAG_MAX_LENGTH)
                return getSimpleName(loggerName);
        }

        // length of last fragment
        final int lastFragmentLength = length - rightFragmentEnd;
        // An empty buffer means the name had no dot at all, so a dotless name over 23 characters
        // also goes to getSimpleName.
        if (buf.length() != 0 && (buf.length() + lastFragmentLength) <= TAG_MAX_LENGTH) {
            return buf.append(loggerName, rightFragmentEnd, length).toString();
        } else {
            return getSimpleName(loggerName);
        }
    }

    private static String getSimpleName(String loggerName) {
        final int length = loggerName.length();
        int lastDotIndex = loggerName.lastIndexOf('.');

        if (lastDotIndex != -1) {
            int lastFragmentLength = length - lastDotIndex - 1;
            if (lastFragmentLength <= TAG_MAX_LENGTH) {
                return loggerName.substring(lastDotIndex + 1);
            }
        }

        // Reached when there is no dot or the last segment is too long; a 30-character dotless
        // name keeps its last 22 characters after a '*', giving exactly 23.
        return "*" + loggerName.substring(length - TAG_MAX_LENGTH + 1);
    }
}
