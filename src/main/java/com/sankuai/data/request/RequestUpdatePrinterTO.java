/*
 * Pairs a printer's puid with an int width for an update request; width starts at 0 and puid at
 * null, and both setters accept any value, including negative widths, without checks.
 */
package com.sankuai.data.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestUpdatePrinterTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String puid;
    private int width;

    public RequestUpdatePrinterTO() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0614c98889cdba1058493116c00810f7", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0614c98889cdba1058493116c00810f7", new Class[]{}, Void.TYPE);
        }
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
