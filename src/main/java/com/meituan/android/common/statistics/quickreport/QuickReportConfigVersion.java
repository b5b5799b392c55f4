/*
 * Parsed version-check response: status code, message, optional data describing a newer config,
 * and the Lx switch.
 */
package com.meituan.android.common.statistics.quickreport;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;

public class QuickReportConfigVersion {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String message;
    public int code = -1;
    public JsonElement data;

    // 旧版本Lx上传开关
    public boolean lxOldVerSwitch;
}
