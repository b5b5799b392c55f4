/*
 * Implements ISocket over a native socket descriptor kept in fd, with native methods doing the
 * connect, I/O, option handling and close. fd stays INVALID_FD until connect or connectServer
 * stores a descriptor, and close sets it back. connect, read, write, close and the buffer and flag
 * option paths are synchronized on this, so they run one at a time. Calls on an unconnected socket
 * throw IllegalStateException from checkOpen. Native exceptions are logged and turned into result
 * codes.
 */
package com.chen.io;

import com.chen.util.Log;

import java.security.SecureRandom;
import java.util.Random;

public class JniSocket implements ISocket {
    private static final String TAG = "JniSocket";

    public static final int INVALID_FD = -1;

    /**
     * INVALID_FD (-1) marks a socket with no descriptor.
     */
    private int fd;
    private int lastErr;

    public JniSocket() {
        this.fd = -1;
        this.lastErr = 0;
    }

    /**
     * An already open socket or a null ip is refused with INVALID_ARGUMENT. A native result of
     * INVALID_FD becomes SOCKET_ERR, and any other value is stored as fd. This differs from
     * connectServer, which accepts only non-negative results.
     */
    public synchronized int connect(String ip, int port, int timeoutInMs) {
        if (fd != INVALID_FD || ip == null) {
            return INVALID_ARGUMENT;
        }
        try {
            int sock = jniConnect(ip, port, timeoutInMs);
            if (sock != INVALID_FD) {
                fd = sock;
            } else {
                return SOCKET_ERR;
            }
        } catch (Exception e) {
            Log.e(TAG, e);
            return SOCKET_ERR;
        }
        return NO_ERR;
    }

    /**
     * A null buf throws NullPointerException here, before checkData runs. An empty buf gives
     * length 0, so the call returns INVALID_ARGUMENT.
     */
    public int read(byte[] buf) {
        return read(buf, 0, buf.length);
    }

    public int write(byte[] buf) {
        return write(buf, 0, buf.length);
    }

    /**
     * Throws if unconnected. Otherwise it rejects a null buffer, a non-positive length, or a range
     * running past the end. E.g. with a 10-byte buffer, offset 4 and length 6 pass (4+6=10), but
     * length 7 fails.
     */
    private int checkData(byte[] buf, int offset, int length) {
        checkOpen();
        if (buf == null || offset >= buf.length || length <= 0 || offset + length > buf.length) {
            return INVALID_ARGUMENT;
        }
        return NO_ERR;
    }

    /**
     * A validation error is returned before any native call; otherwise jniRead's result is passed
     * back as is.
     */
    public synchronized int read(byte[] buf, int offset, int length) {
        int err = checkData(buf, offset, length);
        if (err != NO_ERR) {
            return err;
        }
        try {
            return jniRead(fd, buf, offset, length);
        } catch (Exception e) {
            Log.e(TAG, e);
            return err;
        }
    }

    /**
     * The same checks as read, then jniWrite's result is passed back unchanged.
     */
    public synchronized int write(byte[] buf, int offset, int length) {
        int err = checkData(buf, offset, length);
        if (err != NO_ERR) {
            return err;
        }
        try {
            return jniWrite(fd, buf, offset, length);
        } catch (Exception e) {
            Log.e(TAG, e);
            return err;
        }
    }

    private void checkOpen() {
        if (fd == INVALID_FD) {
            throw new IllegalStateException("socket not connected");
        }
    }

