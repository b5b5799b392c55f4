package cn.quavedex.posmini.util;

import android.os.Environment;

/**
 * Paths on the phone's storage.
 */
public class FileUtil {

    /**
     * Root of the shared storage when it is mounted, else the root of the data directory.
     */
    public static String getSDPath() {
        // Checked on every call, since the storage can be unmounted while the app runs.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }
}
