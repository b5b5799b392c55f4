/*
 * Static helpers for stream copying, HTTP download, CRC, and a length-prefixed binary format for
 * primitive and string arrays, plus Base64 and gzip string encodings built on that format. The
 * stream readers pull bytes in fixed-size chunks into AccessOut or byte-array buffers, and many
 * report each chunk to a ProcessCallBack, stopping when it reports cancellation. The download
 * methods open a wrapped HttpURLConnection and then hand its input stream to one of those readers,
 * chosen by whether the response length is known. Every write*Array method emits an int count
 * followed by the elements, and the matching read*Array method reads the count first and checks it
 * against the bytes still available. Most methods catch their own exceptions, log them through
 * Log, and return null, false or partial data instead of throwing.
 */
package com.chen.util;

import com.chen.io.DataOutput;
import com.chen.message.ProcessCallBack;
import com.meituan.metrics.traffic.hurl.HttpURLWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInput;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipFile;

public class IOTool {

    private static final String TAG = "IOTool";

    /**
     * Decodes the line as UTF-8 by delegating to the three-argument overload with the same buffer.
     */
    public static String readLine(InputStream input, byte[] buf) {
        return readLine(input, buf, "UTF-8");
    }

    /**
     * Reads one byte at a time until LF, CR or end of stream, and buf must be large enough for the
     * whole line. A CR consumes one more byte, so for CRLF the LF is swallowed, but if the byte
     * after CR is not LF that byte is lost. Once buf is full, further bytes are read and discarded
     * until the terminator, so a 10-byte buffer holding a 15-byte line returns only its first 10
     * bytes.
     */
    public static String readLine(InputStream input, byte[] buf, String enc) {
        int c = -1;
        int len = 0;
        int bufLen = buf.length;

        try {
            do {
                c = input.read();
                if (c == -1)
                    break;
                if (c == '\n')
                    break;
                if (c == '\r') {
                    input.read();
                    break;
                }
                if (len >= bufLen) {
                    Log.e(TAG, "readLine buf size too small");
                    continue;
                }
                buf[len++] = (byte) c;
            } while (true);
        } catch (Exception e) {
            Log.e(TAG, e);
        }

        // Null only when the stream was already at its end before any byte was read, so an empty
        // line between two terminators yields "" rather than null.
        if (c == -1 && len == 0)
            return null;

        String s = null;
        try {
            s = new String(buf, 0, len, enc);
        } catch (Throwable t) {
            Log.e(TAG, t);
            s = new String(buf, 0, len);
        }
        return s;
    }

