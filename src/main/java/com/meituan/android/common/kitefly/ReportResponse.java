/*
 * Gson-mapped response body whose "status" field stays -1 when the JSON omits it.
 */
package com.meituan.android.common.kitefly;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class ReportResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("status")
    public int status = -1;
}
