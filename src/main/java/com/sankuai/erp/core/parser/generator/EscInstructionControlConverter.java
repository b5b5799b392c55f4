/*
 * Builds the command bytes sent before and after a print job's content. The pre-control
 * initializes the printer; when print codes are enabled, it also sets the default font, left
 * alignment and a start code numbered by the driver's total send count. The post-control feeds
 * lines, cuts paper and beeps when the instruction set and job allow it, resets font and
 * alignment, then adds the end code. Any exception is logged and the bytes written so far are
 * returned.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * control数据转换器
 *
 */
public class EscInstructionControlConverter implements ControlConverter<byte[]> {
    private static final Logger LOGGER = LoggerFactory.getLogger("EscInstructionControlConverter");

    private DriverRecords mDriverRecords;
    private EscInstructionSet mInstructionSet;

    public EscInstructionControlConverter(EscInstructionSet instructionSet, DriverRecords driverRecords) {
        this.mInstructionSet = instructionSet;
        this.mDriverRecords = driverRecords;
    }

    /**
     * 1、打印流水开始码
     * 2、初始化打印机
     */
    @Override
    public byte[] buildPreControl(PrintJobWrapper printJobWrapper) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // With print codes on, a feed line comes before printer init, and the start code sits
            // on its own line.
            if (printJobWrapper.isEnablePrintCode()) {
                out.write(mInstructionSet.feedLine());

                out.write(mInstructionSet.initPrinter());

                // 设置默认字体
                out.write(mInstructionSet.font(false, false, false));

                // 设置对齐方式
                out.write(mInstructionSet.left());
                // The start code is formatted with the driver's total send count.
                out.write(StringUtil.formatPrintCodeForByte(printJobWrapper.getStartPrintCodeFormat(), mDriverRecords.getTotalSendCount()));
                out.write(mInstructionSet.feedLine());
            } else {
                out.write(mInstructionSet.initPrinter());
            }
        } catch (Exception e) {
            LOGGER.error("buildPreControl -> {} ", e);
        }
        return out.toByteArray();
    }

    @Override
    public byte[] buildAfterControl(PrintJobWrapper printJobWrapper) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            // A job feed count of 0 falls back to the instruction set default, so with
            // `getEndLine` 3 three feed lines are written.
            int endLine = printJobWrapper.getFeedLine();
            if (endLine == 0)
                endLine = mInstructionSet.getEndLine();
            for (int i = 0; i < endLine; i++) {
                out.write(mInstructionSet.feedLine());
            }
            // Cutting needs both printer support and the job asking for it.
            if (mInstructionSet.isSupportCutPaper() && printJobWrapper.isCutPaper()) {
                out.write(mInstructionSet.feedCutPaper());
            }

            // The beep needs printer support and `isBizz` true, and it uses the job's beep count
            // and time.
            if (mInstructionSet.isSupportBeep() && printJobWrapper.isBizz()) {
                out.write(mInstructionSet.printBeep(printJobWrapper.getBeepCount(), printJobWrapper.getBeepTime()));
            }
            // 设置默认字体：
            out.write(mInstructionSet.font(false, false, false));
            out.write(mInstructionSet.left());
            // 打印流水结束码
            if (printJobWrapper.isEnablePrintCode()) {
                // The end code uses the same send count as the start code.
                out.write(StringUtil.formatPrintCodeForByte(printJobWrapper.getEndPrintCodeFormat(), mDriverRecords.getTotalSendCount()));
            }
        } catch (IOException e) {
            LOGGER.error("buildAfterControl -> {} ", e);
        }

        return out.toByteArray();
    }

}
