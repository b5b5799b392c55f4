package com.sankuai.print.log.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 日志归档：把日志文件压成 gz 或 zip，成功后删除原文件。
 */
public class Compressor {

    public enum CompressionMode {
        NONE(""),
        GZ(".gz"),
        ZIP(".zip");

        private final String suffix;

        CompressionMode(String suffix) {
            this.suffix = suffix;
        }

        public String getSuffix() {
            return suffix;
        }
    }

    private final CompressionMode mode;

    public Compressor(CompressionMode mode) {
        // Null means NONE, so compress then only renames.
        this.mode = mode == null ? CompressionMode.NONE : mode;
    }

    public void compress(String src, String target, String entryName) {
        File srcFile = new File(src);
        // A missing source returns quietly, so a second call with the same src does nothing.
        if (!srcFile.exists()) {
            return;
        }
        // NONE's suffix is empty, and src is moved to target unchanged.
        if (mode == CompressionMode.NONE) {
            srcFile.renameTo(new File(target));
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        boolean ok = false;
        try {
            in = new FileInputStream(srcFile);
            if (mode == CompressionMode.GZ) {
                out = new GZIPOutputStream(new FileOutputStream(target));
            } else {
                ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target));
                // The entry name drops a trailing .zip, so app.log.zip becomes app.log. entryName
                // is read only in ZIP mode.
                String name = entryName.endsWith(mode.getSuffix())
                        ? entryName.substring(0, entryName.length() - mode.getSuffix().length()) : entryName;
                zip.putNextEntry(new ZipEntry(name));
                out = zip;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing out writes the gzip or zip trailer; target is complete only after this.
            Utils.close(in);
            Utils.close(out);
        }
        // src is deleted only when every byte was copied without an exception. Otherwise src
        // stays.
        if (ok) {
            srcFile.delete();
        }
    }
}
