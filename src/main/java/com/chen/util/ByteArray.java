package com.chen.util;

/**
 * 字节数组中的一段 (不复制)
 */
public class ByteArray {

    /**
     * Shared with the caller: changes to the source array show through, and the range is not
     * checked.
     */
    public final byte[] data;
    public final int offset;
    public final int length;

    public ByteArray(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }
}
