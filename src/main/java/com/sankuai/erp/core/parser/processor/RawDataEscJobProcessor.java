/*
 * Sends a RAW_DATA_ESC job's ready-made print bytes unchanged, between pre- and post-control
 * instructions built from the instruction set and driver records. Because realProcess is
 * overridden, the template parsing and conversion in the inherited buildJob are not run for these
 * jobs. The return value is the sum of the control and data sizes.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.parser.ReceiptHandler;
import com.sankuai.erp.core.parser.generator.ControlConverter;
import com.sankuai.erp.core.parser.generator.EscInstructionControlConverter;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;

/**
 * 原始ESC指令解析处理器.
 */
public class RawDataEscJobProcessor<E extends EscInstructionSet>
        extends EscInstructionJobProcessor<E> {

    public RawDataEscJobProcessor(E instructionSet, ReceiptHandler handler,
                                  ReceiptXmlParseController<PrintElement> receiptXmlParseController) {
        super(instructionSet, handler, receiptXmlParseController);
    }

    @Override
    public int realProcess(PrintJobWrapper printJobWrapper, DriverRecords driverRecords,
                           CommonJobBuilder.OnCommonBuildListener listener) throws Exception {
        //添加数据
        byte[] printData = printJobWrapper.getPrintData();

        // Control instructions are always added here, whatever the payload holds, unlike in
        // RawDataJobProcessor.
        ControlConverter controlConverterESC = new EscInstructionControlConverter(mInstructionSet,
                driverRecords);

        //总的数据长度
        int length = 0;
        //先追加控制指令
        byte[] preControlData = (byte[]) controlConverterESC.buildPreControl(printJobWrapper);
        listener.onControlInstructions(preControlData);
        length += preControlData.length;

        //添加发送数据到缓冲区
        listener.onBuildData(printData, ReceiptRenderType.getType(printJobWrapper));
        length += printData.length;

        //再追加控制指令
        byte[] afterControlData = (byte[]) controlConverterESC.buildAfterControl(printJobWrapper);
        listener.onControlInstructions(afterControlData);
        length += afterControlData.length;

        // For example, 3 pre-control bytes, 1000 payload bytes and 4 post-control bytes return
        // 1007.
        return length;
    }

    @Override
    public boolean isExecuteCurrent(PrintJobWrapper printJobWrapper) {
        // Only the job type is checked; the render type plays no part in the choice.
        return printJobWrapper.getType() == JobType.RAW_DATA_ESC;
    }

}
