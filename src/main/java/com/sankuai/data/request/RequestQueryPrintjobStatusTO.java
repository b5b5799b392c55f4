/*
 * Identifies the print job whose status is queried by one jobId string, stored and returned
 * unchanged; apart from the hot-patch check in the constructor there is no logic.
 */
package com.sankuai.data.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestQueryPrintjobStatusTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String jobId;

    public RequestQueryPrintjobStatusTO() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "56f2d972c57d2b827cda212e3efe1a8e", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "56f2d972c57d2b827cda212e3efe1a8e", new Class[]{}, Void.TYPE);
        }
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
