/*
 * Turns an ESC_XML job whose render type is INSTRUCTION into printer bytes. buildJob parses the
 * job's template XML into print elements using the handler's label parsers, then converts them
 * with the handler's calculators through a chain of before- and after-conversion plugins. Each
 * non-null byte block goes to the caller's listener through one wrapping listener, which also adds
 * the block's size to a shared DataLength. The outcome of the parse step and of the render step is
 * each reported to PrinterMonitorReporter before any exception is rethrown. The inherited
 * realProcess places the bytes from buildJob between control instructions.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.CalculateElement;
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
import com.sankuai.erp.core.parser.generator.EscDataConverter;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;
import com.sankuai.erp.core.parser.plugin.BuildPreElementPlugin;
import com.sankuai.erp.core.parser.plugin.ConvertPluginSet;
import com.sankuai.erp.core.parser.plugin.EscCodeAndBitmapSplitPlugin;
import com.sankuai.erp.core.parser.plugin.EscResultPxToCharWidthPlugin;
import com.sankuai.erp.core.parser.plugin.EscResultSpacePlugin;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.utils.PrinterInfoUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * Esc标签作业解析处理器.
 */
public class EscInstructionJobProcessor<E extends EscInstructionSet>
        extends EscJobProcessor<E, EscDataConverter> {

    public EscInstructionJobProcessor(E instructionSet, ReceiptHandler handler,
                                      ReceiptXmlParseController<PrintElement> receiptXmlParseController) {
        super(instructionSet, handler, receiptXmlParseController);
    }

    @Override
    public EscDataConverter getDataConverter() {
        // Each call returns a new converter bound to this processor's instruction set.
        return new EscDataConverter(mInstructionSet);
    }

    @Override
    public Logger getLogger() {
        return LoggerFactory.getLogger("EscInstructionJobProcessor");
    }

    /**
     * 处理作业
     *
     * @param printJobWrapper 打印作业
     * @param listener        回调函数
     * @return 返回一个int类型值
     */
    @Override
    public int buildJob(PrintJobWrapper printJobWrapper,
                        final CommonJobBuilder.OnCommonBuildListener listener) throws Exception {
        //数据长度
        final DataLength length = new DataLength();

        // The render type is read once here and reused for the print parameters and both render
        // reports, so all three see the same value.
        ReceiptRenderType acceptedRenderType = ReceiptRenderType.getType(printJobWrapper);

        // Every generated block goes through this listener, including the chunks emitted by the
        // split plugin below. The recorded length is therefore the total size of all non-null
        // blocks delivered.
        OnBuildListener<byte[]> onBuildListener = new OnBuildListener<byte[]>() {
            @Override
            public void onBuildData(byte[] data, ReceiptRenderType type) throws Exception {
                // Null blocks are dropped before the caller sees them and add nothing to the
                // length.
                if (data == null) {
                    return;
                }

                listener.onBuildData(data, type);
                // This adds rather than assigns, so the value buildJob returns is a running total
                // of all blocks.
                length.value += data.length;
            }
        };

        //获取打印参数
        PrintReceiptParams receiptParams =
                new PrintReceiptParams(printJobWrapper.getPaper(), printJobWrapper.getType(),
                        acceptedRenderType, PrinterInfoUtils.getPrinterInfoByPuid(printJobWrapper.getPuid()));

        //转换插件集合
        ConvertPluginSet<PrintElement, CalculateElement> convertPluginSet =
                new ConvertPluginSet<PrintElement, CalculateElement>()
                        //数据转换之前:前置元素
                        .addConvertBeforePlugin(new BuildPreElementPlugin(printJobWrapper))
                        //数据转换之前:图片元素到打印元素BitmapElement的处理
                        .addConvertBeforePlugin(new LocalImageMappingPlugin())
                        //数据转换结束之后单位间隔处理
                        .addConvertAfterPlugin(new EscResultPxToCharWidthPlugin())
                        //数据转换结束之后空格处理
                        .addConvertAfterPlugin(new EscResultSpacePlugin())
                        //数据转换结束之后指令合并后的分块处理
                        .addConvertAfterPlugin(
                                new EscCodeAndBitmapSplitPlugin(mDataGeneratorController, mDataConverter, onBuildListener));

        PrintReceiptData<PrintElement> templateElements;
        //解析模板生成打印数据
        try {
            //解析xml内容及构建打印元素
            templateElements = mReceiptXmlParseController.parse(printJobWrapper.getTemplate(), mReceiptHandler.getLabelParsers(),
                    receiptParams);
            // Success is reported only after parse returns. On failure the false report is sent
            // and the same exception is rethrown, so templateElements is always assigned once
            // conversion starts.
            PrinterMonitorReporter.getInstance().reportParseJob(printJobWrapper.getPuid(),
                    printJobWrapper.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportParseJob(printJobWrapper.getPuid(),
                    printJobWrapper.getJobId(), false);
            throw e;
        }

        //模板元素到打印元素的转换操作
        try {
            // convertToData gets the same onBuildListener that the split plugin holds, so blocks
            // from either path land in the one counter.
            convertToData(templateElements, mReceiptHandler.getCalculators(), convertPluginSet, onBuildListener);
            // The reported length is whatever the counter holds at this point.
            PrinterMonitorReporter.getInstance().reportRenderingJob(printJobWrapper.getPuid(),
                    printJobWrapper.getJobId(), acceptedRenderType, length.value, true);
        } catch (Exception e) {
            // On failure the report carries the bytes already delivered before the exception. For
            // example, if two 512-byte blocks were sent and then conversion threw, 1024 is
            // reported with false.
            PrinterMonitorReporter.getInstance().reportRenderingJob(printJobWrapper.getPuid(),
                    printJobWrapper.getJobId(), acceptedRenderType, length.value, false);
            throw e;
        }
        // Only the body bytes are counted here; realProcess in EscJobProcessor adds the sizes of
        // the control instructions around them.
        return length.value;
    }

    @Override
    public boolean isExecuteCurrent(PrintJobWrapper printJobWrapper) {
        // Both conditions must hold, so an ESC_XML job with any other render type is left to other
        // processors. The raw-data subclasses override this with their own job-type checks.
        return printJobWrapper.getType() == JobType.ESC_XML &&
                ReceiptRenderType.getType(printJobWrapper) == ReceiptRenderType.INSTRUCTION;
    }
}
