/*
 * File and directory picker. One set of methods returns the chosen File directly, and the
 * overloads report the choice to a listener instead.
 */
package com.chen.iui;

import com.chen.iui.listener.FileChooserListener;

import java.io.File;

public interface IFileChooser {
    /**
     * Selection-mode values that no method in this interface takes as a parameter.
     */
    int FILES_ONLY = 0;
    int DIRECTORIES_ONLY = 1;
    int FILES_AND_DIRECTORIES = 2;


    File selectDir(boolean open);

    File selectFile(boolean open);

    void selectDir(boolean open, FileChooserListener fileChooserListener);

    void selectFile(boolean open, FileChooserListener fileChooserListener);

    void setSelectedFile(File file);

    void setCurrentDirectory(File file);
}
