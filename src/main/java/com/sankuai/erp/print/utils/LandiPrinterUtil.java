/*
 * Supplies helpers for the Landi built-in printer: a device model check, an alignment mapping onto
 * the Landi SDK Printer.Alignment, and two factories for job processors. createLandiProcessor
 * builds one chain of five processors that share one instruction set and one XML parse controller,
 * and returns the head of that chain. createBitmapProcessor returns a single bitmap step
 * processor. Both factories return null when no DriverInstructionSet is given.
 */
package com.sankuai.erp.print.utils;

import android.os.Build;

import com.landicorp.android.eptapi.device.Printer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.parser.ReceiptHandler;
import com.sankuai.erp.core.parser.ReceiptHandlerRegistry;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseControllerImpl;
import com.sankuai.erp.core.parser.processor.CashBoxJobProcessor;
import com.sankuai.erp.core.parser.processor.EscBitmapToByteJobProcessor;
import com.sankuai.erp.core.parser.processor.JobProcessor;
import com.sankuai.erp.core.parser.processor.RawDataEscJobProcessor;
import com.sankuai.erp.core.parser.processor.RawDataJobProcessor;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.print.v2.LandiEscInstructionJobProcessor;
import com.sankuai.erp.print.v2.LandiJobBuilder;
import com.sankuai.erp.print.v2.LandiStepJobProcessor;

