/*
 * Wraps a PrinterMonitorInfo as a print-job record. The record is keyed by the info's job id and
 * always asks for an immediate success report. It counts as a duplicate only when twenty-four
 * fields match: the job fields (id, action, type, status, rendering and transmit details) plus the
 * same device fields the driver record compares. The base constructor stores the info. The
 * constructor, getKey and isDuplicate each first ask PatchProxy whether to redirect the call, and
 * if so they return the redirected result.
 */
package com.sankuai.erp.core.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PrinterMonitorInfo;

@KeepThis
public class JobMonitorCacheInfo extends MonitorCacheInfo
{
    /**
     * Redirect handle for this class's PatchProxy checks; it hides the base class's static field
     * of the same name instead of sharing it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public JobMonitorCacheInfo(PrinterMonitorInfo printerMonitorInfo)
    {
        super(printerMonitorInfo);
        // The base constructor has already run by this point, so a redirect only skips the empty
        // rest of this constructor.
        if (PatchProxy.isSupport(new Object[]{printerMonitorInfo}, this, changeQuickRedirect, false, "a3a59948fdc83d116ed1a97f5680d075", 6917529027641081856L, new Class[]{PrinterMonitorInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printerMonitorInfo}, this, changeQuickRedirect, false, "a3a59948fdc83d116ed1a97f5680d075", new Class[]{PrinterMonitorInfo.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public String getKey()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e850f94344aa01a0cfb62d399699591a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e850f94344aa01a0cfb62d399699591a", new Class[0], String.class);
        }
        // Keyed by job id, not puid, so two jobs on the same printer get separate keys; a missing
        // info gives the empty string.
        return printerMonitorInfo == null ? "" : printerMonitorInfo.getJobId();
    }

    @Override
    public boolean isSuccessImmediatelyReport()
    {
        // Constant true with no redirect check, the opposite of the driver record.
        return true;
    }


    @Override
    public boolean isDuplicate(MonitorCacheInfo monitorCacheInfo)
    {
        if (PatchProxy.isSupport(new Object[]{monitorCacheInfo}, this, changeQuickRedirect, false, "823ecc3438a177a1f97051cf034881d5", 4611686018427387904L, new Class[]{MonitorCacheInfo.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{monitorCacheInfo}, this, changeQuickRedirect, false, "823ecc3438a177a1f97051cf034881d5", new Class[]{MonitorCacheInfo.class}, Boolean.TYPE);
        }
        // A null other record, or one without info, is not a duplicate; the other record's class
        // is not compared, only its info.
        if (monitorCacheInfo != null && monitorCacheInfo.getPrinterMonitorInfo() != null) {
            PrinterMonitorInfo otherInfo = monitorCacheInfo.getPrinterMonitorInfo();
            // Job-specific fields come first, so records for different jobs usually fail on the
            // first comparison and && skips the rest; print times are left out, so a job counted
            // again with a higher print count still matches its earlier record.
            return (CommonUtils.safeEquals(this.printerMonitorInfo.getJobId(), otherInfo.getJobId()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getAction(), otherInfo.getAction()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getJobType(), otherInfo.getJobType()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getJobStatus(), otherInfo.getJobStatus()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getRenderingType(), otherInfo.getRenderingType()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getRenderingDataType(), otherInfo.getRenderingDataType()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getRenderingDataSize(), otherInfo.getRenderingDataSize()) &&
                    CommonUtils.safeEquals(this.printerMonitorInfo.getTransmitDataSize(), otherInfo.getTransmitDataSize()) &&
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
