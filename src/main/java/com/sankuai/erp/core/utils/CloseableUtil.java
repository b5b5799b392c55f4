package com.sankuai.erp.core.utils;

import java.io.Closeable;
import java.net.Socket;

/**
 * 关闭流或连接，忽略关闭时的异常。
 */
public final class CloseableUtil {

    private CloseableUtil() {
    }

    /**
     * A null argument is ignored, and any exception from close, runtime ones included, is
     * swallowed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // ignore
        }
    }

    public static void close(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Exception e) {
            // ignore
        }
    }
}
