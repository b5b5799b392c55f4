/*
 * Opens cash drawers in two ways: it queues an open-box print job on each driver that the
 * registered ICashBox accepts and reports as OK, then asks the ICashBox to open its own drawer.
 * The ICashBox sits in one static field set by init, which must run before any open call. Each
 * open method throws IllegalArgumentException while that field is null.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;
import java.util.UUID;

public class CashBox {
    private static final Logger LOGGER = LoggerFactory.getLogger("CashBox");
    
    /**
     * Shared by every static method here and replaced by each init call.
     */
    private static ICashBox mCashBox;
    
    public CashBox() {
    
    }
    
    public static void init(ICashBox iCashBox) {
        mCashBox = iCashBox;
    }
    
    public static void openCashBox() throws PrinterException {
        if (mCashBox == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
        // Driver jobs are queued before the POS drawer is opened, so an exception on the driver
        // path means openPosCashBox is never reached.
        openDriverCashBox();
        openPosCashBox();
    }
    
    public static void openPosCashBox() {
        if (mCashBox == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
        mCashBox.openCashBox();
    }
    
    
    private static void openDriverCashBox() throws PrinterException {
        LOGGER.info("openDriverCashBox->发送驱动开钱箱任务");
        if (mCashBox == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
        List<Driver> allDrivers = DriverManager.getAllDrivers();
        // No drivers means only the POS drawer gets opened.
        if (CollectionsUtil.isEmpty(allDrivers)) {
            return;
        }
        for (Driver driver : allDrivers) {
            if (driver == null) {
                continue;
            }
            // Drivers that the ICashBox rejects, or whose status is not OK, are skipped without
            // logging.
            if (mCashBox.isSupportDriverCashBox(driver) && driver.getStatus() == DriverStatus.OK) {
                PrintJob printJob = new PrintJob();
                printJob.setOpenBox(true);
                printJob.setPuid(driver.getPuid());
                printJob.setTimestamp(System.currentTimeMillis());
                printJob.setType(JobType.ESC_XML);
                // The empty template means the job prints nothing and carries only the open-box
                // flag set above.
                printJob.setTemplate("<print></print>");
                // A fresh UUID ties the MDC entry, the scheduled job and the monitor report to the
                // same job.
                printJob.setJobId(UUID.randomUUID().toString());
                PrinterModuleMDCHelper.addCashBoxJob(printJob.getJobId());
                JobManager.scheduleJob(printJob, driver);
                PrinterMonitorReporter.getInstance().reportDriverOpenBox(driver.getPuid(), printJob.getJobId());
            }
        }
    }
    
    public interface ICashBox {
        boolean isSupportDriverCashBox(Driver driver);
        
        void openCashBox();
    }
}
