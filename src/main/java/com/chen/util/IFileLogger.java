/*
 * A LogDataProcess that can also be handed a path through setNextLogPath.
 */
package com.chen.util;

public interface IFileLogger extends LogDataProcess {

    void setNextLogPath(String debugLogPath);

}
