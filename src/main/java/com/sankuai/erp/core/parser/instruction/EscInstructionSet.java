package com.sankuai.erp.core.parser.instruction;

/**
 * ESC/POS-style commands added on top of the shared instruction set.
 */
public interface EscInstructionSet extends InstructionSet {

    /**
     * 初始化打印机
     */
    byte[] initPrinter();

    /**
     * 设置字体
     *
     * @param isBigSize   是否大字号
     * @param isBigHeight 是否高度拉伸
     * @param isBold      是否白加黑
     */
    byte[] font(boolean isBigSize, boolean isBigHeight, boolean isBold);

    /**
     * 设置字体
     *
     * @param fontWidthScale    宽度拉伸
     * @param fontHeightScale   高度拉伸
     * @param doubleStrikeScale 白加黑、黑加白
     */
    byte[] font(int fontWidthScale, int fontHeightScale, boolean doubleStrikeScale);

    /**
     * 设置字体大小
     */
    byte[] setFontSize(int fontTimes);

    /**
     * 打印机鸣叫
     */
    byte[] printBeep(int count, int time);

    /**
     * 设置对齐
     */
    byte[] center();

    /**
     * Left alignment, the counterpart of center().
     */
    byte[] left();

    byte[] right();

    /**
     * 设置行间距
     */
    byte[] lineSpace(int space);

    /**
     * Restores the printer's line spacing after lineSpace(int) has changed it.
     */
    byte[] defaultLineSpace();

    /**
     * 打印图片
     */
    byte[] bitmapAndFeedLine();


    /**
     * 位图后换行
     */
    byte[] feedLine();

    /**
     * 查询打印机信息
     */
    byte[] queryPrinterInfo();
}
