package com.meituan.android.common.moon;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtil {

    private ZipUtil() {
    }

    /**
     * Zips one file into zipPath as a single entry under its own name; false when the file is
     * missing or the write fails (a partly written zip may be left).
     */
    public static boolean compress(String filePath, String zipPath) {
        File file = new File(filePath);
        // False for a directory as well as a missing file.
        if (!file.isFile()) {
            return false;
        }
        // An existing file at zipPath is overwritten; the zip is complete only once the stream
        // closes.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath));
             InputStream in = new FileInputStream(file)) {
            // The entry holds the bare file name, no directories.
            out.putNextEntry(new ZipEntry(file.getName()));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.closeEntry();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
