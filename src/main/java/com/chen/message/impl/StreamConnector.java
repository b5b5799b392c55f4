package com.chen.message.impl;

import com.chen.message.Connector;
import com.chen.util.IOTool;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 基于输入输出流的连接: 子类连接后用 setIn/setOut 设置 socket 的流, 读写都经过这两个流.
 */
public abstract class StreamConnector implements Connector {

    private InputStream in;
    private OutputStream out;
    private int sendTimeout;

    protected void setIn(InputStream in) {
        this.in = in;
    }

    protected void setOut(OutputStream out) {
        this.out = out;
    }

    private InputStream in() throws IOException {
        // Reads the field once, so the check and the returned stream agree even if close() nulls
        // the field meanwhile; no stream is reported as an IOException.
        InputStream i = in;
        if (i == null) {
            throw new IOException("not connected");
        }
        return i;
    }

    private OutputStream out() throws IOException {
        OutputStream o = out;
        if (o == null) {
            throw new IOException("not connected");
        }
        return o;
    }

    @Override
    public int readUnsignedShort() throws IOException {
        InputStream i = in();
        int a = i.read();
        int b = i.read();
        // Each read() gives 0..255 or -1, so the OR is negative exactly when either byte hit the
        // end. Big-endian: 0x12, 0x34 gives 0x1234.
        if ((a | b) < 0) {
            throw new EOFException();
        }
        return (a << 8) | b;
    }

    @Override
    public byte readByte() throws IOException {
        int a = in().read();
        if (a < 0) {
            throw new EOFException();
        }
        return (byte) a;
    }

    @Override
    public void readFully(byte[] ret, int off, int len) throws IOException {
        InputStream i = in();
        // A stream read may return fewer bytes than asked, so this loops until len is filled or
        // the stream ends.
        while (len > 0) {
            int n = i.read(ret, off, len);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
            len -= n;
        }
    }

    @Override
    public int read(byte[] ret, int off, int len) throws IOException {
        return in().read(ret, off, len);
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        out().write(data, off, len);
    }

    @Override
    public void flush() {
        OutputStream o = out;
        if (o != null) {
            try {
                o.flush();
            } catch (IOException e) {
                // A failed flush is not thrown: both streams are closed, and later reads and
                // writes fail with not connected.
                close();
            }
        }
    }

    /**
     * 关闭两个流 (子类再关闭 socket)
     */
    @Override
    public void close() {
        IOTool.safeClose(in);
        IOTool.safeClose(out);
        in = null;
        out = null;
    }

    /**
     * 记下发送超时; 阻塞的流写入时不用它
     */
    @Override
    public void setSendTimeout(int timeout) {
        // Only stored and returned by getSendTimeout; nothing here applies it.
        this.sendTimeout = timeout;
    }

    public int getSendTimeout() {
        return sendTimeout;
    }
}
