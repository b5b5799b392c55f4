/*
 * Abstract base configuration whose callFactory returns null unless a subclass overrides it.
 */
package com.meituan.android.common.horn;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public abstract class HornConfiguration {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HornConfiguration() {
        // If PatchProxy reports a redirect for this constructor through changeQuickRedirect, the
        // call is dispatched there; otherwise the constructor does nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a81692457da3769461fd184313d456fb", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a81692457da3769461fd184313d456fb", new Class[0], Void.TYPE);
        }
    }

    public RawCall.Factory callFactory() {
        return null;
    }
}
