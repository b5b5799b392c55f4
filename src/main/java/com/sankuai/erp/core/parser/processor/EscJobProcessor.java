/*
 * Base for ESC processors that frame a job's body with printer control instructions. realProcess
 * builds an EscInstructionControlConverter from the instruction set and the driver records. It
 * sends the pre-control bytes, then the body from the subclass's buildJob, then the post-control
 * bytes, all in that order through the same listener. It returns the sum of the three sizes.
 * Generators are looked up from the receipt handler.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.parser.ReceiptHandler;
import com.sankuai.erp.core.parser.generator.ControlConverter;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.parser.generator.EscInstructionControlConverter;
import com.sankuai.erp.core.parser.generator.element.Generator;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;

import java.util.Map;

/**
 * Esc作业解析处理器.
 */
public abstract class EscJobProcessor<E extends EscInstructionSet, G extends DataConverter<byte[]>> extends
        TemplateJobProcessor<G, CommonJobBuilder.OnCommonBuildListener, byte[], E, PrintElement, CalculateElement> {

    public EscJobProcessor(E instructionSet, ReceiptHandler handler,
                           ReceiptXmlParseController<PrintElement> receiptXmlParseController) {
        super(instructionSet, handler, receiptXmlParseController);
    }

    @Override
    public Map<String, Generator<CalculateElement>> getGenerators() {
        // The map is fetched from the handler on every call rather than kept in a field.
        return mReceiptHandler.getGeneratorElements();
    }

    /**
     * 处理作业
     *
     * @param printJobWrapper 打印作业
     * @param driverRecords   打印机状态记录
     * @param listener        回调函数
     * @return 返回一个int类型值
     */
    @Override
    public int realProcess(PrintJobWrapper printJobWrapper, DriverRecords driverRecords,
                           final CommonJobBuilder.OnCommonBuildListener listener) throws Exception {
        // A converter is built per job, so the control bytes reflect the driverRecords passed in
        // for this call.
        ControlConverter controlConverterESC = new EscInstructionControlConverter(mInstructionSet,
                driverRecords);

        //总的数据长度
        int length = 0;

        //先追加控制指令
        byte[] preControlData = (byte[]) controlConverterESC.buildPreControl(printJobWrapper);
        // Control bytes go through onControlInstructions, kept apart from the body blocks that
        // buildJob sends through onBuildData.
        listener.onControlInstructions(preControlData);
        length += preControlData.length;

        //打印数据长度
        length += buildJob(printJobWrapper, listener);

        //再追加控制指令
        byte[] afterControlData = (byte[]) controlConverterESC.buildAfterControl(printJobWrapper);
        listener.onControlInstructions(afterControlData);
        length += afterControlData.length;

        // The total counts the control bytes as well as the body. For example, 3 pre-control
        // bytes, 500 body bytes and 4 post-control bytes return 507.
        return length;
    }
}
