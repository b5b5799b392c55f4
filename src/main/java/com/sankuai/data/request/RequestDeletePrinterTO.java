/*
 * Holds the single puid that a printer-deletion request sends; the constructor only lets a loaded
 * hot patch run, and puid stays null until setPuid is called.
 */
package com.sankuai.data.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestDeletePrinterTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String puid;

    public RequestDeletePrinterTO() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "34dd75c23d39b1989ed85235164a82f1", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "34dd75c23d39b1989ed85235164a82f1", new Class[]{}, Void.TYPE);
        }
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }
}
