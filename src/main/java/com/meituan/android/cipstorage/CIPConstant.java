/*
 * Shared constants for the storage package: initialization result codes, directory names, a log
 * tag, and one process-wide read/write lock.
 */
package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CIPConstant {
    public static final int INIT_RESULT_APK_SO_SUCCEED = 100;
    public static final int INIT_RESULT_FAILED = 400;
    public static final int INIT_RESULT_SO_FAILED = 300;
    public static final int INIT_RESULT_SUCCEED = 500;
    public static final String ROOT_DIR_COMMONSTORAGE = "cips";
    public static final String TAG = "CIPStorageCenter";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DIR_COMMON = "common";
    public static final String DIR_USER_RELATED_DEFAULT = "user";
    /**
     * Created once at class load and shared statically, so every holder sees the same lock:
     * readers may proceed together while a writer excludes all others.
     */
    public static final ReentrantReadWriteLock fileLock = new ReentrantReadWriteLock();
}
