package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String APPLICATION_ID = "com.meituan.android.cipstorage";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "embed";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.4.16";
}
