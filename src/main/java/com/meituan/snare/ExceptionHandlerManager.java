package com.meituan.snare;

import com.meituan.snare.core.ExceptionCatcher;
import com.meituan.snare.core.ExceptionListener;
import com.meituan.snare.core.JNIExceptionCatcher;
import com.meituan.snare.core.JavaExceptionCatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the registered handlers. The Java and native catchers are installed with the first
 * handler and removed with the last; each crash goes to every handler in registration order.
 */
public class ExceptionHandlerManager {
    /**
     * Copy-on-write, so dispatch can iterate on a crashing thread while register or unregister
     * changes the list.
     */
    private static final List<ExceptionHandler> handlers = new CopyOnWriteArrayList<>();
    private static final ExceptionCatcher javaCatcher = new JavaExceptionCatcher();
    private static final ExceptionCatcher nativeCatcher = new JNIExceptionCatcher();
    private static final ExceptionListener javaListener = new ExceptionListener() {
        @Override
        public void onException(Thread t, Throwable e) {
            // 1 and 2 are the Java and native crash types of Strategy.needReport.
            dispatch(1, t, e);
        }
    };
    private static final ExceptionListener nativeListener = new ExceptionListener() {
        @Override
        public void onException(Thread t, Throwable e) {
            dispatch(2, t, e);
        }
    };

    public static synchronized void register(ExceptionHandler handler) {
        if (handler == null || handlers.contains(handler)) {
            return;
        }
        // attach runs before add, so tracking has started before the catchers can send a crash to
        // this handler.
        handler.attach();
        handlers.add(handler);
        if (handlers.size() == 1) {
            javaCatcher.register(javaListener);
            nativeCatcher.register(nativeListener);
        }
    }

    public static synchronized void unregister(ExceptionHandler handler) {
        // Catchers are removed only when the last handler goes, matching their install with the
        // first.
        if (handlers.remove(handler) && handlers.isEmpty()) {
            javaCatcher.unregister(javaListener);
            nativeCatcher.unregister(nativeListener);
        }
    }

    private static void dispatch(int type, Thread t, Throwable e) {
        for (ExceptionHandler handler : handlers) {
            handler.handle(type, t, e);
        }
    }
}