    /**
     * Loops because a single read may return fewer bytes than asked for. With len=100 and reads
     * returning 60 and then 40, offset advances by 60 and the second call asks for the remaining
     * 40. Returns false when the stream ends early or throws, and in that case buf holds a partial
     * fill.
     */
    public static boolean readFully(InputStream inputStream, byte[] buf, int offset, int len) {
        try {
            int realRead = 0;
            while (len > 0) {
                realRead = inputStream.read(buf, offset, len);
                if (realRead == -1) {
                    Log.i(TAG, "readFully size=" + len);
                    return false;
                }
                offset += realRead;
                len -= realRead;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    public static boolean readFully(InputStream inputStream, byte[] buf) {
        return readFully(inputStream, buf, 0, buf.length);
    }

    /**
     * 从输入流中读出所有数据
     */
    public static byte[] readInputStream(InputStream inputStream) {
        AccessOut out = AccessOut.getFromPool();
        try {
            if (inputStream != null) {
                try {
                    byte[] b = new byte[1024];
                    int len = 0;
                    while ((len = inputStream.read(b)) > 0) {
                        out.write(b, 0, len);
                    }
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    Log.e(TAG, "[readInputStream] error = ", e);
                } finally {
                    IOTool.safeClose(inputStream);
                }
            }
            // The return value is computed before the outer finally closes out, so the bytes are
            // captured first. A read failure still returns whatever had been copied before it.
            return out.toByteArray();
        } finally {
            IOTool.safeClose(out);
        }
    }

    /**
     * 写入到流
     */
    public static boolean readInputStream(InputStream inputStream, ProcessCallBack callBack, OutputStream out) {
        boolean state = false;
        try {
            byte[] b = new byte[1024 * 4];
            int len = 0;
            while ((len = inputStream.read(b)) > 0) {
                out.write(b, 0, len);
                if (callBack != null) {
                    callBack.addValue(len);
                    if (callBack.isCancel()) {
                        break;
                    }
                }
            }
            out.flush();
            state = true;
        } catch (Exception e) {
            Log.e(TAG, "readInputStream fail", e);
        }
        return state;
    }

    /**
     * 写入到流
     */
    public static boolean readInputStream(InputStream inputStream, ProcessCallBack callBack, int len, OutputStream out) {
        boolean state = false;
        try {
            byte[] b = new byte[1024 * 4];
            int bufLen = 0;
            while (len > 0) {
                bufLen = inputStream.read(b, 0, Math.min(b.length, len));
                if (bufLen <= 0) {
                    break;
                }
                out.write(b, 0, bufLen);
                len -= bufLen;
                if (callBack != null) {
                    callBack.addValue(bufLen);
                    if (callBack.isCancel()) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "readInputStream fail len=" + len, e);
        }

        // Success means every requested byte was copied. An early end of stream, a cancel or an
        // exception leaves len above zero and yields false.
        if (len == 0)
            state = true;

        return state;
    }

    /**
     * 写入到流
     */
    public static boolean readInputStream(DataInput inputStream, ProcessCallBack callBack, int len, OutputStream out) {
        boolean state = false;
        try {
            byte[] b = new byte[1024 * 4];
            int bufLen = 0;
            while (len > 0) {
                bufLen = Math.min(b.length, len);
                inputStream.readFully(b, 0, bufLen);
                out.write(b, 0, bufLen);
                len -= bufLen;
                if (callBack != null) {
                    callBack.addValue(bufLen);
                    if (callBack.isCancel()) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "readInputStream fail len=" + len, e);
        }

        if (len == 0)
            state = true;

        return state;
    }

    /**
     * 从输入流中读出所有数据
     */
    public static byte[] readInputStream(InputStream input, ProcessCallBack callBack) {
        AccessOut out = new AccessOut(1024);
        byte[] b = new byte[1024];
        try {
            int len = 0;
            while ((len = input.read(b)) > 0) {
                out.write(b, 0, len);
                if (callBack != null) {
                    callBack.addValue(len);
                    if (callBack.isCancel())
                        break;
                }
            }
            input.close();
            out.flush();
            out.close();
        } catch (Throwable e) {
        }
        return out.toByteArray();
    }

    /**
     * 从输入流中读出所有数据
     */
    public static byte[] readInputStream(InputStream input, ProcessCallBack callBack, int len) {
        try {
            int total = len;
            ByteArrayOutputStream size = new ByteArrayOutputStream(Math.min(1024 * 4, len));
            byte[] buf = new byte[1024 * 4];
            int seek = 0;
            int bufLen = 0;
            while (len > 0) {
                bufLen = input.read(buf, 0, Math.min(buf.length, len));
                if (bufLen <= 0)
                    return null;
                size.write(buf, 0, bufLen);
                seek += bufLen;
                len -= bufLen;

                if (callBack != null) {
                    callBack.addValue(bufLen);
                    if (callBack.isCancel())
                        break;
                }
            }
            input.close();
            byte[] data = size.toByteArray();
            // seek falls short of total only after a cancel, and then the result is zero-padded to
            // the full length. For example, with total=10000 and a cancel after 4096 bytes, the
            // array is still 10000 long, with zeros after index 4095.
            if (seek < total)
                data = Arrays.copyOf(data, total);
            return data;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * 从输入流中读出所有数据
     */
    public static byte[] readInputStreamNotClose(InputStream inputStream) {
        AccessOut out = new AccessOut(1024);
        byte[] b = new byte[1024];
        try {
            int len = 0;
            while ((len = inputStream.read(b)) > 0) {
                out.write(b, 0, len);
            }
            out.flush();
            out.close();
        } catch (Exception e) {
        }
        return out.toByteArray();
    }

    /**
     * Returns the pooled AccessOut itself without closing it, so the caller owns it. inputStream
     * is also left open, and failures are swallowed silently.
     */
    public static AccessOut readAccessOutInputStream(InputStream inputStream) {
        AccessOut out = AccessOut.getFromPool();
        byte[] b = new byte[1024];
        try {
            int len = 0;
            while ((len = inputStream.read(b)) > 0) {
                out.write(b, 0, len);
            }
            out.flush();
        } catch (Throwable e) {
        }
        return out;
    }

    /**
     * Ignores null and swallows any failure from close. The Socket, ZipFile and Selector overloads
     * below do the same for types that are not passed as Closeable here.
     */
    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
            }
        }
    }

    public static void safeClose(Socket closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
            }
        }
    }

    public static void safeClose(ZipFile closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
            }
        }
    }

