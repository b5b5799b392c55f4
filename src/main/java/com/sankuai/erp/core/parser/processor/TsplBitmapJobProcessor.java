/*
 * Builds TSPL label print jobs in bitmap render mode. buildJob first parses the job's XML template
 * through the inherited getPrintReceiptData. It then passes the parsed elements to convertToData,
 * using a bitmap-to-bytes converter and a plugin set with LocalImageMappingPlugin run before
 * conversion. Each non-null byte chunk is forwarded to the caller's listener and its length added
 * to a running total. The parse stage and the render stage each report success or failure to
 * PrinterMonitorReporter before any exception is rethrown, and isExecuteCurrent limits this
 * processor to TSPL_XML jobs rendered as BITMAP_TO_INSTRUCTION without box opening.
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
import com.sankuai.erp.core.parser.generator.TsplBmToByteDataConverter;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;
import com.sankuai.erp.core.parser.plugin.ConvertPluginSet;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.utils.PrinterInfoUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * TSPL点阵打印
 */
public class TsplBitmapJobProcessor<E extends TsplInstructionSet> extends
        TsplJobProcessor<E, TsplBmToByteDataConverter> {
    public TsplBitmapJobProcessor(E instructionSet, ReceiptHandler receiptHandler,
                                  ReceiptXmlParseController<PrintElement> receiptXmlParseController) {
        super(instructionSet, receiptHandler, receiptXmlParseController);
    }

    @Override
    public TsplBmToByteDataConverter getDataConverter() {
        // Returns a fresh converter on every call; unlike the instruction-mode processor, it is
        // built without the instruction set.
        return new TsplBmToByteDataConverter();
    }

    @Override
    public int buildJob(PrintJobWrapper printJobWrapper, final CommonJobBuilder.OnCommonBuildListener listener)
            throws Exception {
        // The anonymous listener below can only capture effectively final locals, so the running
        // byte total lives in a mutable field of this final holder.
        final DataLength dataLength = new DataLength();
        final ReceiptRenderType renderType = ReceiptRenderType.getType(printJobWrapper);
        OnBuildListener<byte[]> buildListener = new OnBuildListener<byte[]>() {
            @Override
            public void onBuildData(byte[] result, ReceiptRenderType renderType) throws Exception {
                // Null chunks are neither forwarded nor counted toward the returned length.
                if (result == null) {
                    return;
                }
                // The chunk is forwarded before its length is added, so if the listener throws,
                // that chunk is left out of the size reported as a render failure.
                listener.onBuildData(result, renderType);
                dataLength.value += result.length;
            }
        };
        ConvertPluginSet convertPluginSet = new ConvertPluginSet<>()
                .addConvertBeforePlugin(new LocalImageMappingPlugin());
        PrintReceiptParams printReceiptParams = new PrintReceiptParams(printJobWrapper.getPaper(),
                printJobWrapper.getType(), renderType, PrinterInfoUtils.getPrinterInfoByPuid(printJobWrapper.getPuid()));

        // Starts as null so it is definitely assigned after the try; the catch always rethrows, so
        // convertToData is reached only after a successful parse.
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
            // On failure the reported size is what was already delivered, e.g. chunks of 100 and
            // 50 bytes followed by an exception report 150.
            PrinterMonitorReporter.getInstance()
                    .reportRenderingJob(printJobWrapper.getPuid(), printJobWrapper.getJobId(), renderType, dataLength.value, false);
            throw e;
        }

        // Sum of all chunk lengths passed to the listener; 0 if conversion emitted no chunks or
        // only null ones.
        return dataLength.value;
    }

    @Override
    public boolean isExecuteCurrent(PrintJobWrapper printJobWrapper) {
        // All three conditions must hold, so a TSPL_XML bitmap job with isOpenBox true is not
        // claimed by this processor.
        return ReceiptRenderType.getType(printJobWrapper) == ReceiptRenderType.BITMAP_TO_INSTRUCTION
                && printJobWrapper.getType() == JobType.TSPL_XML && !printJobWrapper.isOpenBox();
    }

    @Override
    public Logger getLogger() {
        return LoggerFactory.getLogger("TsplBitmapJobProcessor");
    }
}
