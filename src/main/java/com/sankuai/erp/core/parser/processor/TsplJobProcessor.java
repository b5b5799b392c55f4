/*
 * Shared base for the TSPL processors. It fixes the template processor's types to byte-array
 * output with print and calculate elements, and takes its generators from the receipt handler.
 * realProcess goes straight to the subclass's buildJob, and the XML parse step that both
 * subclasses run first lives here.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.parser.ReceiptHandler;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.parser.generator.element.Generator;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;

import java.util.Map;

/**
 * TSPL 基础处理流程，包含了后续TSPL的打印流程处理
 */
public abstract class TsplJobProcessor<E extends TsplInstructionSet, T extends DataConverter<byte[]>> extends
        TemplateJobProcessor<T, CommonJobBuilder.OnCommonBuildListener, byte[], E, PrintElement, CalculateElement> {
    public TsplJobProcessor(E instructionSet, ReceiptHandler receiptHandler,
                            ReceiptXmlParseController<PrintElement> receiptXmlParseController) {
        super(instructionSet, receiptHandler, receiptXmlParseController);
    }

    @Override
    public Map<String, Generator<CalculateElement>> getGenerators() {
        // Generators come from the shared ReceiptHandler, so processors built with the same
        // handler use the same generator map.
        return mReceiptHandler.getGeneratorElements();
    }

    @Override
    public int realProcess(PrintJobWrapper printJobWrapper, DriverRecords driverRecords,
                           CommonJobBuilder.OnCommonBuildListener listener) throws Exception {
        // driverRecords is not used on this path; the result is the byte count that buildJob
        // returns.
        return buildJob(printJobWrapper, listener);
    }

    /**
     * @return 解析 XML 模板得到的数据，并写入蜂鸣次数
     */
    public PrintReceiptData<PrintElement> getPrintReceiptData(PrintJobWrapper printJobWrapper,
                                                              PrintReceiptParams printReceiptParams) {
        // Parses the job's template with the handler's label parsers, applying the given paper,
        // job type, render type and printer info.
        PrintReceiptData<PrintElement> printReceiptData = mReceiptXmlParseController.parse(printJobWrapper.getTemplate(),
                mReceiptHandler.getLabelParsers(), printReceiptParams);

        // The job's beep count is copied into beepConut only when the parsed template yields an
        // init parameter; otherwise it is not recorded anywhere.
        ReceiptInitParameter init = printReceiptData.getReceiptInitParameter();
        if (init != null) {
            init.beepConut = printJobWrapper.getBeepCount();
        }
        return printReceiptData;
    }
}
