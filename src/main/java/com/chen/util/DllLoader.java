/*
 * Extracts a native library bundled as a classpath resource into a temporary directory and loads
 * it with System.load. loadDll (through extraDll) and loadLib each build a platform-specific
 * resource name and pass it to extraResource. extraResource reads the stream from AndroidWrap,
 * deletes earlier extracted copies for the same library name, and writes a new file named
 * jni_<name>_<millis>.apl. Failures are logged and returned as false or null rather than thrown.
 */
package com.chen.util;

import com.chen.android.AndroidWrap;

import java.io.File;
import java.io.InputStream;

public class DllLoader {
    private static final String TAG = "DllLoader";

    public static boolean loadDll32(String name, String tempDir) {
        if (!Platform.is86()) {
            Log.e(TAG, "jdk is not 32bit");
            return false;
        }
        return loadDll(name, tempDir);
    }

    public static boolean loadDll(String name, String tempDir) {
        try {
            final File f = extraDll(name, tempDir);
            if (f == null) {
                return false;
            }
            System.load(f.getAbsolutePath());
            Log.d(TAG, "load dll %s ok path = %s", name, f.getAbsoluteFile());
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return false;
    }

    public static File extraDll(String name, String tempDir) {
        // load dll
        String fileName = '/' + name
            + ((Platform.isWindows() && !Platform.is86()) ? "64"
                : "")
            + getSuffix();
        // E.g. name foo gives /foo64.dll on 64-bit Windows, /foo.dll on 32-bit Windows and /foo.so
        // on Linux.
        return extraResource(fileName, name, tempDir);
    }

    public static File extraResource(String fileName, String name, String tempDir) {
        try {
            final InputStream res = AndroidWrap.getResourceAsStream(fileName);
            if (res == null) {
                Log.e(TAG, "load resource fail in=null resPath='%s'", fileName);
                return null;
            }
            // available() is only InputStream's estimate of readable bytes; it is logged here and
            // not used to size the copy.
            Log.d(TAG, "%s resSize=%d", fileName, res.available());
            String tmpPrex = "jni_" + name;
            initDllDir(tempDir, tmpPrex);
            long now = System.currentTimeMillis();
            // The millisecond timestamp gives each extraction a new file name instead of reusing
            // the previous one.
            File out = new File(tempDir, tmpPrex + '_' + now + ".apl");
            FileTool.writeFile(out, res);
            return out;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    public static boolean loadLib(String name, String tempDir) {
        try {
            // Unlike extraDll, the architecture selects a folder: e.g. bar on a 32-bit JVM under
            // Linux resolves to /libs/x86/bar.so.
            final String fileName = "/libs/" + (Platform.is86() ? "x86" : "x64") + "/"
                + name
                + getSuffix();
            File f = extraResource(fileName, name, tempDir);
            if (f == null) {
                return false;
            }
            System.load(f.getAbsolutePath());
            Log.d(TAG, "load lib %s ok path = %s", name, f.getAbsoluteFile());
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }

        return false;
    }

    private static String getSuffix() {
        if (Platform.isMac()) {
            return ".dylib";
        }
        return Platform.isLinux() ? ".so" : ".dll";
    }

    private static void initDllDir(String tempDir, String tmpPrex) {
        File dllDir = new File(tempDir);
        if (dllDir.isFile()) {
            dllDir.delete();
        }
        // mkdir creates only the last path level, so the parent of tempDir must already exist; a
        // regular file at that path was deleted just above.
        dllDir.mkdir();
        File[] files = dllDir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String name = file.getName();
                if (name.endsWith(".apl") && name.startsWith(tmpPrex)) {
                    file.delete();
                }
            }
        }
    }
}
