/*
 * Abstract cache record that holds one PrinterMonitorInfo by reference. It leaves the key, the
 * immediate-report flag and the duplicate test to subclasses. The shared accessors read or write
 * through to the wrapped info and fall back to an empty string, zero or a no-op when it is null.
 * Each accessor except getPrinterMonitorInfo first checks PatchProxy for a redirect.
 */
package com.sankuai.erp.core.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PrinterMonitorInfo;

@KeepThis
public abstract class MonitorCacheInfo
{
    /**
     * Redirect handle passed to this class's PatchProxy checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Subclasses read this directly in getKey and isDuplicate.
     */
    protected PrinterMonitorInfo printerMonitorInfo;

    public MonitorCacheInfo(PrinterMonitorInfo printerMonitorInfo)
    {
        if (PatchProxy.isSupport(new Object[]{printerMonitorInfo}, this, changeQuickRedirect, false, "c45c1dfde1637907fbb07bd97d02e9f5", 6917529027641081856L, new Class[]{PrinterMonitorInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printerMonitorInfo}, this, changeQuickRedirect, false, "c45c1dfde1637907fbb07bd97d02e9f5", new Class[]{PrinterMonitorInfo.class}, Void.TYPE);
            // A redirect returns before the assignment below, leaving the field null so every
            // accessor takes its null fallback.
            return;
        }
        this.printerMonitorInfo = printerMonitorInfo;
    }

    /**
     * Identity used to group records; both shown subclasses return the empty string when the info
     * is null.
     */
    public abstract String getKey();

    public abstract boolean isSuccessImmediatelyReport();

    /**
     * Subclasses decide which info fields must match.
     */
    public abstract boolean isDuplicate(MonitorCacheInfo monitorCacheInfo);

    public String getAction()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c9c28f86a3469d4c5821ce556bdbad7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c9c28f86a3469d4c5821ce556bdbad7", new Class[0], String.class);
        }
        return printerMonitorInfo == null ? "" : printerMonitorInfo.getAction();
    }

    public PrinterMonitorInfo getPrinterMonitorInfo()
    {
        return printerMonitorInfo;
    }

    public int getPrintTimes()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5425033944ab54e6bd22386dd378ceb9", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5425033944ab54e6bd22386dd378ceb9", new Class[0], Integer.TYPE);
        }
        // Zero when there is no info; a redirected result is cast to Integer and unboxed.
        return printerMonitorInfo == null ? 0 : printerMonitorInfo.getPrintTimes();
    }

    public void setPrintTimes(int printTimes)
    {
        if (PatchProxy.isSupport(new Object[]{new Integer(printTimes)}, this, changeQuickRedirect, false, "e3eb0829e216c5cf946cca46576fe2e0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(printTimes)}, this, changeQuickRedirect, false, "e3eb0829e216c5cf946cca46576fe2e0", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // With no info the count is dropped, so getPrintTimes keeps returning 0.
        if (printerMonitorInfo == null) {
            return;
        }
        // The info is held by reference, not copied, so this also changes the object passed to the
        // constructor.
        printerMonitorInfo.setPrintTimes(printTimes);
    }

}
