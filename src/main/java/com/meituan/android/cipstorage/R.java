package com.meituan.android.cipstorage;

public final class R {
}
