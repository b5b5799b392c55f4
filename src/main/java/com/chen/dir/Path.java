/*
 * Holds shared directory and module-name constants. Each directory constant is built from the JVM
 * working directory and ends with the platform file separator, so a child name can be appended
 * directly.
 */
package com.chen.dir;

import com.chen.util.Platform;

import java.io.File;

public interface Path {

    public static final String PROJECT_DIR = System.getProperty("user.dir");
    /**
     * Uses a folder under the user's macOS Documents when Platform.isMac() is true, otherwise a
     * fixed Windows drive path.
     */
    public static final String LINUX_DIR = Platform.isMac() ? "/Users/" + System.getProperty("user.name") + "/Documents/POS/winpos/" : "H:\\linux\\";

    public static final String ROOT_DIR = PROJECT_DIR + File.separatorChar;
    public static final String ANDROID_DIR = ROOT_DIR + "android" + File.separatorChar;
    public static final String PX_COMMAN = "AllPxComman";
    public static final String PX_CLIENT = "AllPxClient";
    public static final String PX_SERVER = "AllPxServer";
    public static final String PX_ANDROID_COMMAN = "LibPxCommanAndroid";
    public static final String PX_ANDROID_DIR = ROOT_DIR + "PxAndroid" + File.separatorChar;
}
