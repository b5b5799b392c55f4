/*
 * Collects every file whose name ends with one of the given suffixes, while the FileTravoler base
 * class visits processDir and processFile.
 */
package com.chen.find;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiFindFileTravoler extends FileTravoler {
    private static final String TAG = "MultiFindFileTravoler";
    private final String[] surfix;
    private final List<File> files = new ArrayList<>();

    public MultiFindFileTravoler(String[] suff) {
        surfix = suff;
    }

    protected boolean processDir(File file) {
        return true;
    }

    /**
     * First tries an exact-case match, then a match on the lowercased name. For example, ".jpg"
     * matches "A.JPG", but an uppercase suffix matches only exact case. Each return adds a file at
     * most once.
     */
    protected void processFile(File file) {
        String name = file.getName();
        for (int i = 0; i < surfix.length; i++) {
            if (name.endsWith(surfix[i])) {
                files.add(file);
                return;
            }
        }
        String n = name.toLowerCase();
        for (int i = 0; i < surfix.length; i++) {
            if (n.endsWith(surfix[i])) {
                files.add(file);
                return;
            }
        }
    }

    public List<File> getFiles() {
        return files;
    }

}
