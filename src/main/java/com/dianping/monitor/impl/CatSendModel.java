/*
 * Plain data holder pairing a target url with the content to send there.
 */
package com.dianping.monitor.impl;

import com.meituan.robust.ChangeQuickRedirect;

public class CatSendModel {
    public String url;
    public String catContent;
    public static ChangeQuickRedirect changeQuickRedirect;
}
