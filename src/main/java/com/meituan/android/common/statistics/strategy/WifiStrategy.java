/*
 * Decides whether statistics should be reported by asking AppUtil if the stored Context sees a
 * Wi-Fi connection. Each method first asks PatchProxy whether a redirect is installed on
 * changeQuickRedirect; when it is, the body is skipped and the dispatched result is used instead.
 */
package com.meituan.android.common.statistics.strategy;

import android.content.Context;

import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WifiStrategy implements IReportStrategy {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor, and left null when construction is redirected, in which case
     * both needReport overloads return false.
     */
    private Context mContext;

    public WifiStrategy(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "83ac8d5cf19749151956de8c1bf3759e", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "83ac8d5cf19749151956de8c1bf3759e", new Class[]{Context.class}, void.class);
            return;
        }
        mContext = context;
    }

    @Override
    public boolean needReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "98347ff49bbe1c3d24da8f5c86ec7b9f", 6917529027641081856L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "98347ff49bbe1c3d24da8f5c86ec7b9f", new Class[0], boolean.class);
        }
        // A missing Context yields false without calling AppUtil, so nothing is reported unless a
        // connection check can run.
        if (mContext == null) {
            return false;
        }
        return AppUtil.isWifiConnected(mContext);
    }

	@Override
	public boolean needReport(int reportLen) {
        // The int is boxed so it can travel in the Object array handed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{new Integer(reportLen)}, this, changeQuickRedirect, false,
                "013a0c7ecbe1b5f790bbadb16789be2a", 6917529027641081856L, new Class[]{int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(reportLen)}, this, changeQuickRedirect, false,
                    "013a0c7ecbe1b5f790bbadb16789be2a", new Class[]{int.class}, boolean.class);
        }
        if (mContext == null) {
            return false;
        }
        return AppUtil.isWifiConnected(mContext);
	}
}
