/*
 * Declares a socket abstraction whose calls return int results, using the shared codes below, plus
 * printInfo for logging and close from Closeable.
 */
package com.chen.io;

import java.io.Closeable;

public interface ISocket extends Closeable {
    /**
     * Zero means success; both failure codes are negative.
     */
    public static final int NO_ERR = 0, INVALID_ARGUMENT = -1, SOCKET_ERR = -2;

    int setSoTimeout(int timeout);

    int read(byte[] buf, int offset, int length);

    int write(byte[] buf, int offset, int length);

    int setKeepAlive(boolean b);

    int setNoDelay(boolean b);

    int setRecvBufSize(int bufSize);

    int setSendBufSize(int bufSize);

    void printInfo(String tag);
}
