/*
 * Contract for adding and removing one ExceptionListener on a crash source.
 */
package com.meituan.snare.core;

public interface ExceptionCatcher {
    void register(ExceptionListener exceptionListener);

    void unregister(ExceptionListener exceptionListener);
}
