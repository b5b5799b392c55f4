/*
 * Sends a RAW_DATA job's ready-made bytes to the listener. Pre- and post-control instructions are
 * added around them only when the wrapper reports that the data does not already contain
 * instructions. The body is passed through unchanged as one block, and the inherited template
 * pipeline is not used. The return value is the sum of the bytes actually sent.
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
 * 原始指令解析处理器.
 */
public class RawDataJobProcessor<E extends EscInstructionSet>
        extends EscInstructionJobProcessor<E> {

    public RawDataJobProcessor(E instructionSet, ReceiptHandler handler,
                               ReceiptXmlParseController<PrintElement> receiptXmlParseController) {
        super(instructionSet, handler, receiptXmlParseController);
    }

    @Override
    public int realProcess(PrintJobWrapper printJobWrapper, DriverRecords driverRecords,
                           CommonJobBuilder.OnCommonBuildListener listener) throws Exception {

        ControlConverter controlConverterESC = new EscInstructionControlConverter(mInstructionSet,
                driverRecords);

        //总的数据长度
        int length = 0;
        //添加数据
        byte[] printData = printJobWrapper.getPrintData();

        //判断数据中是否包含控制指令,如果不包含,需要增加控制指令
        if (!printJobWrapper.isContainsInstructions()) {
            //先追加控制指令
            byte[] preControlData = (byte[]) controlConverterESC.buildPreControl(printJobWrapper);
            // The pre- and post-control steps test the same flag, so both are added or neither is.
            listener.onControlInstructions(preControlData);
            length += preControlData.length;
        }

        //添加发送数据到缓冲区
        listener.onBuildData(printData, ReceiptRenderType.getType(printJobWrapper));
        // The payload is always sent and counted, whether or not control instructions surround it.
        length += printData.length;

        //判断数据中是否包含控制指令,如果不包含,需要增加控制指令
        if (!printJobWrapper.isContainsInstructions()) {
            //再追加控制指令
            byte[] afterControlData = (byte[]) controlConverterESC.buildAfterControl(printJobWrapper);
            listener.onControlInstructions(afterControlData);
            length += afterControlData.length;
        }

        // With 200 payload bytes and instructions already present, this returns 200. Without them,
        // the control sizes are added, for example 3 + 200 + 4 = 207.
        return length;
    }


    @Override
    public boolean isExecuteCurrent(PrintJobWrapper printJobWrapper) {
        // Only the job type is checked, so RAW_DATA_ESC jobs go to RawDataEscJobProcessor instead.
        return printJobWrapper.getType() == JobType.RAW_DATA;
    }
}
