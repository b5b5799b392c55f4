package com.chen.util;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;
import java.util.ArrayDeque;
import java.util.zip.GZIPOutputStream;

/**
 * 可增长的字节缓冲: 写入时追加到 count, 读取时从 pos 读到 count.
 * 多字节整数为大端, L 开头的方法为小端. 字符串为 java 的 modified UTF-8 (u16 长度前缀).
 * getFromPool() 取得的对象在 close() 时回到池中.
 */
public class AccessOut extends OutputStream implements DataInput, DataOutput {

    /**
     * A pooled instance goes back on close() only while fewer than 16 are waiting and its buffer
     * is at most 256 KiB, so grown buffers are dropped rather than kept alive.
     */
    private static final int POOL_MAX = 16;
    private static final int POOL_BUF_MAX = 256 * 1024;
    private static final ArrayDeque<AccessOut> POOL = new ArrayDeque<>();

    private byte[] buf;
    private int count;
    private int pos;
    private final boolean pooled;

    public AccessOut(int size) {
        this(size, false);
    }

    /**
     * @param pooled close() 时是否放回池中
     */
    public AccessOut(int size, boolean pooled) {
        // At least 16 bytes, so small sizes still leave room before the first growth.
        this.buf = new byte[Math.max(size, 16)];
        this.pooled = pooled;
    }

    /**
     * 以 data 为内容 (不复制), 从 0 开始读取
     */
    public AccessOut(byte[] data) {
        this(data, 0, data == null ? 0 : data.length);
    }

    public AccessOut(byte[] data, int offset, int len) {
        // The array is shared; writing past count overwrites the caller's bytes until growth
        // replaces the array.
        this.buf = data == null ? new byte[16] : data;
        this.pos = offset;
        this.count = offset + len;
        this.pooled = false;
    }

    public static AccessOut getFromPool() {
        AccessOut out;
        synchronized (POOL) {
            // Only the poll is locked; a new instance is made outside the lock when the pool is
            // empty.
            out = POOL.poll();
        }
        if (out == null) {
            // Made with pooled true, so its close() returns it to the pool.
            out = new AccessOut(1024, true);
        }
        return out;
    }

    @Override
    public void close() {
        // close() of a non-pooled instance does nothing. A pooled one must not be used after
        // close(), since the next getFromPool may hand it out.
        if (pooled) {
            resetInOut();
            if (buf.length <= POOL_BUF_MAX) {
                synchronized (POOL) {
                    // contains compares by identity here, so closing twice does not put the same
                    // object in the pool twice.
                    if (POOL.size() < POOL_MAX && !POOL.contains(this)) {
                        POOL.push(this);
                    }
                }
            }
        }
    }

    @Override
    public void flush() {
    }

    private void ensure(int more) {
        int need = count + more;
        if (need > buf.length) {
            // Grows to at least double: length 1024 with count 1000 needing 100 more gives 2048;
            // needing 5000 more gives 6000. Only [0, count) is copied.
            byte[] n = new byte[Math.max(need, buf.length << 1)];
            System.arraycopy(buf, 0, n, 0, count);
            buf = n;
        }
    }

    private void need(int n) throws EOFException {
        // Fewer than n unread bytes between pos and count; pos is left unchanged.
        if (count - pos < n) {
            throw new EOFException();
        }
    }

    public byte[] getBuf() {
        return buf;
    }

    public int size() {
        return count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Bytes between the old and new count keep whatever the array held; newly grown space is
        // zero.
        if (count > buf.length) {
            ensure(count - this.count);
        }
        this.count = count;
    }

    @Override
    public int getPos() {
        return pos;
    }

    @Override
    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public int available() {
        return count - pos;
    }

    /**
     * 清空写入的数据 (count=0)
     */
    public void reset() {
        // pos is kept; if it is past the new count, reads return nothing until resetInput.
        count = 0;
    }

    /**
     * 从头开始读 (pos=0)
     */
    public void resetInput() {
        pos = 0;
    }

    public void resetInOut() {
        count = 0;
        pos = 0;
    }

    /**
     * 以 data 为新的内容 (不复制), 从 0 开始读取
     */
    public void setData(byte[] data) {
        // Shares data; the next write grows into a new array since count equals its length.
        buf = data;
        count = data.length;
        pos = 0;
    }

    public byte[] toByteArray() {
        byte[] r = new byte[count];
        System.arraycopy(buf, 0, r, 0, count);
        return r;
    }

    /**
     * 把已写入的内容 gzip 压缩后返回
     */
    public byte[] toGzip() {
        // Only [0, count) is compressed, not the unused tail of buf.
        return Gzip.encrypt(null, buf, 0, count).toByteArray();
    }

    public void writeSkip(int len) {
        // Reserves len bytes without setting them, e.g. for a length to fill in later with
        // writeShort(v, at).
        ensure(len);
        count += len;
    }

