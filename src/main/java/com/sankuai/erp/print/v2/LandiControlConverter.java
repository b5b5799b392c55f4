/*
 * Builds the printer steps that go around a job's content. Before the content it adds a formatted
 * print-code line when the job enables it, and after the content it adds a paper cut when the job
 * asks for one. Each method returns a new list. The list is empty when its option is off, and a
 * failure is logged rather than thrown.
 */
package com.sankuai.erp.print.v2;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.parser.generator.ControlConverter;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述： 联迪的控制类指令，不带模板信息
 */
public class LandiControlConverter implements ControlConverter<List<Printer.Step>> {

    private static final Logger LOGGER = LoggerFactory.getLogger("EscInstructionControlConverter");

    /**
     * Supplies the total send count that is formatted into the print code.
     */
    private DriverRecords mDriverRecords;

    public LandiControlConverter(DriverRecords driverRecords) {
        mDriverRecords = driverRecords;
    }

    @Override
    public List<Printer.Step> buildPreControl(PrintJobWrapper job) {
        List<Printer.Step> steps = new ArrayList<>();

        // Any exception while formatting or building the step is logged, and the list built so far
        // is returned, so a bad print code never aborts the job.
        try {
            // 打印流水号
            if (job.isEnablePrintCode()) {

                // The send count is read when the job is built. The trailing newline makes the job
                // content start on the next line.
                Printer.Step printCode = LandiPrinterStep.printText(StringUtil.formatPrintCodeForString(
                        job.getStartPrintCodeFormat(), mDriverRecords.getTotalSendCount()) + "\n");

                steps.add(printCode);
            }
        } catch (Exception e) {
            LOGGER.error("buildPreControl -> ", e);
        }

        return steps;
    }

    @Override
    public List<Printer.Step> buildAfterControl(PrintJobWrapper job) {
        List<Printer.Step> steps = new ArrayList<>();

        // As in buildPreControl, a failure leaves the list empty instead of failing the job.
        try {
            // 切纸
            if (job.isCutPaper()) {

                Printer.Step cutPaper = LandiPrinterStep.cutPaper();
                steps.add(cutPaper);
            }
        } catch (Exception e) {
            LOGGER.error("buildAfterControl -> ", e);
        }

        return steps;
    }
}
