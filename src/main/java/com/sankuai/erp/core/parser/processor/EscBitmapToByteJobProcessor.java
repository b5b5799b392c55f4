/*
 * Turns ESC XML receipt templates set to bitmap-to-instruction rendering into printer bytes.
 * buildJob parses the template with the shared XML parse controller, then converts the parsed
 * elements through a plugin set. The bitmap plugins in that set push output into a local listener,
 * which forwards each byte chunk to the caller and adds its length to a running total; that total
 * is returned. The outcome of parsing and of rendering is each reported to PrinterMonitorReporter,
 * and a failure is rethrown after it is reported. getDataConverter supplies an
 * EscBmToByteDataConverter over the same instruction set.
 */
package com.sankuai.erp.core.parser.processor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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
import com.sankuai.erp.core.parser.generator.EscBmToByteDataConverter;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;
import com.sankuai.erp.core.parser.plugin.BitmapRemainSpiltPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSortPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSplitPlugin;
import com.sankuai.erp.core.parser.plugin.BuildPreElementPlugin;
import com.sankuai.erp.core.parser.plugin.ConvertPluginSet;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.utils.PrinterInfoUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class EscBitmapToByteJobProcessor<E extends EscInstructionSet> extends EscJobProcessor<E, EscBmToByteDataConverter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EscBitmapToByteJobProcessor(E instructionSet, ReceiptHandler receiptHandler, ReceiptXmlParseController<PrintElement> receiptXmlParseController) {
        super(instructionSet, receiptHandler, receiptXmlParseController);
        if (PatchProxy.isSupport(new Object[]{instructionSet, receiptHandler, receiptXmlParseController}, this, changeQuickRedirect, false, "295ec87f9c80917e5858eb6068be99cc", 6917529027641081856L, new Class[]{EscInstructionSet.class, ReceiptHandler.class, ReceiptXmlParseController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instructionSet, receiptHandler, receiptXmlParseController}, this, changeQuickRedirect, false, "295ec87f9c80917e5858eb6068be99cc", new Class[]{EscInstructionSet.class, ReceiptHandler.class, ReceiptXmlParseController.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.core.parser.processor.EscJobProcessor
    public EscBmToByteDataConverter getDataConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e534711e28f86b0545b6a83b341a0bfb", 4611686018427387904L, new Class[0], EscBmToByteDataConverter.class)) {
            return (EscBmToByteDataConverter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e534711e28f86b0545b6a83b341a0bfb", new Class[0], EscBmToByteDataConverter.class);
        }
        return new EscBmToByteDataConverter((EscInstructionSet) this.mInstructionSet);
    }

    @Override // com.sankuai.erp.core.parser.processor.AbstractJobProcessor
    public Logger getLogger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6c46748d51e6b747787a73b899fd809", 4611686018427387904L, new Class[0], Logger.class)) {
            return (Logger) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6c46748d51e6b747787a73b899fd809", new Class[0], Logger.class);
        }
        return LoggerFactory.getLogger("EscBitmapToByteJobProcessor");
    }

    @Override // com.sankuai.erp.core.parser.processor.EscJobProcessor
    public int buildJob(PrintJobWrapper printJobWrapper, CommonJobBuilder.OnCommonBuildListener onCommonBuildListener) throws Exception {
        if (PatchProxy.isSupport(new Object[]{printJobWrapper, onCommonBuildListener}, this, changeQuickRedirect, false, "b5336c170593842c9e346fa0f005a5e3", 4611686018427387904L, new Class[]{PrintJobWrapper.class, CommonJobBuilder.OnCommonBuildListener.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{printJobWrapper, onCommonBuildListener}, this, changeQuickRedirect, false, "b5336c170593842c9e346fa0f005a5e3", new Class[]{PrintJobWrapper.class, CommonJobBuilder.OnCommonBuildListener.class}, Integer.TYPE)).intValue();
        }
        // A holder object is used because the anonymous listener below can only capture
        // effectively final locals; its mutable field lets the listener add up bytes across calls.
        final DataLength dataLength = new DataLength();
        // The render type is worked out once and reused for the params and both monitor reports.
        ReceiptRenderType type = ReceiptRenderType.getType(printJobWrapper);
        // Bundles paper, job type, render type and the printer info looked up by the job's puid
        // for the parser and plugins.
        PrintReceiptParams printReceiptParams = new PrintReceiptParams(printJobWrapper.getPaper(), printJobWrapper.getType(), type, PrinterInfoUtils.getPrinterInfoByPuid(printJobWrapper.getPuid()));
        // Forwards built data to the caller and counts the total bytes produced
        OnBuildListener buildListener = new OnBuildListener<byte[]>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.erp.core.OnBuildListener
            public void onBuildData(byte[] bytes, ReceiptRenderType receiptRenderType) throws Exception {
                if (PatchProxy.isSupport(new Object[]{bytes, receiptRenderType}, this, changeQuickRedirect, false, "ea6385854b03205d35aad2f62b8178e3", 4611686018427387904L, new Class[]{byte[].class, ReceiptRenderType.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bytes, receiptRenderType}, this, changeQuickRedirect, false, "ea6385854b03205d35aad2f62b8178e3", new Class[]{byte[].class, ReceiptRenderType.class}, Void.TYPE);
                } else if (bytes == null) {
                } else {
                    onCommonBuildListener.onBuildData(bytes, receiptRenderType);
                    // Example: chunks of 384 and 128 bytes leave the total at 512.
                    dataLength.value += bytes.length;
                }
            }
        };
        // Registers three before-conversion plugins in order (sort, pre-element build, local image
        // mapping), a split plugin while converting and a remain-split plugin afterwards. Both
        // split plugins take the instruction set's maximum bitmap height and the same listener, so
        // everything they emit is forwarded and counted.
        ConvertPluginSet pluginSet = new ConvertPluginSet<>().addConvertBeforePlugin(new BitmapSortPlugin()).addConvertBeforePlugin(new BuildPreElementPlugin(printJobWrapper)).addConvertBeforePlugin(new LocalImageMappingPlugin()).addConvertingPlugin(new BitmapSplitPlugin<>(((EscInstructionSet) this.mInstructionSet).getMaxBitmapHeight(), this.mDataGeneratorController, this.mDataConverter, buildListener)).addConvertAfterPlugin(new BitmapRemainSpiltPlugin<>(((EscInstructionSet) this.mInstructionSet).getMaxBitmapHeight(), this.mDataGeneratorController, this.mDataConverter, buildListener));
        PrintReceiptData<PrintElement> receiptData;
        try {
            // Parsing uses the receipt handler's label parsers together with the params built
            // above.
            receiptData = this.mReceiptXmlParseController.parse(printJobWrapper.getTemplate(), this.mReceiptHandler.getLabelParsers(), printReceiptParams);
            // Success is reported only after parse returns; a thrown exception reaches the failure
            // report instead.
            PrinterMonitorReporter.getInstance().reportParseJob(printJobWrapper.getPuid(), printJobWrapper.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportParseJob(printJobWrapper.getPuid(), printJobWrapper.getJobId(), false);
            // The original exception is rethrown after the failure report, so the caller sees it
            // unchanged.
            throw e;
        }
        try {
            // Conversion uses the handler's calculators and the plugin set, and its output reaches
            // the caller only through the counting listener.
            convertToData(receiptData, this.mReceiptHandler.getCalculators(), pluginSet, buildListener);
            PrinterMonitorReporter.getInstance().reportRenderingJob(printJobWrapper.getPuid(), printJobWrapper.getJobId(), type, dataLength.value, true);
        } catch (Exception e) {
            // A failed render reports the bytes already emitted before the failure, so the count
            // can be partial.
            PrinterMonitorReporter.getInstance().reportRenderingJob(printJobWrapper.getPuid(), printJobWrapper.getJobId(), type, dataLength.value, false);
            throw e;
        }
        // Total bytes forwarded to the caller's listener; 0 if every chunk was null or none were
        // produced.
        return dataLength.value;
    }

    @Override // com.sankuai.erp.core.parser.processor.AbstractJobProcessor
    public boolean isExecuteCurrent(PrintJobWrapper printJobWrapper) {
        if (PatchProxy.isSupport(new Object[]{printJobWrapper}, this, changeQuickRedirect, false, "b00defa4fb4b184bd9e0373986b8675a", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{printJobWrapper}, this, changeQuickRedirect, false, "b00defa4fb4b184bd9e0373986b8675a", new Class[]{PrintJobWrapper.class}, Boolean.TYPE)).booleanValue();
        } else if (printJobWrapper.getType() != JobType.ESC_XML || ReceiptRenderType.getType(printJobWrapper) != ReceiptRenderType.BITMAP_TO_INSTRUCTION) {
            return false;
        } else {
            return true;
        }
    }
}
