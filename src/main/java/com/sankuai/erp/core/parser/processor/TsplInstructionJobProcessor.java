/*
 * Builds TSPL label print jobs in instruction render mode. It follows the same parse-then-convert
 * path as the bitmap processor. The difference is that elements are turned into bytes by a
 * TsplDataConverter bound to this processor's instruction set. Chunks reach the caller's listener
 * as they are produced, their lengths are summed for the return value, and parse and render
 * outcomes are reported to PrinterMonitorReporter before any exception is rethrown.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.DataLength;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.ReceiptHandler;
import com.sankuai.erp.core.parser.generator.TsplDataConverter;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;
import com.sankuai.erp.core.parser.plugin.ConvertPluginSet;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.utils.PrinterInfoUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * TSPL指令打印
 */
public class TsplInstructionJobProcessor<E extends TsplInstructionSet> extends
        TsplJobProcessor<E, TsplDataConverter> {
    public TsplInstructionJobProcessor(E instructionSet, ReceiptHandler receiptHandler,
                                       ReceiptXmlParseController<PrintElement> receiptXmlParseController) {
        super(instructionSet, receiptHandler, receiptXmlParseController);
    }

    @Override
    public TsplDataConverter getDataConverter() {
        // A new converter is created per call around the instruction set held by the base class;
        // the cast holds because E is bounded by TsplInstructionSet.
        return new TsplDataConverter((TsplInstructionSet) mInstructionSet);
    }

    @Override
    public boolean isExecuteCurrent(PrintJobWrapper printJobWrapper) {
        // Only render type and job type are tested; unlike the bitmap processor, isOpenBox is not
        // checked, so INSTRUCTION jobs are accepted whether or not they open a box.
        return ReceiptRenderType.getType(printJobWrapper) == ReceiptRenderType.INSTRUCTION
                && printJobWrapper.getType() == JobType.TSPL_XML;
    }

    @Override
    public int buildJob(PrintJobWrapper printJobWrapper, final CommonJobBuilder.OnCommonBuildListener listener)
            throws Exception {

        // Mutable holder for the running byte total, needed because the anonymous listener can
        // only capture effectively final locals.
        final DataLength dataLength = new DataLength();
        final ReceiptRenderType renderType = ReceiptRenderType.getType(printJobWrapper);
        OnBuildListener<byte[]> buildListener = new OnBuildListener<byte[]>() {
            @Override
            public void onBuildData(byte[] result, ReceiptRenderType renderType) throws Exception {
                // A null chunk is dropped without reaching the listener or the total.
                if (result == null) {
                    return;
                }
                // Forwarding happens before counting, so a chunk whose delivery throws is not
                // included in the failure report's size.
                listener.onBuildData(result, renderType);
                dataLength.value += result.length;
            }
        };
        PrintReceiptParams printReceiptParams = new PrintReceiptParams(printJobWrapper.getPaper(),
                printJobWrapper.getType(), renderType, PrinterInfoUtils.getPrinterInfoByPuid(printJobWrapper.getPuid()));
        ConvertPluginSet convertPluginSet = new ConvertPluginSet<>()
                .addConvertBeforePlugin(new LocalImageMappingPlugin());

        // Stays null only if parsing throws, and the catch always rethrows, so conversion never
        // runs on a null result.
        PrintReceiptData<PrintElement> printReceiptData = null;
        try {
            printReceiptData = getPrintReceiptData(printJobWrapper, printReceiptParams);
            PrinterMonitorReporter.getInstance()
                    .reportParseJob(printJobWrapper.getPuid(), printJobWrapper.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance()
                    .reportParseJob(printJobWrapper.getPuid(), printJobWrapper.getJobId(), false);
            throw e;
        }

        try {
            convertToData(printReceiptData, mReceiptHandler.getCalculators(), convertPluginSet, buildListener);
            PrinterMonitorReporter.getInstance()
                    .reportRenderingJob(printJobWrapper.getPuid(), printJobWrapper.getJobId(), renderType, dataLength.value, true);
        } catch (Exception e) {
            // The size reported here is what was delivered before the exception, e.g. 80 bytes if
            // one 80-byte chunk went out first.
            PrinterMonitorReporter.getInstance()
                    .reportRenderingJob(printJobWrapper.getPuid(), printJobWrapper.getJobId(), renderType, dataLength.value, false);
            throw e;
        }

        // Total bytes handed to the listener; 0 when no non-null chunk was produced.
        return dataLength.value;
    }

    @Override
    public Logger getLogger() {
        return LoggerFactory.getLogger("TsplInstructionJobProcessor");
    }
}
