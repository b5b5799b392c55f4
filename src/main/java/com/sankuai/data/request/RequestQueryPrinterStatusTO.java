/*
 * Names the printer whose status is asked for by its puid alone; the value is stored and returned
 * as given, null included, and nothing checks its form.
 */
package com.sankuai.data.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestQueryPrinterStatusTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String puid;

    public RequestQueryPrinterStatusTO() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f9cf270f7ad8270debefb7930f7f71a1", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f9cf270f7ad8270debefb7930f7f71a1", new Class[]{}, Void.TYPE);
        }
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }
}
