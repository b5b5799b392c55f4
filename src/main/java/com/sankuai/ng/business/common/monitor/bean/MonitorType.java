/*
 * Integer codes for the kind of monitor record; CommonBusinessInfo.checkAvailable switches on
 * them.
 */
package com.sankuai.ng.business.common.monitor.bean;

import com.meituan.robust.ChangeQuickRedirect;

public final class MonitorType {
    public static final int TYPE_BUSINESS = 1;
    public static final int TYPE_EXCEPTION = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
}
