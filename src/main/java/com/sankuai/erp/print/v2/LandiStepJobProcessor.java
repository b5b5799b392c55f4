/*
 * Turns an ESC_XML print job into Landi printer steps and passes them to the caller's listener.
 * realProcess sends the pre-control steps from LandiControlConverter, then buildJob, then the
 * after-control steps. buildJob parses the XML template and renders it as bitmaps. Each bitmap
 * goes to the listener as a single print-bitmap step. The split plugins get the instruction set's
 * maximum bitmap height and the same parse listener. Parse and rendering outcomes go to
 * PrinterMonitorReporter, and buildJob returns the summed pixel area of the bitmaps it emitted.
 */
package com.sankuai.erp.print.v2;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.DataLength;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.ReceiptHandler;
import com.sankuai.erp.core.parser.generator.ControlConverter;
import com.sankuai.erp.core.parser.generator.element.Generator;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;
import com.sankuai.erp.core.parser.plugin.BitmapRemainSpiltPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSortPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSplitPlugin;
import com.sankuai.erp.core.parser.plugin.BuildAfterElementPlugin;
import com.sankuai.erp.core.parser.plugin.BuildPreElementPlugin;
import com.sankuai.erp.core.parser.plugin.ConvertPluginSet;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.parser.processor.TemplateJobProcessor;
import com.sankuai.erp.core.utils.PrinterInfoUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Works on IBitmap output, which the bitmap listener turns into Printer.Step lists, using the
 * instruction set only for its maximum bitmap height.
 */
public class LandiStepJobProcessor<E extends EscInstructionSet>
        extends TemplateJobProcessor<LandiBitmapDataConverter,
        LandiJobBuilder.OnBitmapBuildListener, IBitmap, E, PrintElement, CalculateElement> {
    public LandiStepJobProcessor(E instructionSet, ReceiptHandler receiptHandler,
                                 ReceiptXmlParseController<PrintElement> receiptXmlParseController) {
        super(instructionSet, receiptHandler, receiptXmlParseController);
    }

    @Override
    public LandiBitmapDataConverter getDataConverter() {
        // Hands back a new converter on every call rather than a shared one.
        return new LandiBitmapDataConverter();
    }

    @Override
    public Map<String, Generator<CalculateElement>> getGenerators() {
        // Generators come straight from the receipt handler, so this processor adds none of its
        // own.
        return mReceiptHandler.getGeneratorElements();
    }

    @Override
    public int buildJob(final PrintJobWrapper jobWrapper, final LandiJobBuilder.OnBitmapBuildListener listener) throws Exception {
        // A mutable holder so the anonymous listener below can add to the total, which a final int
        // local would not allow.
        final DataLength length = new DataLength();
        // Fixed for every job; the same value goes into the parse params and both rendering
        // reports.
        ReceiptRenderType renderType = ReceiptRenderType.BITMAP_TO_INSTRUCTION;
        PrintReceiptParams params = new PrintReceiptParams(jobWrapper.getPaper(),
                jobWrapper.getType(), renderType, PrinterInfoUtils.getPrinterInfoByPuid(jobWrapper.getPuid()));
        OnBuildListener<IBitmap> parseListener = new OnBuildListener<IBitmap>() {
            @Override
            public void onBuildData(IBitmap data, ReceiptRenderType type) throws Exception {
                // A null bitmap is skipped, sending no step and adding nothing to the length.
                if (data == null) {
                    return;
                }
                List<Printer.Step> printerSteps = new ArrayList<>();
                Printer.Step step = LandiPrinterStep.printBitmap(data);
                printerSteps.add(step);
                // Adds pixel area, not bytes: a 384 by 200 bitmap adds 76,800.
                length.value += (data.getWidth() * data.getHeight());
                listener.onControlPrint(printerSteps);
            }
        };
        // Both split plugins get parseListener, so bitmap pieces they emit are counted and
        // forwarded the same way as whole bitmaps.
        ConvertPluginSet pluginSet = new ConvertPluginSet<>()
                .addConvertBeforePlugin(new BitmapSortPlugin()) //排序
                .addConvertBeforePlugin(new BuildPreElementPlugin(jobWrapper)) //添加buildpre节点
                .addConvertBeforePlugin(new LocalImageMappingPlugin())
                .addConvertingPlugin(new BitmapSplitPlugin<>(mInstructionSet.getMaxBitmapHeight(), mDataGeneratorController, mDataConverter,
                        parseListener)) //检测生成的完整图片是否高度超过生成器的缓冲大小
                .addConvertAfterPlugin(new BitmapRemainSpiltPlugin<>(mInstructionSet.getMaxBitmapHeight(), mDataGeneratorController, mDataConverter,
                        parseListener)) //检测生成的尾巴图片是否高度超过生成器的缓冲大小
                .addConvertAfterPlugin(new BuildAfterElementPlugin(getFeedLine(jobWrapper)));//添加buildafter节点
        PrintReceiptData<PrintElement> printReceiptData;
        try {
            // On failure the parse is reported as unsuccessful and the original exception is
            // rethrown unchanged to the caller.
            printReceiptData = mReceiptXmlParseController.parse(jobWrapper.getTemplate(),
                    mReceiptHandler.getLabelParsers(), params);
            PrinterMonitorReporter.getInstance().reportParseJob(jobWrapper.getPuid(), jobWrapper.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportParseJob(jobWrapper.getPuid(), jobWrapper.getJobId(), false);
            throw e;
        }
        try {
            // If rendering fails partway, the failure report carries the area of bitmaps already
            // delivered to the listener before the exception.
            convertToData(printReceiptData, mReceiptHandler.getCalculators(), pluginSet, parseListener);
            PrinterMonitorReporter.getInstance().reportRenderingJob(jobWrapper.getPuid(), jobWrapper.getJobId(), renderType, length.value, true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportRenderingJob(jobWrapper.getPuid(), jobWrapper.getJobId(), renderType, length.value, false);
            throw e;
        }
        // The caller receives the total pixel area, or 0 if no bitmap was produced.
        return length.value;
    }

    @Override
    public Logger getLogger() {
        return LoggerFactory.getLogger("LandiStepJobProcessor");
    }

    @Override
    public int realProcess(PrintJobWrapper job, DriverRecords records, LandiJobBuilder.OnBitmapBuildListener listener) throws Exception {
        // The converter is built per job from the driver records passed in.
        ControlConverter<List<Printer.Step>> converter = new LandiControlConverter(records);
        List<Printer.Step> printerSteps = converter.buildPreControl(job);
        listener.onControlPrint(printerSteps);
        // The order matters: pre-control steps, then the receipt bitmaps, then after-control
        // steps, all through the same listener.
        int total = buildJob(job, listener);
        printerSteps = converter.buildAfterControl(job);
        listener.onControlPrint(printerSteps);
        return total;
    }

    @Override
    public boolean isExecuteCurrent(PrintJobWrapper job) {
        // Only ESC_XML jobs are taken by this processor.
        return job.getType() == JobType.ESC_XML;
    }
}
