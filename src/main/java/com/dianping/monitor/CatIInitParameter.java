/*
 * Holds the app id and union id given to the constructor and returns them through IInitParameter,
 * with isDebug always false.
 */
package com.dianping.monitor;

import com.dianping.logreportswitcher.IInitParameter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CatIInitParameter implements IInitParameter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String appid;
    /**
     * Returned unchanged by getUnionId, including null if null was passed in.
     */
    private String uinionID;

    public CatIInitParameter(String appid, String uinionID){
        if (PatchProxy.isSupport(new Object[]{appid, uinionID}, this, changeQuickRedirect, false, "376bce5ee03a11fdd2fb07f45284a311", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appid, uinionID}, this, changeQuickRedirect, false, "376bce5ee03a11fdd2fb07f45284a311", new Class[]{String.class, String.class}, Void.TYPE);
            // When a patch handles the call, the field assignments below are skipped.
            return;
        }

        this.appid = appid;
        this.uinionID = uinionID;
    }

    @Override
    public String getAppId() {
        return this.appid;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getUnionId() {
        return uinionID;
    }
}
