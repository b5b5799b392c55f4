/*
 * Finds the project location from the PX_HOME system property, falling back to a fixed
 * per-platform default, and splits it into a parent directory and a final name.
 */
package com.chen.dir;

import com.chen.util.Log;
import com.chen.util.Platform;
import com.chen.util.StringTool;

public class PathReader {

    private static final String TAG = "PathReader";
    private static final String ROOT_KEY = "PX_HOME";

    PathReader() {}

    /**
     * Returns the text after the last slash; "/a/b/Pos3.0" gives "Pos3.0", and a path with a
     * trailing slash gives an empty string.
     */
    static String getProjectName() {
        String path = getProjectFullPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Keeps everything up to and including the last slash, so "/a/b/Pos3.0" gives "/a/b/".
     */
    static String getProjectPath() {
        String path = getProjectFullPath();
        return path.substring(0, path.lastIndexOf('/') + 1);
    }

    private static String getProjectFullPath() {
        String PX_HOME = System.getProperty(ROOT_KEY);
        if (StringTool.isEmpty(PX_HOME)) {
            PX_HOME = Platform.isMac() ? ("/Users/" + System.getProperty("user.name") + "/Documents/work/java/Pos3.0") : "H:\\linux\\Pos3.0";
        }
        Log.d(TAG, "rootDir='%s'", PX_HOME);
        // Backslashes become forward slashes so the lastIndexOf('/') splits also work on Windows
        // paths; "H:\linux\Pos3.0" becomes "H:/linux/Pos3.0".
        return PX_HOME.replace('\\', '/');
    }
}