public class LandiPrinterUtil {
    /**
     * Every PatchProxy check in this class reads this field; when isSupport returns true, the
     * method returns the accessDispatch result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LandiPrinterUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bddc98d3792b4cb88708a4ab09e275b6", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bddc98d3792b4cb88708a4ab09e275b6", new Class[0], void.class);
        }
    }

    /**
     * True only when Build.MODEL matches the exact string "AECR C9", including case and spacing.
     */
    public static boolean isC9() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2b25bbbbd7a2e2e403d542370082cfbf", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2b25bbbbd7a2e2e403d542370082cfbf", new Class[0], Boolean.TYPE);
        } else {
            return CommonUtils.safeEquals(Build.MODEL, "AECR C9");
        }

    }

    /**
     * Null maps to LEFT, and so does any value other than CENTER or RIGHT, so the result is never
     * null.
     */
    public static Printer.Alignment convertAlign(Align align) {
        if (PatchProxy.isSupport(new Object[]{align}, null, changeQuickRedirect, true, "9fb2dc6ed558695e157549c2bed9c381", 4611686018427387904L, new Class[]{Align.class}, Printer.Alignment.class)) {
            return (Printer.Alignment) PatchProxy.accessDispatch(new Object[]{align}, null, changeQuickRedirect, true, "9fb2dc6ed558695e157549c2bed9c381", new Class[]{Align.class}, Printer.Alignment.class);
        } else {
            if (align == null) {
                return Printer.Alignment.LEFT;
            }
            switch (align) {
                case CENTER:
                    return Printer.Alignment.CENTER;
                case RIGHT:
                    return Printer.Alignment.RIGHT;
                case LEFT:
                default:
                    return Printer.Alignment.LEFT;

            }
        }

    }

    /**
     * Builds the processor chain for Landi jobs and returns its first link, the cash-box
     * processor.
     */
    public static JobProcessor<CommonJobBuilder.OnCommonBuildListener> createLandiProcessor(
            DriverInstructionSet driverInstractionSet) {
        if (PatchProxy.isSupport(new Object[]{driverInstractionSet}, null, changeQuickRedirect, true, "f0d426bf74b0bcf5b3ccf072a12cbb1a", 4611686018427387904L, new Class[]{DriverInstructionSet.class}, JobProcessor.class)) {
            return (JobProcessor<CommonJobBuilder.OnCommonBuildListener>) PatchProxy.accessDispatch(new Object[]{driverInstractionSet}, null, changeQuickRedirect, true, "f0d426bf74b0bcf5b3ccf072a12cbb1a", new Class[]{DriverInstructionSet.class}, JobProcessor.class);
        }
        // Without a driver instruction set no chain is built and null is returned.
        if (driverInstractionSet == null) {
            return null;
        }
        EscInstructionSet instructionSet = driverInstractionSet.getEscInstructionSet();
        // Bitmap jobs use the ESC_XML handler for bitmap-to-instruction rendering, and the text
        // steps below use the plain instruction handler.
        ReceiptHandler imageCmdStepHandler = ReceiptHandlerRegistry.getReceiptHandler(JobType.ESC_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        ReceiptHandler step2CmdStepHandler = ReceiptHandlerRegistry.getReceiptHandler(JobType.ESC_XML, ReceiptRenderType.INSTRUCTION);

        // 解析器
        ReceiptXmlParseControllerImpl receiptXmlParseController = new ReceiptXmlParseControllerImpl();

        // Array positions are 0 cash box, 1 raw ESC data, 2 raw data, 3 Landi instruction and 4
        // bitmap-to-bytes. The links below chain them in the order 0, 3, 4, 1, 2, so reordering
        // the array changes which processor each link points to.
        JobProcessor<CommonJobBuilder.OnCommonBuildListener> processors[] = new JobProcessor[]{
                // 钱箱Processor
                new CashBoxJobProcessor<>(instructionSet),
                // 原始数据数据格式
                new RawDataEscJobProcessor<>(instructionSet, step2CmdStepHandler, receiptXmlParseController),
                // 原始数据Processor
                new RawDataJobProcessor<>(instructionSet, step2CmdStepHandler, receiptXmlParseController),

                // landi指令Processor
                new LandiEscInstructionJobProcessor<>(instructionSet, step2CmdStepHandler, receiptXmlParseController),

                // 图片转指令Processor
                new EscBitmapToByteJobProcessor<>(instructionSet, imageCmdStepHandler,
                        receiptXmlParseController)
        };

        // 组装一条链
        processors[0].addNextProcessor(processors[3]);
        processors[3].addNextProcessor(processors[4]);
        processors[4].addNextProcessor(processors[1]);
        processors[1].addNextProcessor(processors[2]);
        // Callers get only the head; the other processors are reached through the links set above.
        return processors[0];
    }

    /**
     * Unlike createLandiProcessor, this builds no chain and returns one LandiStepJobProcessor for
     * bitmap jobs.
     */
    public static JobProcessor<LandiJobBuilder.OnBitmapBuildListener> createBitmapProcessor(
            DriverInstructionSet driverInstractionSet) {
        if (PatchProxy.isSupport(new Object[]{driverInstractionSet}, null, changeQuickRedirect, true, "93bb8a5b7116b4dad10de94e38e8f9d2", 4611686018427387904L, new Class[]{DriverInstructionSet.class}, JobProcessor.class)) {
            return (JobProcessor<LandiJobBuilder.OnBitmapBuildListener>) PatchProxy.accessDispatch(new Object[]{driverInstractionSet}, null, changeQuickRedirect, true, "93bb8a5b7116b4dad10de94e38e8f9d2", new Class[]{DriverInstructionSet.class}, JobProcessor.class);
        }
        // A null instruction set returns null before any handler or parser is created.
        if (driverInstractionSet == null) {
            return null;
        }
        ReceiptHandler imageCmdStepHandler = ReceiptHandlerRegistry.getReceiptHandler(JobType.ESC_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        // 解析器
        ReceiptXmlParseControllerImpl receiptXmlParseController = new ReceiptXmlParseControllerImpl();
        //图片Processor
        JobProcessor<LandiJobBuilder.OnBitmapBuildListener> landiStepJobProcessor = new LandiStepJobProcessor<>(driverInstractionSet.getEscInstructionSet(), imageCmdStepHandler, receiptXmlParseController);
        // Each call creates a new parse controller, so processors from separate calls do not share
        // one.
        return landiStepJobProcessor;
    }

}
