/*
 * Declares a positioned reader of binary data: callers can query and move the read position, check
 * how many bytes remain, and decode numbers, strings and lines.
 */
package com.chen.io;

import java.io.IOException;

public interface DataInput {
    int getPos();

    void setPos(int pos);

    int available();

    /**
     * read, readLineData and the position methods declare no IOException, unlike the decoding
     * readers.
     */
    int read();

    void readFully(byte data[]) throws IOException;

    void readFully(byte data[], int offset, int length) throws IOException;

    int skipBytes(int length) throws IOException;

    boolean readBoolean() throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    char readChar() throws IOException;

    int readInt() throws IOException;

    int readLInt() throws IOException;

    long readLong() throws IOException;

    long readLLong() throws IOException;

    int readSInt32() throws IOException;

    long readSInt64() throws IOException;

    float readFloat() throws IOException;

    double readDouble() throws IOException;

    String readLine() throws IOException;

    String readUTF() throws IOException;

    String readLongUTF() throws IOException;

    byte[] readLineData();

    int readUnsignedByte() throws IOException;

    int readUnsignedShort() throws IOException;

    int readUnsignedLShort() throws IOException;

    short readLShort() throws IOException;
}
