package com.chen.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP (RFC 1952) 压缩与解压; encrypt 为压缩, decrypt 为解压. 解压失败时返回 null.
 */
public class Gzip {

    private static final String TAG = "Gzip";

    private static void gzipTo(OutputStream out, byte[] data, int off, int len) throws IOException {
        GZIPOutputStream gz = new GZIPOutputStream(out, 4096);
        gz.write(data, off, len);
        // finish() writes the gzip trailer without closing out, so the AccessOut stays usable.
        gz.finish();
        gz.flush();
    }

    /**
     * 压缩 data[off, off+len), 结果写入 pool (先清空; pool 为 null 时用新的 AccessOut) 并返回它
     */
    public static AccessOut encrypt(AccessOut pool, byte[] data, int off, int len) {
        // The initial capacity is half of len, and never below 64.
        AccessOut out = pool != null ? pool : new AccessOut(Math.max(len / 2, 64));
        // Clears what pool held before, so the result starts at the beginning.
        out.resetInOut();
        try {
            gzipTo(out, data, off, len);
            return out;
        } catch (IOException e) {
            Log.e(TAG, e);
            // On failure this returns null, not pool.
            return null;
        }
    }

    /**
     * 压缩 data[off, off+len), 结果放在新的 AccessOut 中
     */
    public static AccessOut encrypt2(byte[] data, int off, int len) {
        return encrypt(null, data, off, len);
    }

    public static AccessOut encrypt2(byte[] data) {
        return encrypt2(data, 0, data.length);
    }

    private static AccessOut unzip(byte[] data, int sizeHint) throws IOException {
        // Capacity is at least four times the compressed size. For example, 1 KB of gzip starts
        // with 4 KB.
        AccessOut out = new AccessOut(Math.max(sizeHint, data.length * 4));
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data), 4096)) {
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) {
                out.write(b, 0, n);
            }
        }
        return out;
    }

    /**
     * 解压, 返回可从头读取的 AccessOut; 失败返回 null
     */
    public static AccessOut decrypt(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return unzip(data, 0);
        } catch (IOException e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * 解压, len 为解压后预计的长度 (调用者再核对); 失败返回 null
     */
    public static byte[] decrypt2(byte[] data, int len) {
        if (data == null) {
            return null;
        }
        try {
            AccessOut out = unzip(data, len);
            // When the buffer is exactly full, it is returned without a copy. Otherwise a copy
            // trimmed to size() is returned. An exact len hint avoids the copy.
            if (out.size() == out.getBuf().length) {
                return out.getBuf();
            }
            return out.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, e);
            return null;
        }
    }

    public static byte[] decryptByte(byte[] data) {
        return decrypt2(data, 0);
    }

    /**
     * 把文件 src 压缩为 dst. crypt 不为 null 时再加密压缩后的数据.
     *
     * @param bufKb     读文件的缓冲大小 (KB)
     * @param deleteSrc 成功后删除 src
     * @param overwrite dst 已存在时覆盖, 否则不做
     * @return 成功返回 true
     */
    public static boolean encryptFile(String dst, String src, Crypt crypt, int bufKb, boolean deleteSrc,
                                      boolean overwrite) {
        File srcF = new File(src);
        File dstF = new File(dst);
        // Does nothing when src is not a regular file, or when dst exists and overwrite is false.
        if (!srcF.isFile() || (dstF.exists() && !overwrite)) {
            return false;
        }
        try {
            if (crypt == null) {
                try (InputStream in = new FileInputStream(srcF);
                     GZIPOutputStream gz = new GZIPOutputStream(new FileOutputStream(dstF))) {
                    // A bufKb of zero or less is treated as 1 KB.
                    byte[] b = new byte[Math.max(bufKb, 1) * 1024];
                    int n;
                    while ((n = in.read(b)) > 0) {
                        gz.write(b, 0, n);
                    }
                }
            } else {
                byte[] data;
                try (InputStream in = new FileInputStream(srcF)) {
                    // The whole file is held in memory, because crypt works on one complete byte
                    // array.
                    AccessOut out = new AccessOut((int) srcF.length() + 16);
                    byte[] b = new byte[Math.max(bufKb, 1) * 1024];
                    int n;
                    while ((n = in.read(b)) > 0) {
                        out.write(b, 0, n);
                    }
                    // Data is compressed first, then encrypted, so reading it back must decrypt
                    // before unzipping.
                    data = crypt.encrypt(encrypt(null, out.getBuf(), 0, out.size()).toByteArray());
                }
                try (OutputStream o = new FileOutputStream(dstF)) {
                    o.write(data);
                }
            }
            // src is deleted only after dst is written. A failed delete is logged, and the method
            // still returns true.
            if (deleteSrc && !srcF.delete()) {
                Log.e(TAG, "delete %s fail", src);
            }
            return true;
        } catch (Throwable e) {
            // Catching Throwable turns errors such as running out of memory while buffering into
            // false.
            Log.e(TAG, e);
            return false;
        }
    }
}
