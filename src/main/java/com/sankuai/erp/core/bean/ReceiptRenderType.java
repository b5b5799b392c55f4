package com.sankuai.erp.core.bean;

/**
 * 小票的生成方式：直接生成指令，或先画成位图再转为指令。
 */
public enum ReceiptRenderType {
    /**
     * The boolean picks the bitmap or the instruction flow-control parameters when data is sent.
     */
    INSTRUCTION(0, false),
    BITMAP_TO_INSTRUCTION(1, true);

    private final int type;
    private final boolean bitmap;

    ReceiptRenderType(int type, boolean bitmap) {
        this.type = type;
        this.bitmap = bitmap;
    }

    public int getType() {
        return type;
    }

    public boolean isBitmap() {
        return bitmap;
    }

    /**
     * 任务按位图打印时为 BITMAP_TO_INSTRUCTION，否则为 INSTRUCTION。
     */
    public static ReceiptRenderType getType(PrintJobWrapper printJobWrapper) {
        // A null wrapper gives INSTRUCTION.
        return printJobWrapper != null && printJobWrapper.isBitmap() ? BITMAP_TO_INSTRUCTION : INSTRUCTION;
    }
}