    /**
     * fd is cleared before jniClose, so a repeated close, or a caller waiting on the lock, sees
     * INVALID_FD and does nothing. A native failure is only logged.
     */
    public synchronized void close() {
        int theFd = fd;
        if (theFd != INVALID_FD) {
            fd = INVALID_FD;
            try {
                jniClose(theFd);
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
    }

    public int getLastErr() {
        return lastErr;
    }

    /**
     * Throws IllegalStateException when unconnected. Otherwise it returns jniSetTimeOut's result,
     * or SOCKET_ERR if the native call throws.
     */
    public int setSoTimeout(int timeout) {
        checkOpen();
        try {
            return jniSetTimeOut(fd, timeout);
        } catch (Exception e) {
            Log.e(TAG, e);
            return SOCKET_ERR;
        }
    }

    /**
     * @return JniSocket null if failed
     */
    public static JniSocket connectServer(String ip, int port, int timeoutInMs) {
        // Accepts only a non-negative native result. The descriptor is put straight into a fresh
        // instance, skipping connect's argument checks.
        try {
            int res = jniConnect(ip, port, timeoutInMs);
            if (res >= 0) {
                JniSocket socket = new JniSocket();
                socket.fd = res;
                return socket;
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    public void printInfo(String tag) {
        // Each getter runs checkOpen, so on an unconnected socket this throws
        // IllegalStateException instead of logging.
        Log.d(TAG, "%s fd=%d recvBufSize=%d sendBufSize=%d keepAlive=%s noDelay=%s", tag, fd, getRecvBufSize(),
                getSendBufSize(), isKeepAlive(), isNoDelay());
    }

    /**
     * These codes select the option or buffer in the native getters and setters. OPTION_KEEPALIVE
     * and TYPE_RECV_BUF share the value 1 but go to different native functions.
     */
    private static final int OPTION_KEEPALIVE = 1;
    private static final int TYPE_RECV_BUF = 1, TYPE_SEND_BUF = 2;
    public static final int OPTION_NO_DELAY = 4;

    public int getRecvBufSize() {
        return getBufSize(TYPE_RECV_BUF);
    }

    public int getSendBufSize() {
        return getBufSize(TYPE_SEND_BUF);
    }

    public int setRecvBufSize(int bufSize) {
        return setBufSize(TYPE_RECV_BUF, bufSize);
    }

    public int setSendBufSize(int bufSize) {
        return setBufSize(TYPE_SEND_BUF, bufSize);
    }

    public boolean isKeepAlive() {
        return getBoolean(OPTION_KEEPALIVE);
    }

    public int setKeepAlive(boolean keepAlive) {
        return setBoolean(OPTION_KEEPALIVE, keepAlive);
    }

    public boolean isNoDelay() {
        return getBoolean(OPTION_NO_DELAY);
    }

    public int setNoDelay(boolean b) {
        return setBoolean(OPTION_NO_DELAY, b);
    }

    /**
     * A native exception yields false, which looks the same as the option being off.
     */
    private synchronized boolean getBoolean(int option) {
        checkOpen();
        try {
            return jniGetBoolValue(fd, option);
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    private synchronized int setBoolean(int option, boolean val) {
        checkOpen();
        try {
            return jniSetBoolValue(fd, option, val);
        } catch (Exception e) {
            Log.e(TAG, e);
            return SOCKET_ERR;
        }
    }

    private synchronized int setBufSize(int type, int bufSize) {
        checkOpen();
        try {
            return jniSetBufSize(fd, type, bufSize);
        } catch (Exception e) {
            Log.e(TAG, e);
            return SOCKET_ERR;
        }
    }

    private synchronized int getBufSize(int type) {
        checkOpen();
        try {
            return jniGetBufSize(fd, type);
        } catch (Exception e) {
            Log.e(TAG, e);
            return SOCKET_ERR;
        }
    }

    /**
     * Makes ten calls to jniTestCrash with random ids from 0 to 9 inclusive, logging each result.
     * A thrown exception is logged and the loop moves on.
     */
    public static void testJniCrash() {
        Random r = new SecureRandom();
        for(int i=0; i<10; i++) {
            try {
                int testId = r.nextInt(10);
                int result = jniTestCrash(testId);
                Log.d(TAG, "jniTestCrash(%d)=%d", testId, result);
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
    }

    /**
     * In the instance methods, every native that takes an fd is reached only after checkOpen. The
     * exception is jniClose, which close guards with its own INVALID_FD test.
     */
    private static native int jniConnect(String ip, int port, int timeoutInMs);
    private static native int jniClose(int fd);
    private static native int jniRead(int fd, byte[] buf, int offset, int length);
    private static native int jniWrite(int fd, byte[] buf, int offset, int length);
    private static native int jniSetTimeOut(int fd, int timeout);
    private static native boolean jniGetBoolValue(int fd, int option);
    private static native int jniSetBoolValue(int fd, int option, boolean val);
    private static native int jniGetBufSize(int fd, int type);
    private static native int jniSetBufSize(int fd, int type, int bufSize);
    private static native int jniTestCrash(int type);
}
