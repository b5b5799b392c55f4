/*
 * Serializable holder with public result and Throwable e fields, both null until assigned.
 */
package com.meituan.android.common.moon;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Moon的执行结果, 包含运行结果或者异常
 */
public class LuaResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Object result;

    public Throwable e;

}
