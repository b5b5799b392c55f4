/*
 * Holds shared string constants, currently the key used to set a per-request timeout.
 */
package com.sankuai.meituan.retrofit2;

import com.meituan.robust.ChangeQuickRedirect;

/*
 * 这里添加一些常用的常量
 * */
public class Constant {

    /*
     * 设置请求超时
     * */
    public static final String RETROFIT_MT_REQUEST_TIMEOUT = "retrofit-mt-request-timeout";
    public static ChangeQuickRedirect changeQuickRedirect;
}
