/*
 * Declares a binary writer for raw bytes, primitive values and strings. Each of the eight
 * primitive types also has an overload that takes its wrapper class.
 */
package com.chen.io;

import java.io.IOException;

public interface DataOutput {
    /**
     * Every method here declares IOException.
     */
    void write(int oneByte) throws IOException;

    void write(byte[] buffer) throws IOException;

    void write(byte buffer[], int offset, int length) throws IOException;

    void writeBoolean(boolean val) throws IOException;

    void writeBoolean(Boolean val) throws IOException;

    void writeByte(int val) throws IOException;

    void writeByte(Byte val) throws IOException;

    void writeShort(int val) throws IOException;

    void writeShort(Short val) throws IOException;

    void writeChar(int val) throws IOException;

    void writeChar(Character val) throws IOException;

    void writeInt(int val) throws IOException;

    void writeInt(Integer val) throws IOException;

    /**
     * writeLInt, writeLShort, writeSInt32 and writeSInt64 have no wrapper-type overloads, unlike
     * the standard primitive writers.
     */
    void writeLInt(int val) throws IOException;

    void writeLShort(int val) throws IOException;

    void writeSInt32(int val) throws IOException;

    void writeSInt64(long val) throws IOException;

    void writeLong(long val) throws IOException;

    void writeLong(Long val) throws IOException;

    void writeFloat(float val) throws IOException;

    void writeFloat(Float val) throws IOException;

    void writeDouble(double val) throws IOException;

    void writeDouble(Double val) throws IOException;

    void writeBytes(String str) throws IOException;

    void writeChars(String str) throws IOException;

    void writeUTF(String str) throws IOException;

    void writeLongUTF(String str) throws IOException;
}
