/*
 * Builds a gzip-compressed package in memory. Records go through a DataOutputStream into a
 * GZIPOutputStream whose bytes collect in an AccessOut buffer. Each record is an int type (T_DIR
 * or T_FILE) and a modified-UTF-8 path; file records add an int length and the raw bytes.
 * Directories are walked recursively with names joined by backslashes. finish writes the gzip
 * trailer, so call it before reading getData.
 */
package com.chen.io;

import com.chen.util.AccessOut;
import com.chen.util.FileTool;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class PkgPaker {
    private static final String TAG = "PkgPaker";

    public static final int T_DIR = 1;
    public static final int T_FILE = 2;

    private final AccessOut ao;
    private final GZIPOutputStream gout;
    private final DataOutputStream dout;

    public PkgPaker(int capacity) throws IOException {
        ao = new AccessOut(capacity);
        gout = new GZIPOutputStream(ao);
        dout = new DataOutputStream(gout);
    }

    public void addDir(String path) throws IOException {
        dout.writeInt(T_DIR);
        dout.writeUTF(path);
    }

    public void addFile(String path, byte[] data) throws IOException {
        dout.writeInt(T_FILE);
        dout.writeUTF(path);
        // null data is written as length 0 with no bytes, so it cannot be told apart from an empty
        // file.
        dout.writeInt(data == null ? 0 : data.length);
        if (data != null) {
            dout.write(data, 0, data.length);
        }
    }

    /**
     * Anything that is neither a directory nor a regular file, including a missing path, is
     * skipped without notice.
     */
    public void add(File file, String preName) throws IOException {
        if (file.isDirectory()) {
            addDir(file, preName);
        } else if (file.isFile()) {
            addFile(file, preName);
        }
    }

    public void addFile(File file, String preName) throws IOException {
        String filename = file.getName();
        byte[] data = FileTool.readFile(file);
        // With an empty preName only the bare name is used. E.g. preName "\a" and file b.txt give
        // "\a\b.txt".
        if (!preName.isEmpty()) {
            filename = preName + "\\" + filename;
        }
        addFile(filename, data);
    }

    /**
     * The directory's record is written before its children, so a reader meets each directory
     * before its contents. E.g. preName "" and dir src holding x.java give "\src" then
     * "\src\x.java". If listFiles returns null, nothing is written.
     */
    public void addDir(File dir, String preName) throws IOException {
        File[] subFiles = dir.listFiles();
        if (subFiles != null) {
            preName += "\\" + dir.getName();
            addDir(preName);
            for (File subFile : subFiles) {
                if (subFile != null) {
                    if (subFile.isDirectory()) {
                        addDir(subFile, preName);
                    } else if (subFile.isFile()) {
                        addFile(subFile, preName);
                    }
                }
            }
        }
    }

    /**
     * Closing the streams writes the gzip trailer into ao; no records can be added after this.
     */
    public void finish() throws IOException {
        dout.close();
        gout.close();
    }

    /**
     * Returns the live buffer, which holds a complete gzip stream only after finish.
     */
    public AccessOut getData() {
        return ao;
    }
}
