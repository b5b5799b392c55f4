/*
 * Mirrors a directory tree into dstDir during a traversal: each visited directory is recreated and
 * each file copied. The destination path drops the first preLen characters of the source's
 * absolute path and resolves the rest under dstDir.
 */
package com.chen.io;

import com.chen.find.FileTravoler;
import com.chen.util.FileTool;
import com.chen.util.Log;

import java.io.File;

public class CopyDir extends FileTravoler {
    private static final String TAG = "CopyDir";
    private final File dstDir;
    /**
     * E.g. source root /a/src gives preLen 6, so /a/src/x/y.txt maps to /x/y.txt under dstDir.
     */
    private final int preLen;

    public CopyDir(File dstDir, int preLen) {
        this.dstDir = dstDir;
        this.preLen = preLen;
    }

    protected boolean processDir(File dir) {
        File dstFile = new File(dstDir, dir.getAbsolutePath().substring(preLen));
        dstFile.mkdir();
        return true;
    }

    @Override
    protected void processFile(File file) {
        try {
            FileTool.copyFile(file.getAbsolutePath(), new File(dstDir, file.getAbsolutePath().substring(preLen)).getAbsolutePath());
        } catch (Throwable e) {
            // A failed copy is only logged, so the traversal carries on with the remaining files.
            Log.e(TAG, e);
        }
    }
}
