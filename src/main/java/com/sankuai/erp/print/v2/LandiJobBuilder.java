/*
 * Builds print jobs for the Landi printer by handing each wrapped job, the driver records and a
 * listener to the head of the processor chain. The listener receives bitmaps through the inherited
 * build callback type and lists of Printer steps through onControlPrint.
 */
package com.sankuai.erp.print.v2;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.BaseJobBuilder;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.parser.processor.JobProcessor;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;

public class LandiJobBuilder extends BaseJobBuilder<LandiJobBuilder.OnBitmapBuildListener> {
    private static final Logger LOGGER = LoggerFactory.getLogger("LandiJobBuilder");

    public interface OnBitmapBuildListener extends OnBuildListener<IBitmap> {
        /**
         * 回调打印步骤
         */
        void onControlPrint(List<Printer.Step> steps) throws Exception;
    }

    public LandiJobBuilder(DriverRecords records, JobProcessor<OnBitmapBuildListener> jobProcessor) {
        super(records, jobProcessor);
    }

    @Override
    public int build(PrintJobWrapper printJobWrapper, OnBitmapBuildListener listener) throws Exception {
        // A null job builds nothing and returns 0 without touching the processor chain.
        if (printJobWrapper == null) {
            return 0;
        }
        return mJobProcessorHead.process(printJobWrapper, mDriverRecords, listener);
    }
}
