/*
 * Holds a printer status reply as a puid plus a bare int status with no named values; until the
 * setters run, status reads as 0 and puid as null.
 */
package com.sankuai.data.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResponsePrinterStatusTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String puid;
    private int status;
    public ResponsePrinterStatusTO() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bc5a6138e7b0a43e2d31c6166f1e23c4", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "bc5a6138e7b0a43e2d31c6166f1e23c4", new Class[]{}, Void.TYPE);
        }
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
