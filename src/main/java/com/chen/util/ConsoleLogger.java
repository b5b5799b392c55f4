/*
 * Prints each record to the console through a ColorConsole and ignores the serialized bytes.
 */
package com.chen.util;

import java.io.IOException;

public class ConsoleLogger implements LogDataProcess{

    /**标头*/
    private static final String TAG = "ConsoleLogger";
    private final ColorConsole colorConsole = new ColorConsole();

    /***
     * 打印日志
     */
    @Override
    public boolean onLog(LogData logData, byte[] cacheBuf, int len) {
        // Returning true keeps this process registered with CLog.
        colorConsole.logToConsole(logData.time, logData.threadName, logData.threadId, logData.type, logData.tag, logData.msg);
        return true;
    }

    @Override
    public void close() throws IOException {

    }
}
