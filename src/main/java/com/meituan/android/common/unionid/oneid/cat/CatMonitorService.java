/*
 * Gives the monitoring base service a union id, taken from the in-memory value, then the id that
 * UnionIdHandler holds locally, then a "dpid" string from the package-named SharedPreferences.
 */
package com.meituan.android.common.unionid.oneid.cat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.android.common.unionid.UnionIdHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CatMonitorService extends BaseMonitorService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mUnionId;
    private SharedPreferences prefs;
    private Context mContext;

    public CatMonitorService(Context context, int appId) {
        super(context, appId);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(appId)}, this, changeQuickRedirect, false,
                "2bf95ddbb74f3c4f53daaa861fa0fcd0", 6917529027641081856L,
                new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(appId)}, this, changeQuickRedirect, false,
                    "2bf95ddbb74f3c4f53daaa861fa0fcd0", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.mUnionId = "";
            // Mode 0 is MODE_PRIVATE; the file name is the app's package name, the same file
            // searched for "dpid" below.
            this.prefs = context.getSharedPreferences(context.getPackageName(), 0);
            this.mContext = context;
        }
    }

    /**
     * A non-empty local id is cached in mUnionId, so later calls skip UnionIdHandler, while an
     * empty or null result is fetched again on the next call. The preferences fallback is never
     * cached. Unless a patch handles the call, the result is never null: when both sources are
     * empty or missing, it returns "".
     */
    public String getUnionid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd62808a78b977504e9c2049c8ea041a",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "bd62808a78b977504e9c2049c8ea041a", new Class[0], String.class);
        }
        if (TextUtils.isEmpty(this.mUnionId)) {
            this.mUnionId = UnionIdHandler.getSingleInstance(this.mContext).getUnionIdFromLocal();
        }
        String dpid = this.mUnionId;
        if (TextUtils.isEmpty(dpid)) {
            dpid = this.prefs.getString("dpid", null);
        }
        if (dpid == null) {
            return "";
        }
        return dpid;
    }
}
