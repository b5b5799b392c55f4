/*
 * Supplies the environment data recorded for a given exception handler.
 */
package com.meituan.snare;

public interface Environment {
    EnvironmentData getEnvironment(ExceptionHandler h);
}
