package com.sankuai.erp.core.parser.instruction;

/**
 * description: tspl指令集接口
 */
public interface TsplInstructionSet extends InstructionSet {

    /**
     * Each method returns the raw command bytes for one TSPL instruction; callers concatenate them
     * in order.
     */
    byte[] addSize(int width, int height);

    byte[] addGap(int gap);

    byte[] addReference(int x, int y);

    byte[] addOffset(int offset);

    byte[] addSpeed(int speed);

    byte[] addDensity(int density);

    byte[] addDirection(int direction);

    byte[] eraseCache();

    byte[] addBLine(int height);

    /**
     * xMul and yMul are passed straight through as integers, so the valid values depend on the
     * printer.
     */
    byte[] printText(String text, int x, int y, int xMul, int yMul);

    /**
     * 打印bitmap图片
     *
     * @param width
     * @param height
     * @param x X轴位置。注意：打印时， x必须是8的倍数， 否则打印出来的图片会乱。
     * @param y Y轴位置
     */
    byte[] printBitmap(int width, int height, int x, int y);

    /**
     * Paired with eraseCache, this brackets the label commands built between them.
     */
    byte[] addExe();

    byte[] printBarcode(String barcode, int height, int narrow, int wide, int x, int y);

    /**
     * The no-argument beep leaves count and duration to the implementation.
     */
    byte[] printBeep();

    /**
     * 打印机蜂鸣器声音
     *
     * @param beepCount 要播放的蜂鸣声的次数
     * @param waveTime  在每次蜂鸣的过程中，让蜂鸣器响的时间(0.05s)
     */
    byte[] printBeep(int beepCount, int waveTime);
}
