/*
 * Stand-in for the Robust hot-patch runtime's log.
 */
package com.meituan.robust.utils;

import android.util.Log;

public class RobustLog {
    public static void log(String message) {
        Log.d("robust", message);
    }
}
