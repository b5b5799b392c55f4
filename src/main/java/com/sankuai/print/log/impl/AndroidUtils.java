/*
 * Translates the library's log levels into Android logcat priorities.
 */
package com.sankuai.print.log.impl;

import android.util.Log;

import com.sankuai.print.log.event.Level;

/**
 * log utils
 *
 */
public class AndroidUtils {

    /**
     * TRACE, and any level without its own case, maps to VERBOSE; a null level fails at the switch
     * with a NullPointerException.
     */
    public static int getAndroidPriority(Level level) {
        int priority;
        switch (level) {
            case DEBUG:
                priority = Log.DEBUG;
                break;
            case ERROR:
                priority = Log.ERROR;
                break;
            case INFO:
                priority = Log.INFO;
                break;
            case WARN:
                priority = Log.WARN;
                break;
            case TRACE:
            default:
                priority = Log.VERBOSE;
        }

        return priority;
    }

}
