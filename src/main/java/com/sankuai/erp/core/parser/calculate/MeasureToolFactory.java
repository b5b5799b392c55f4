/*
 * Chooses a text measurer for a receipt. Instruction receipts get an InstructionTextMeasurer built
 * from the receipt config; all other receipts go to a factory that init must register first. That
 * factory sits in a static field shared by every caller, so a later init replaces it for all of
 * them.
 */
package com.sankuai.erp.core.parser.calculate;

import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;

/**
 * 初始化文本测量工具
 */
public class MeasureToolFactory {

    private static ITextMeasurerFactory sMeasurerFactory;

    public MeasureToolFactory() {
    }

    public interface ITextMeasurerFactory {
        TextMeasurer createTextMeasurer(ReceiptRenderType renderType);
    }

    public static void init(ITextMeasurerFactory measurerFactory) {
        if (measurerFactory == null) {
            throw new IllegalArgumentException("addMeasureTool() -> textMeasurer == null ");
        }
        sMeasurerFactory = measurerFactory;
    }

    public static TextMeasurer createMeasurer(PrintReceiptParams params) {
        if (!params.isInstruction()) {
            return createBitmapTextMeasurer(params.getReceiptRenderType());
        }
        return createInstructionTextMeasurer(params.getPrintReceiptConfig());
    }

    /**
     * 渲染模版创建测量器
     */
    public static TextMeasurer createBitmapTextMeasurer(ReceiptRenderType renderType) {
        // Throws IllegalStateException when init has not been called.
        checkArgs();

        // A null or non-bitmap render type falls back to BITMAP_TO_INSTRUCTION, so the registered
        // factory is never handed null.
        if (renderType == null || !renderType.isBitmap()) {
            renderType = ReceiptRenderType.BITMAP_TO_INSTRUCTION;
        }

        return sMeasurerFactory.createTextMeasurer(renderType);
    }

    private static void checkArgs() {
        if (sMeasurerFactory == null) {
            throw new IllegalStateException("No MeasurerFactory ！ You must onInit an MeasurerFactory");
        }
    }


    /**
     * 指令模版创建测量器
     */
    private static TextMeasurer createInstructionTextMeasurer(PrintReceiptConfig config) {
        return new InstructionTextMeasurer(config);
    }
}
