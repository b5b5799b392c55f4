/*
 * Static debug helpers that log through Log.d under the DebugTool tag: element-by-element dumps of
 * string, int, float and object arrays, a memory report handed to AndroidWrap, and an identity
 * string for any object. Each array dump logs a null array or a zero-length array as one line and
 * returns, so its loop only runs over a non-empty array.
 */
package com.chen.util;

import com.chen.android.AndroidWrap;

/**
 * 调试相关工具
 */
public class DebugTool {
    private static final String TAG = "DebugTool";

    public static void printStringArray(String name, String[] arr) {
        if (arr == null) {
            Log.d(TAG, "%s = null", name);
            return;
        }
        if (arr.length == 0) {
            Log.d(TAG, "%s length = 0", name);
            return;
        }
        // One line per element, e.g. name "x" with {"a","b"} gives x[0]=a then x[1]=b.
        for (int i = 0; i < arr.length; i++) {
            Log.d(TAG, "%s[%d]=%s", name, i, arr[i]);
        }
    }

    public static void printIntArray(String name, int[] arr) {
        if (arr == null) {
            Log.d(TAG, "%s = null", name);
            return;
        }
        if (arr.length == 0) {
            Log.d(TAG, "%s length = 0", name);
            return;
        }
        for (int i = 0; i < arr.length; i++) {
            Log.d(TAG, "%s[%d]=%d", name, i, arr[i]);
        }
    }

    public static void printFloatArray(String name, float[] arr) {
        if (arr == null) {
            Log.d(TAG, "%s = null", name);
            return;
        }
        if (arr.length == 0) {
            Log.d(TAG, "%s length = 0", name);
            return;
        }
        for (int i = 0; i < arr.length; i++) {
            Log.d(TAG, "%s[%d]=%d", name, i, arr[i]);
        }
    }

    public static void printObjArray(String name, Object[] arr) {
        if (arr == null) {
            Log.d(TAG, "%s = null", name);
            return;
        }
        printObjArray(name, arr, 0, arr.length);
    }

    public static void printObjArray(String name, Object[] arr, int s, int e) {
        if (arr == null) {
            Log.d(TAG, "%s = null", name);
            return;
        }
        if (arr.length == 0) {
            Log.d(TAG, "%s length = 0", name);
            return;
        }
        // s is inclusive and e exclusive, and the caller must keep 0 <= s <= e <= arr.length
        // because arr[i] is read directly; s >= e logs nothing.
        for (int i = s; i < e; i++) {
            Log.d(TAG, "%s[%d]=%s", name, i, arr[i]);
        }
    }

    public static void printMemoryInfo(String name) {
        AndroidWrap.printMemoryInfo(name);
    }

    public static String getId(Object obj) {
        if (obj == null) {
            return "null";
        } else {
            // The identity hash ignores any hashCode override and is appended as a decimal int, so
            // ids follow instances rather than object equality.
            return obj.getClass().getSimpleName() + '@' + System.identityHashCode(obj);
        }
    }

    /**
     * 标记方法，无任何操作
     */
    public static void MDELETE(Object obj) {
    }

    /**
     * 标记方法，无任何操作
     */
    public static void MFREE(Object obj) {
    }

    /**
     * 标记方法，原样返回传入的字符串
     */
    public static String SS(String str) {
        return str;
    }

    /**
     * 标记方法，无任何操作
     */
    public static void FREE_STRING(String str) {
    }
}
