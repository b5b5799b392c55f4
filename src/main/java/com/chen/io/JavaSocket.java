/*
 * Adapts a SocketImpl to ISocket. Most calls catch exceptions, log them and return SOCKET_ERR
 * instead of throwing. Socket options are set on the java.net.Socket that SocketImpl exposes.
 * connectServer is the factory: it returns a wrapper only when connect reports 0, and null
 * otherwise.
 */
package com.chen.io;

import com.chen.message.impl.SocketImpl;
import com.chen.util.Log;

import java.io.IOException;
import java.net.Socket;

public class JavaSocket implements ISocket {
    private static final String TAG = "JavaSocket";

    private final SocketImpl socket;

    public JavaSocket(SocketImpl socket) {
        this.socket = socket;
    }

    public static JavaSocket connectServer(String ipAddress, int port, int timeoutInMs) {
        try {
            SocketImpl socket = new SocketImpl(ipAddress, port);
            // Any result other than 0 counts as failure: the socket is closed and the method falls
            // through to return null.
            if (socket.connect(timeoutInMs) == 0) {
                return new JavaSocket(socket);
            }
            socket.close();
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    @Override
    public int setSoTimeout(int timeout) {
        try {
            socket.setRecvTimeout(timeout);
            return NO_ERR;
        } catch (Exception e) {
            Log.e(TAG, e);
            return SOCKET_ERR;
        }
    }

    @Override
    public int read(byte[] buf, int offset, int length) {
        // SocketImpl.read's result is passed back unchanged; an exception becomes SOCKET_ERR.
        try {
            return socket.read(buf, offset, length);
        } catch (Exception e) {
            Log.e(TAG, e);
            return SOCKET_ERR;
        }
    }

    @Override
    public int write(byte[] buf, int offset, int length) {
        try {
            socket.write(buf, offset, length);
            return length;
        } catch (Exception e) {
            Log.e(TAG, e);
            return SOCKET_ERR;
        }
    }

    @Override
    public int setKeepAlive(boolean b) {
        try {
            socket.getSocket().setKeepAlive(b);
            return NO_ERR;
        } catch (Exception e) {
            Log.e(TAG, e);
            return SOCKET_ERR;
        }
    }

    @Override
    public int setNoDelay(boolean b) {
        try {
            socket.getSocket().setTcpNoDelay(b);
            return NO_ERR;
        } catch (Exception e) {
            Log.e(TAG, e);
            return SOCKET_ERR;
        }
    }

    @Override
    public int setRecvBufSize(int bufSize) {
        // A size of zero or less is ignored and still returns NO_ERR, leaving the current buffer
        // size in place.
        if (bufSize > 0) {
            try {
                socket.getSocket().setReceiveBufferSize(bufSize);
            } catch (Exception e) {
                Log.e(TAG, e);
                return SOCKET_ERR;
            }
        }
        return NO_ERR;
    }

    @Override
    public int setSendBufSize(int bufSize) {
        // The same rule as the receive buffer applies: only a positive size is applied.
        if (bufSize > 0) {
            try {
                socket.getSocket().setSendBufferSize(bufSize);
            } catch (Exception e) {
                Log.e(TAG, e);
                return SOCKET_ERR;
            }
        }
        return NO_ERR;
    }

    @Override
    public void printInfo(String tag) {
        Socket sock = socket.getSocket();
        try {
            // Each getter can throw, and one failure drops the whole log line in favour of the
            // error.
            Log.d(TAG, "%s hash=%d recvBufSize=%d sendBufSize=%d keepAlive=%s noDelay=%s", tag, sock.hashCode(),
                    sock.getReceiveBufferSize(), sock.getSendBufferSize(), sock.getKeepAlive(), sock.getTcpNoDelay());
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
