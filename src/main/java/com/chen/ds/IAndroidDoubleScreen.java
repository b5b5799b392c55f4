/*
 * Contract for driving a secondary customer display: setup, presence check, image and text output,
 * brightness, file cleanup, power control and teardown.
 */
package com.chen.ds;

import android.content.Context;

public interface IAndroidDoubleScreen {


    void init(Context ctx);
    boolean isHave();
    void showImage(long taskId, String path);
    void showMessage(String message);
    void setBrightness(int value);
    void removeFolders(String path);
    void reboot();
    void shutdown();
    void close();
}