    public static void safeClose(Selector closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Zero or negative times return at once. An interrupt ends the sleep early and is swallowed,
     * and the thread's interrupt flag stays cleared because Thread.sleep clears it when it throws.
     */
    public static void safeSleep(long timeMillis) {
        if (timeMillis > 0) {
            try {
                Thread.sleep(timeMillis);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Unlike safeSleep, this lets InterruptedException reach the caller.
     */
    public static void sleep(long timeMillis) throws InterruptedException {
        Thread.sleep(timeMillis);
    }

    /**
     * 下载文件
     */
    public static byte[] postDownLoad(String path, byte[] data) {
        byte[] index = null;
        try {
            // The connection from URL.openConnection is passed through
            // HttpURLWrapper.wrapURLConnection before being used as an HttpURLConnection.
            HttpURLConnection conn = (HttpURLConnection) HttpURLWrapper
                    .wrapURLConnection(new URL(path).openConnection());
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/39.0.2171.95 Safari/537.36");
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.flush();
            out.close();

            int length = conn.getContentLength();
            // A negative content length means the size is unknown, so the body is read until end
            // of stream. The exact-length reader is used only when the server gives a length.
            if (length < 0) {
                return readInputStream(conn.getInputStream());
            }
            InputStream stream = conn.getInputStream();
            conn.setReadTimeout(10000);
            // When the body ends before length bytes arrive, the length-bounded reader yields
            // null, and that null is returned.
            index = readInputStream(stream, null, length);
            stream.close();
            conn.disconnect();
            return index;
        } catch (Exception e) {
            Log.e(TAG, e);
        }

        return null;
    }

    /**
     * GET variant of postDownLoad with the same two paths: read until end of stream when the
     * length is unknown, otherwise read exactly the declared length.
     */
    public static byte[] downLoad(String path) {
        byte[] data = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) HttpURLWrapper
                    .wrapURLConnection(new URL(path).openConnection());
            conn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/39.0.2171.95 Safari/537.36");
            int length = conn.getContentLength();
            if (length < 0) {
                return readInputStream(conn.getInputStream());
            }
            InputStream is = conn.getInputStream();
            conn.setReadTimeout(10000);
            data = readInputStream(is, null, length);

            is.close();
            conn.disconnect();
            return data;
        } catch (Exception e) {
            Log.e(TAG, "通过URL下载图片：" + e);
        }
        return null;
    }

    /**
     * Like downLoad, but progress goes to callBack. setMax is called only when the total is known,
     * and a cancel leaves the result zero-padded to the declared length.
     */
    public static byte[] downLoad(String path, ProcessCallBack callBack) {
        try {
            HttpURLConnection conn = (HttpURLConnection) HttpURLWrapper
                    .wrapURLConnection(new URL(path).openConnection());
            conn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/39.0.2171.95 Safari/537.36");
            int length = conn.getContentLength();
            if (length < 0) {
                return readInputStream(conn.getInputStream(), callBack);
            }
            if (callBack != null)
                callBack.setMax(length);
            InputStream is = conn.getInputStream();
            conn.setReadTimeout(10000);
            byte[] b = readInputStream(is, callBack, length);
            conn.disconnect();
            return b;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * CRC32 values run from 0 to 2^32-1, and the int cast keeps the same 32 bits but reads them as
     * signed, so 0xFFFFFFFF becomes -1. Use getLongCrc when the unsigned value is needed.
     */
    public static int getCrc(byte[] buf) {
        CRC32 c = new CRC32();
        c.update(buf);
        return (int) c.getValue();
    }

    public static int getCrc(byte[] buf, int seek, int len) {
        CRC32 c = new CRC32();
        c.update(buf, seek, len);
        return (int) c.getValue();
    }

    public static long getLongCrc(byte[] buf, int seek, int len) {
        CRC32 c = new CRC32();
        c.update(buf, seek, len);
        return c.getValue();
    }

    /**
     * A null and an empty array are both written as count 0, and readByteArray turns that back
     * into null.
     */
    public static void writeByteArray(DataOutput out, byte[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            out.write(b, 0, b.length);
        } else {
            out.writeInt(0);
        }
    }

    /**
     * Only the first len bytes are written. A null array or a len of 0 or less is written as count
     * 0.
     */
    public static void writeByteArray(DataOutput out, byte[] b, int len) throws java.io.IOException {
        if (b != null && len > 0) {
            out.writeInt(len);
            out.write(b, 0, len);
        } else {
            out.writeInt(0);
        }
    }

    /**
     * A count of 0 or less returns null. A count larger than the bytes still available throws
     * EOFException before anything is allocated, so a corrupt count cannot trigger a huge
     * allocation.
     */
    public static byte[] readByteArray(com.chen.io.DataInput in) throws java.io.IOException {
        int size = in.readInt();
        if (size > 0) {
            if (size > in.available())
                throw new java.io.EOFException("readByteArray size=" + size);
            byte[] b = new byte[size];
            in.readFully(b);
            return b;
        }
        return null;
    }

    public static void writeShortArray(DataOutput out, short[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                out.writeShort(b[i]);
            }
        } else {
            out.writeInt(0);
        }
    }

    public static void writeIntArray(DataOutput out, int[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                out.writeInt(b[i]);
            }
        } else {
            out.writeInt(0);
        }
    }

    /**
     * Each long is narrowed to int, keeping its low 32 bits, so 4294967297L is stored as 1.
     * readIntArrayAsLong reads this layout back, sign-extending each value.
     */
    public static void writeIntArray(DataOutput out, long[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                out.writeInt((int) b[i]);
            }
        } else {
            out.writeInt(0);
        }
    }

    public static void writeLongArray(DataOutput out, long[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                out.writeLong(b[i]);
            }
        } else {
            out.writeInt(0);
        }
    }