    /**
     * 在 at 处写入一个 u16 (大端), 不改变 count
     */
    public void writeShort(int v, int at) {
        // No bounds or count check: at + 1 must be below count for the value to be part of the
        // data.
        buf[at] = (byte) (v >>> 8);
        buf[at + 1] = (byte) v;
    }

    /**
     * 每个元素写一个 UTF 字符串, 不写个数; null 元素写空串, null 数组什么都不写
     */
    public void writeObjectArray(Object[] objs) throws IOException {
        if (objs != null) {
            for (Object o : objs) {
                // Without a count the reader must know how many strings follow.
                writeUTF(o == null ? "" : o.toString());
            }
        }
    }

    public int skip(int n) {
        // A negative n moves nothing and is returned as is.
        int k = Math.min(n, available());
        if (k > 0) {
            pos += k;
        }
        return k;
    }

    // ---------------- output ----------------

    @Override
    public void write(int b) {
        ensure(1);
        buf[count++] = (byte) b;
    }

    @Override
    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        ensure(len);
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }

    @Override
    public void writeBoolean(boolean v) {
        write(v ? 1 : 0);
    }

    @Override
    public void writeBoolean(Boolean v) {
        writeBoolean(v != null && v);
    }

    @Override
    public void writeByte(int v) {
        write(v);
    }

    @Override
    public void writeByte(Byte v) {
        writeByte(v == null ? 0 : v);
    }

    @Override
    public void writeShort(int v) {
        ensure(2);
        buf[count++] = (byte) (v >>> 8);
        buf[count++] = (byte) v;
    }

    @Override
    public void writeShort(Short v) {
        writeShort(v == null ? 0 : v);
    }

    @Override
    public void writeChar(int v) {
        writeShort(v);
    }

    @Override
    public void writeChar(Character v) {
        writeChar(v == null ? 0 : v);
    }

    @Override
    public void writeInt(int v) {
        ensure(4);
        buf[count++] = (byte) (v >>> 24);
        buf[count++] = (byte) (v >>> 16);
        buf[count++] = (byte) (v >>> 8);
        buf[count++] = (byte) v;
    }

    @Override
    public void writeInt(Integer v) {
        writeInt(v == null ? 0 : v);
    }

    @Override
    public void writeLInt(int v) {
        ensure(4);
        buf[count++] = (byte) v;
        buf[count++] = (byte) (v >>> 8);
        buf[count++] = (byte) (v >>> 16);
        buf[count++] = (byte) (v >>> 24);
    }

    @Override
    public void writeLShort(int v) {
        ensure(2);
        buf[count++] = (byte) v;
        buf[count++] = (byte) (v >>> 8);
    }

    /**
     * zigzag 变长整数 (每字节 7 位, 低位在前)
     */
    @Override
    public void writeSInt32(int v) {
        // Zigzag maps 0, -1, 1, -2 to 0, 1, 2, 3; the mask keeps a negative int to at most 5
        // bytes. 300 becomes 600, written as 0xD8 0x04.
        writeVarLong(((long) ((v << 1) ^ (v >> 31))) & 0xffffffffL);
    }

    @Override
    public void writeSInt64(long v) {
        writeVarLong((v << 1) ^ (v >> 63));
    }

    private void writeVarLong(long v) {
        // The unsigned shift ends the loop for values with the top bit set, after at most 10
        // bytes.
        while ((v & ~0x7fL) != 0) {
            write((int) ((v & 0x7f) | 0x80));
            v >>>= 7;
        }
        write((int) v);
    }

    @Override
    public void writeLong(long v) {
        // High word first, big-endian like writeInt.
        writeInt((int) (v >>> 32));
        writeInt((int) v);
    }

    @Override
    public void writeLong(Long v) {
        writeLong(v == null ? 0L : v);
    }

    @Override
    public void writeFloat(float v) {
        writeInt(Float.floatToIntBits(v));
    }

    @Override
    public void writeFloat(Float v) {
        writeFloat(v == null ? 0f : v);
    }

    @Override
    public void writeDouble(double v) {
        writeLong(Double.doubleToLongBits(v));
    }

    @Override
    public void writeDouble(Double v) {
        writeDouble(v == null ? 0d : v);
    }

    @Override
    public void writeBytes(String s) {
        int len = s.length();
        ensure(len);
        for (int i = 0; i < len; i++) {
            // Keeps only the low 8 bits of each char.
            buf[count++] = (byte) s.charAt(i);
        }
    }

    @Override
    public void writeChars(String s) {
        int len = s.length();
        for (int i = 0; i < len; i++) {
            writeChar(s.charAt(i));
        }
    }

    private static int utfLength(String s) {
        int len = s.length();
        int utflen = 0;
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if (c >= 0x0001 && c <= 0x007F) {
                utflen++;
            } else if (c > 0x07FF) {
                utflen += 3;
            } else {
                utflen += 2;
            }
        }
        return utflen;
    }

    private void writeUtfBytes(String s, int utflen) {
        ensure(utflen);
        int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if (c >= 0x0001 && c <= 0x007F) {
                buf[count++] = (byte) c;
            } else if (c > 0x07FF) {
                buf[count++] = (byte) (0xE0 | ((c >> 12) & 0x0F));
                buf[count++] = (byte) (0x80 | ((c >> 6) & 0x3F));
                buf[count++] = (byte) (0x80 | (c & 0x3F));
            } else {
                buf[count++] = (byte) (0xC0 | ((c >> 6) & 0x1F));
                buf[count++] = (byte) (0x80 | (c & 0x3F));
            }
        }
    }

    /**
     * u16 长度 + modified UTF-8; null 按空串写
     */
    @Override
    public void writeUTF(String s) throws IOException {
        if (s == null) {
            s = "";
        }
        int utflen = utfLength(s);
        // Checked before anything is written, so a too-long string leaves the buffer unchanged.
        if (utflen > 65535) {
            throw new UTFDataFormatException("encoded string too long: " + utflen + " bytes");
        }
        writeShort(utflen);
        writeUtfBytes(s, utflen);
    }

    /**
     * int 长度 + modified UTF-8, 用于超过 65535 字节的字符串; null 按空串写
     */
    @Override
    public void writeLongUTF(String s) {
        if (s == null) {
            s = "";
        }
        int utflen = utfLength(s);
        // Signed 4-byte length with no limit; readLongUTF rejects a negative one.
        writeInt(utflen);
        writeUtfBytes(s, utflen);
    }

    // ---------------- input ----------------

    @Override
    public int read() {
        if (pos < count) {
            // Returns 0..255, or -1 at the end, as InputStream requires.
            return buf[pos++] & 0xff;
        }
        return -1;
    }

    public int read(byte[] b) {
        return read(b, 0, b.length);
    }

    public int read(byte[] b, int off, int len) {
        int n = Math.min(len, available());
        if (n <= 0) {
            // 0 for a zero-length request, -1 only when no bytes remain.
            return len == 0 ? 0 : -1;
        }
        System.arraycopy(buf, pos, b, off, n);
        pos += n;
        return n;
    }

    @Override
    public void readFully(byte[] b) throws IOException {
        readFully(b, 0, b.length);
    }

    @Override
    public void readFully(byte[] b, int off, int len) throws IOException {
        // Checked first, so on EOFException pos and b are unchanged.
        need(len);
        System.arraycopy(buf, pos, b, off, len);
        pos += len;
    }

    @Override
    public int skipBytes(int n) {
        return skip(n);
    }

    @Override
    public boolean readBoolean() throws IOException {
        need(1);
        return buf[pos++] != 0;
    }

    @Override
    public byte readByte() throws IOException {
        need(1);
        return buf[pos++];
    }

    @Override
    public int readUnsignedByte() throws IOException {
        need(1);
        return buf[pos++] & 0xff;
    }

    @Override
    public short readShort() throws IOException {
        // The cast sign-extends: 0xFFFF reads as -1.
        return (short) readUnsignedShort();
    }

    @Override
    public int readUnsignedShort() throws IOException {
        need(2);
        return readUnsignedShortNoCheck();
    }

    /**
     * 读 u16 (大端), 调用者已保证有 2 个字节
     */
    public int readUnsignedShortNoCheck() {
        // Nothing is checked; the caller must ensure 2 bytes lie below count.
        int r = ((buf[pos] & 0xff) << 8) | (buf[pos + 1] & 0xff);
        pos += 2;
        return r;
    }

    @Override
    public int readUnsignedLShort() throws IOException {
        need(2);
        int r = (buf[pos] & 0xff) | ((buf[pos + 1] & 0xff) << 8);
        pos += 2;
        return r;
    }

    @Override
    public short readLShort() throws IOException {
        return (short) readUnsignedLShort();
    }

    @Override
    public char readChar() throws IOException {
        return (char) readUnsignedShort();
    }

    @Override
    public int readInt() throws IOException {
        need(4);
        int r = ((buf[pos] & 0xff) << 24) | ((buf[pos + 1] & 0xff) << 16) | ((buf[pos + 2] & 0xff) << 8)
                | (buf[pos + 3] & 0xff);
        pos += 4;
        return r;
    }

    @Override
    public int readLInt() throws IOException {
        need(4);
        int r = (buf[pos] & 0xff) | ((buf[pos + 1] & 0xff) << 8) | ((buf[pos + 2] & 0xff) << 16)
                | ((buf[pos + 3] & 0xff) << 24);
        pos += 4;
        return r;
    }

    @Override
    public long readLong() throws IOException {
        long h = readInt();
        // The high int's sign extension is shifted out; the low int is masked so its sign can't
        // fill the high half.
        return (h << 32) | (readInt() & 0xffffffffL);
    }

    @Override
    public long readLLong() throws IOException {
        // Low half first; masked for the same reason as in readLong.
        long l = readLInt() & 0xffffffffL;
        return l | ((long) readLInt() << 32);
    }

    private long readVarLong() throws IOException {
        long r = 0;
        int shift = 0;
        // At most 10 bytes (shifts 0 to 63); bits of the 10th byte beyond 64 are dropped, and an
        // 11th continuation byte is rejected.
        while (shift < 64) {
            int b = readUnsignedByte();
            r |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return r;
            }
            shift += 7;
        }
        throw new IOException("bad varint");
    }

    @Override
    public int readSInt32() throws IOException {
        // The cast drops bits above 32 before decoding; 3 gives -2, 4 gives 2.
        int v = (int) readVarLong();
        return (v >>> 1) ^ -(v & 1);
    }

    @Override
    public long readSInt64() throws IOException {
        long v = readVarLong();
        return (v >>> 1) ^ -(v & 1);
    }

    @Override
    public float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    /**
     * 读一行 (到 '\n' 或结尾), 去掉行尾的 '\r'; 没有数据时返回 null
     */
    @Override
    public String readLine() {
        byte[] d = readLineData();
        // Plain UTF-8, not the modified UTF-8 of readUTF.
        return d == null ? null : new String(d, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * 读一行, 按 charset 解码
     */
    public String readLine(java.nio.charset.Charset charset) {
        byte[] d = readLineData();
        return d == null ? null : new String(d, charset);
    }

    @Override
    public byte[] readLineData() {
        if (pos >= count) {
            return null;
        }
        int start = pos;
        int end = start;
        while (end < count && buf[end] != '\n') {
            end++;
        }
        // The '\n' is consumed but not returned; a last line without one is still returned, and an
        // empty line gives an empty array, not null.
        pos = end < count ? end + 1 : end;
        // Only one '\r' directly before the line end is dropped.
        if (end > start && buf[end - 1] == '\r') {
            end--;
        }
        byte[] r = new byte[end - start];
        System.arraycopy(buf, start, r, 0, r.length);
        return r;
    }

    @Override
    public String readUTF() throws IOException {
        return readUtfBytes(readUnsignedShort());
    }

    @Override
    public String readLongUTF() throws IOException {
        return readUtfBytes(readInt());
    }

    private String readUtfBytes(int utflen) throws IOException {
        if (utflen < 0) {
            throw new UTFDataFormatException("bad length " + utflen);
        }
        // All utflen bytes must be present before decoding starts.
        need(utflen);
        // Every char takes at least one byte, so utflen chars are enough.
        char[] chars = new char[utflen];
        int end = pos + utflen;
        int n = 0;
        int p = pos;
        while (p < end) {
            int c = buf[p] & 0xff;
            // High nibble 0-7: one byte; 12-13: two; 14: three. Continuation bytes (8-11) and 15
            // as a lead byte are malformed. Offsets in messages count from the start of the
            // string's bytes.
            switch (c >> 4) {
                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                    p++;
                    chars[n++] = (char) c;
                    break;
                case 12: case 13: {
                    if (p + 2 > end) {
                        throw new UTFDataFormatException("malformed input: partial character at end");
                    }
                    // c2 stays a signed byte; masking with 0xC0 still tests for the 10xxxxxx
                    // pattern.
                    int c2 = buf[p + 1];
                    if ((c2 & 0xC0) != 0x80) {
                        throw new UTFDataFormatException("malformed input around byte " + (p - pos));
                    }
                    chars[n++] = (char) (((c & 0x1F) << 6) | (c2 & 0x3F));
                    p += 2;
                    break;
                }
                case 14: {
                    if (p + 3 > end) {
                        throw new UTFDataFormatException("malformed input: partial character at end");
                    }
                    int c2 = buf[p + 1];
                    int c3 = buf[p + 2];
                    if (((c2 & 0xC0) != 0x80) || ((c3 & 0xC0) != 0x80)) {
                        throw new UTFDataFormatException("malformed input around byte " + (p - pos));
                    }
                    chars[n++] = (char) (((c & 0x0F) << 12) | ((c2 & 0x3F) << 6) | (c3 & 0x3F));
                    p += 3;
                    break;
                }
                default:
                    throw new UTFDataFormatException("malformed input around byte " + (p - pos));
            }
        }
        // pos moves only after the whole string is decoded; on malformed input it stays just after
        // the length prefix.
        pos = end;
        return new String(chars, 0, n);
    }
}
