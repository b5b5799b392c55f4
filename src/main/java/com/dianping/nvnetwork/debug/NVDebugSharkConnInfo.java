/*
 * Holds debug statistics for one connection: its identity, request counts, average ack time, rate,
 * round-trip time and a score. update copies only the statistics from another instance, leaving
 * connId, ip and city untouched, so an existing entry can be refreshed in place.
 */
package com.dianping.nvnetwork.debug;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NVDebugSharkConnInfo {
    /**
     * Static and shared by all instances; PatchProxy receives it in every method's check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String connId;
    public String ip;
    public String city;
    public int requestCount;
    public int averageAckTime;
    public int averageRate;
    public int averageRtt;
    public double score;
    public int allReqCount;

    public NVDebugSharkConnInfo() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e00411e3bccae9c341d9f9dc75bd269f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e00411e3bccae9c341d9f9dc75bd269f", new Class[0], Void.TYPE);
    }

    public void update(NVDebugSharkConnInfo other) {
        // When PatchProxy reports support, the dispatched call replaces the field copy entirely.
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, "52864c975496fe0f9e2143fa15fd4c32", 6917529027641081856L, new Class[]{NVDebugSharkConnInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, "52864c975496fe0f9e2143fa15fd4c32", new Class[]{NVDebugSharkConnInfo.class}, Void.TYPE);
            return;
        }
        this.requestCount = other.requestCount;
        this.averageAckTime = other.averageAckTime;
        this.averageRate = other.averageRate;
        this.averageRtt = other.averageRtt;
        this.score = other.score;
        this.allReqCount = other.allReqCount;
    }
}
