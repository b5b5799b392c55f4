/*
 * Stand-in for the Robust hot-patch runtime: the hash of the apk that patches are built against.
 * No apk hash is packed here, so it answers an empty string.
 */
package com.meituan.robust;

import android.content.Context;

public class RobustApkHashUtils {
    public static String readRobustApkHash(Context context) {
        return "";
    }
}
