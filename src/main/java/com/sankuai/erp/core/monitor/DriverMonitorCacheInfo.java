/*
 * Wraps a PrinterMonitorInfo as a driver record. The record is keyed by the info's puid and never
 * asks for an immediate success report. It counts as a duplicate of another record only when
 * seventeen descriptive fields of both infos match. The base constructor stores the info. The
 * constructor, getKey and isDuplicate each first ask PatchProxy whether to redirect the call, and
 * if so they return the redirected result instead of running their own body.
 */
package com.sankuai.erp.core.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PrinterMonitorInfo;

@KeepThis
public class DriverMonitorCacheInfo extends MonitorCacheInfo
{
    /**
     * Redirect handle passed to each PatchProxy.isSupport and accessDispatch pair in this class;
     * as a static field it hides, rather than shares, the base class field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DriverMonitorCacheInfo(PrinterMonitorInfo printerMonitorInfo)
    {
        super(printerMonitorInfo);
        // super runs before this check, so the base class has already processed the info; a
        // redirect here only skips the rest of this constructor, which is empty.
        if (PatchProxy.isSupport(new Object[]{printerMonitorInfo}, this, changeQuickRedirect, false, "20255939b052d554ebd5fb1fe3f33b2b", 6917529027641081856L, new Class[]{PrinterMonitorInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printerMonitorInfo}, this, changeQuickRedirect, false, "20255939b052d554ebd5fb1fe3f33b2b", new Class[]{PrinterMonitorInfo.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public String getKey()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eaf80afa15c22b646edb6e54b784f259", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eaf80afa15c22b646edb6e54b784f259", new Class[0], String.class);
        }
        // With no wrapped info the key is the empty string instead of a null dereference.
        return printerMonitorInfo == null ? "" : printerMonitorInfo.getPuid();
    }

    @Override
    public boolean isSuccessImmediatelyReport()
    {
        // Fixed answer with no redirect check; the job record returns true here instead.
        return false;
    }

    @Override
    public boolean isDuplicate(MonitorCacheInfo monitorCacheInfo)
    {
        if (PatchProxy.isSupport(new Object[]{monitorCacheInfo}, this, changeQuickRedirect, false, "0bf89115711152cf808a061aa465cf03", 4611686018427387904L, new Class[]{MonitorCacheInfo.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{monitorCacheInfo}, this, changeQuickRedirect, false, "0bf89115711152cf808a061aa465cf03", new Class[]{MonitorCacheInfo.class}, Boolean.TYPE);
        }
        // A null other record, or one wrapping no info, is never a duplicate; only the wrapped
        // infos are compared, so the other record's subclass is not checked.
        if (monitorCacheInfo != null && monitorCacheInfo.getPrinterMonitorInfo() != null) {
            PrinterMonitorInfo otherInfo = monitorCacheInfo.getPrinterMonitorInfo();
            // Fields are compared in order and && stops at the first mismatch, so a record equal
            // to this one in every field except errMsg gives false; print times are not compared,
            // so records differing only in print count still match.
            return (CommonUtils.safeEquals(this.printerMonitorInfo.getAction(), otherInfo.getAction()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getType(), otherInfo.getType()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getPuid(), otherInfo.getPuid()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getName(), otherInfo.getName()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getBrand(), otherInfo.getBrand()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getModel(), otherInfo.getModel()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getManufacturer(), otherInfo.getManufacturer()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getSelectedBrand(), otherInfo.getSelectedBrand()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getSelectedModel(), otherInfo.getSelectedModel()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getDriverType(), otherInfo.getDriverType()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getFirmwareVersion(), otherInfo.getFirmwareVersion()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getCustomData(), otherInfo.getCustomData()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getModuleType(), otherInfo.getModuleType()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getMonitorType(), otherInfo.getMonitorType()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.isResult(), otherInfo.isResult()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getErrMsg(), otherInfo.getErrMsg()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getDesc(), otherInfo.getDesc()));
        }
        return false;
    }
}
