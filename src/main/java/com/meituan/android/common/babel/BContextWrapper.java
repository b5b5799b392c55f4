/*
 * Exposes a single static Context field that callers read and assign directly.
 */
package com.meituan.android.common.babel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public class BContextWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Context context;
}