    public static void writeFloatArray(DataOutput out, float[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                out.writeFloat(b[i]);
            }
        } else {
            out.writeInt(0);
        }
    }

    public static void writeDoubleArray(DataOutput out, double[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                out.writeDouble(b[i]);
            }
        } else {
            out.writeInt(0);
        }
    }

    /**
     * Each element is auto-unboxed for writeLong, so a null element throws NullPointerException.
     */
    public static void writeLongArray(DataOutput out, Long[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                out.writeLong(b[i]);
            }
        } else {
            out.writeInt(0);
        }
    }

    /**
     * The count must be strictly below the bytes still available. The check compares the element
     * count, not count times element size, so it blocks absurd counts but not every truncated
     * payload. If the check fails, the count int has already been consumed and null is returned.
     */
    public static short[] readShortArray(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                short[] b = new short[len];
                for (int i = 0; i < len; i++) {
                    b[i] = in.readShort();
                }
                return b;
            }
        }
        return null;
    }

    public static int[] readIntArray(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                int[] b = new int[len];
                for (int i = 0; i < len; i++) {
                    b[i] = in.readInt();
                }
                return b;
            }
        }
        return null;
    }

    /**
     * Reads 4-byte ints into a long array, the layout written by writeIntArray(DataOutput,
     * long[]).
     */
    public static long[] readIntArrayAsLong(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                long[] b = new long[len];
                for (int i = 0; i < len; i++) {
                    b[i] = in.readInt();
                }
                return b;
            }
        }
        return null;
    }

    public static long[] readLongArray(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                long[] b = new long[len];
                for (int i = 0; i < len; i++) {
                    b[i] = in.readLong();
                }
                return b;
            }
        }
        return null;
    }

    public static float[] readFloatArray(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                float[] b = new float[len];
                for (int i = 0; i < len; i++) {
                    b[i] = in.readFloat();
                }
                return b;
            }
        }
        return null;
    }

    public static double[] readDoubleArray(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                double[] b = new double[len];
                for (int i = 0; i < len; i++) {
                    b[i] = in.readDouble();
                }
                return b;
            }
        }
        return null;
    }

    public static Long[] readLLongArray(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                Long[] b = new Long[len];
                for (int i = 0; i < len; i++) {
                    b[i] = in.readLong();
                }
                return b;
            }
        }
        return null;
    }

    /**
     * Writes the array with writeStringArray into a pooled AccessOut and returns BASE64.encodeGzip
     * of it. A null or empty array returns "", and a write failure is logged and whatever was
     * written is still encoded.
     */
    public static String stringArrayToString(String[] stringArray) {
        if (stringArray == null || stringArray.length == 0)
            return "";

        AccessOut out = AccessOut.getFromPool();
        try {
            try {
                IOTool.writeStringArray(out, stringArray);
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
            return BASE64.encodeGzip(out);
        } finally {
            IOTool.safeClose(out);
        }
    }

    /**
     * Same as stringArrayToString, but each string goes through writeLongUTF, to be read back by
     * base64ToLongStringArray.
     */
    public static String stringArrayToLongString(String[] stringArray) {
        if (stringArray == null || stringArray.length == 0)
            return "";

        AccessOut out = AccessOut.getFromPool();
        try {
            try {
                IOTool.writeLongStringArray(out, stringArray);
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
            return BASE64.encodeGzip(out);
        } finally {
            IOTool.safeClose(out);
        }
    }

    /**
     * Returns the raw encoded AccessOut without compression or Base64. A null or empty array gives
     * a fresh, empty 8-byte AccessOut, with no count written at all.
     */
    public static AccessOut stringArrayToData(String[] stringArray) {
        if (stringArray == null || stringArray.length == 0)
            return new AccessOut(8);

        AccessOut out = new AccessOut(512);
        try {
            IOTool.writeStringArray(out, stringArray);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return out;
    }

    public static String intArrayToString(int... array) {
        if (array == null || array.length == 0)
            return "";

        // The capacity reserves 4 bytes per int plus headroom for the count, so 3 ints give 20
        // bytes, of which writeIntArray uses 16.
        AccessOut out = new AccessOut(array.length * 4 + 8);
        try {
            IOTool.writeIntArray(out, array);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }

        // Passes only the written bytes, from 0 to size(), to Gzip.encrypt2, so spare capacity in
        // the buffer is not included.
        return BASE64.encode(Gzip.encrypt2(out.getBuf(), 0, out.size()));
    }

    /**
     * Reads each element with readUTF, matching writeStringArray. An empty array, or a count that
     * fails the availability check, comes back as null.
     */
    public static String[] readStringArray(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                String[] b = new String[len];
                for (int i = 0; i < len; i++) {
                    b[i] = in.readUTF();
                }
                return b;
            }
        }
        return null;
    }

    /**
     * Unlike readStringArray, this returns an empty list instead of null when the count is 0 or
     * fails the availability check.
     */
    public static List<String> readStringList(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                List<String> list = new ArrayList<String>(len);
                for (int i = 0; i < len; i++) {
                    list.add(in.readUTF());
                }
                return list;
            }
        }
        return new ArrayList<String>();
    }

    /**
     * Appends to the caller's list, so existing entries are kept and nothing is added when the
     * count check fails.
     */
    public static void readStringList(com.chen.io.DataInput in, List<String> list) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                for (int i = 0; i < len; i++) {
                    list.add(in.readUTF());
                }
            }
        }
    }

    public static String[] readLongStringArray(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                String[] b = new String[len];
                for (int i = 0; i < len; i++) {
                    b[i] = in.readLongUTF();
                }
                return b;
            }
        }
        return null;
    }

    /**
     * Each inner array goes through readStringArray, so inner arrays written as null or empty come
     * back as null entries.
     */
    public static String[][] readStringArrayArray(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                String[][] b = new String[len][];
                for (int i = 0; i < len; i++) {
                    b[i] = readStringArray(in);
                }
                return b;
            }
        }
        return null;
    }

    /**
     * Each string is a 16-bit length read as unsigned (0 to 65535) followed by that many GBK
     * bytes. A zero length decodes to "", so null entries written by writeGBKStringArray come back
     * as empty strings.
     */
    public static String[] readGBKStringArray(com.chen.io.DataInput in) throws java.io.IOException {
        if (in != null) {
            int len = in.readInt();
            if (len > 0 && len < in.available()) {
                String[] b = new String[len];
                for (int i = 0; i < len; i++) {
                    byte[] array = new byte[in.readUnsignedShort()];
                    in.readFully(array);
                    b[i] = new String(array, "GBK");
                }
                return b;
            }
        }
        return null;
    }

    public static void writeStringArray(DataOutput out, String[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                out.writeUTF(b[i]);
            }
        } else {
            out.writeInt(0);
        }
    }

    public static void writeLongStringArray(DataOutput out, String[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                out.writeLongUTF(b[i]);
            }
        } else {
            out.writeInt(0);
        }
    }

    /**
     * Each inner array gets its own count, and a null inner array is written as count 0.
     */
    public static void writeStringArrayArray(DataOutput out, String[][] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                writeStringArray(out, b[i]);
            }
        } else {
            out.writeInt(0);
        }
    }

    public static void writeGBKStringArray(DataOutput out, String[] b) throws java.io.IOException {
        if (b != null && b.length > 0) {
            out.writeInt(b.length);
            for (int i = 0; i < b.length; i++) {
                String s = b[i];
                // A null or empty string is written as a bare 0 length, so readGBKStringArray
                // cannot tell null from "".
                if (s == null || s.length() < 1) {
                    out.writeShort(0);
                    continue;
                }
                byte[] array = b[i].getBytes("GBK");
                // writeShort keeps only the low 16 bits of the length, so the reader's unsigned
                // short covers encodings of up to 65535 bytes.
                out.writeShort(array.length);
                out.write(array);
            }
        } else {
            out.writeInt(0);
        }
    }

    /**
     * Only strings that start with the fixed prefix are decoded; any other input, including null,
     * returns null. The unzipped data comes back as an AccessOut, ready to read with the
     * read*Array methods.
     */
    public static AccessOut base64ToInput(String b1) {
        if (b1 != null && b1.startsWith("H4sIAA")) {
            byte[] b = BASE64.decode(b1);
            if (b != null) {
                AccessOut out = Gzip.decrypt(b);
                return out;
            }
        }
        return null;
    }

    /**
     * Reverses the Base64 and gzip layers and then reads with readStringArray. It returns null for
     * empty input or on any failure, and the unzipped buffer is closed once it has been read.
     */
    public static String[] base64ToStringArray(String b1) {
        String[] data1 = null;
        if (StringTool.isNotEmpty(b1)) {
            try {
                byte[] b = BASE64.decode(b1);
                if (b != null) {
                    AccessOut out = Gzip.decrypt(b);
                    if (out != null) {
                        try {
                            data1 = IOTool.readStringArray(out);
                        } catch (Throwable e) {
                            Log.e(TAG, e);
                        } finally {
                            IOTool.safeClose(out);
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return data1;
    }

    public static String[] base64ToLongStringArray(String b1) {
        String[] data1 = null;
        if (StringTool.isNotEmpty(b1)) {
            try {
                byte[] b = BASE64.decode(b1);
                if (b != null) {
                    AccessOut out = Gzip.decrypt(b);
                    if (out != null) {
                        try {
                            data1 = IOTool.readLongStringArray(out);
                        } catch (Throwable e) {
                            Log.e(TAG, e);
                        } finally {
                            IOTool.safeClose(out);
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return data1;
    }

    /**
     * Returns null for null or empty input, or when Base64 decoding yields null. Otherwise it
     * returns whatever Gzip.decryptByte produces.
     */
    public static byte[] base64ToData(String b) {
        if (b == null || b.isEmpty())
            return null;
        byte[] data1 = null;
        byte[] arr1 = BASE64.decode(b);
        if (arr1 != null) {
            data1 = Gzip.decryptByte(arr1);
        }
        return data1;
    }

    /**
     * 通过反射获取ByteArrayInputStream中尚未读取的数据
     */
    public static ByteArray getByteArrayData(ByteArrayInputStream input) {
        if (input != null) {
            try {
                // getClass returns the runtime class, and getDeclaredField finds only fields
                // declared on that exact class. For a subclass of ByteArrayInputStream the lookup
                // fails, and the catch returns null.
                Class cls = input.getClass();
                Field buff = cls.getDeclaredField("buf");
                Field pos = cls.getDeclaredField("pos");
                Field count = cls.getDeclaredField("count");
                buff.setAccessible(true);
                pos.setAccessible(true);
                count.setAccessible(true);
                int position = pos.getInt(input);
                int count1 = count.getInt(input);
                return new ByteArray((byte[]) buff.get(input), position, count1 - position);
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return null;
    }
}
