package com.sankuai.erp.print.v2;

import android.os.Build;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;

/**
 * 联迪终端（AECR C9、APOS A8）的 SDK 打印：持有终端的打印机，按步骤打印一个任务。
 */
public final class LandiSdkService {

    private static final Logger LOGGER = LoggerFactory.getLogger("LandiSdkService");

    /**
     * 打印服务的状态码：0 为正常。
     */
    private static final int STATUS_OK = 0;

    /**
     * Guarded by the class lock; startPrint reads it once, then locks the printer object itself.
     */
    private static Printer sPrinter;

    private LandiSdkService() {
    }

    public static boolean isSupportModel() {
        // Exact match on Build.MODEL, including case and spacing.
        return StringUtil.safeEquals("AECR C9", Build.MODEL) || StringUtil.safeEquals("APOS A8", Build.MODEL);
    }

    public static synchronized void init() {
        // A repeated init keeps the existing instance.
        if (!isSupportModel() || sPrinter != null) {
            return;
        }
        sPrinter = new Printer();
        LOGGER.info("init() -> landi printer ready");
    }

    public static synchronized void destroy() {
        sPrinter = null;
    }

    public static synchronized boolean isInit() {
        return sPrinter != null;
    }

    public static synchronized Printer getLandiPrinter() {
        return sPrinter;
    }

    public static DriverStatus getDriverStatus() {
        return isInit() ? DriverStatus.OK : DriverStatus.DISCONNECT;
    }

    /**
     * 联迪打印服务的状态码对应的打印机状态：0 正常，其他为可恢复错误。
     */
    public static DriverStatus convertDriverStatus(int status) {
        return status == STATUS_OK ? DriverStatus.OK : DriverStatus.RECOVERABLE_ERROR;
    }

    /**
     * 终端 SDK 不提供钱箱，只记录。
     */
    public static void openBox() {
        LOGGER.info("openBox() -> no cash box on this terminal");
    }

    /**
     * 依次执行各步骤；全部完成为 DONE，未初始化或某步出错为 FAULT。
     */
    public static void startPrint(List<Printer.Step> steps, AsyncTransmitter.OnJobStatusListener listener) {
        Printer printer = getLandiPrinter();
        if (printer == null) {
            LOGGER.error("startPrint() -> printer is not init");
            listener.onStatusChange(JobStatus.FAULT);
            return;
        }
        try {
            // Locking the printer makes jobs run one after another, so the steps of two jobs never
            // interleave on the device.
            synchronized (printer) {
                for (Printer.Step step : steps) {
                    step.doPrint(printer);
                }
            }
            // Reached only if every step finished; an exception in any step skips the remaining
            // steps and reports FAULT.
            listener.onStatusChange(JobStatus.DONE);
        } catch (Exception e) {
            LOGGER.error("startPrint() -> exception", e);
            listener.onStatusChange(JobStatus.FAULT);
        }
    }
}
