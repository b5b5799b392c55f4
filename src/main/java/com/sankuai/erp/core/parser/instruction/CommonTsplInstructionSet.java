/*
 * Builds TSPL label-printer commands as GBK-encoded byte arrays, one text command per call,
 * usually ending in a newline. The caller concatenates the results into a job. The exception is
 * printBitmap: it returns only the BITMAP header, so the caller must append the image data after
 * it. Cut-paper and paper-mode requests throw UnsupportedOperationException instead of returning
 * bytes.
 */
package com.sankuai.erp.core.parser.instruction;

import com.sankuai.erp.core.bean.PrinterConst;
import com.sankuai.erp.core.utils.StringUtil;

public class CommonTsplInstructionSet extends CommonInstructionSet implements TsplInstructionSet {

    @Override
    public byte[] addSize(int width, int height) {
        // Both dimensions are written in millimetres; for example, addSize(40, 30) yields "SIZE 40
        // mm,30 mm\n".
        return ("SIZE " + width + " mm," + height + " mm\n").getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] addGap(int gap) {
        // The gap offset is fixed at 0 mm, so addGap(2) yields "GAP 2 mm,0 mm\n".
        return ("GAP " + gap + " mm,0 mm\n").getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] addBLine(int distance) {
        // The second BLINE parameter is fixed at 1 mm whatever distance is passed.
        return ("BLINE " + distance + " mm,1 mm\n").getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] addSpeed(int speed) {
        return ("SPEED " + speed + "\n").getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] addDensity(int density) {
        return ("DENSITY " + density + "\n").getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] addDirection(int direction) {
        return ("DIRECTION " + direction + "\n").getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] addOffset(int offset) {
        return ("OFFSET " + offset + "\n").getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] addReference(int referenceX, int referenceY) {
        return ("REFERENCE " + referenceX + "," + referenceY + "\n").getBytes(PrinterConst.GBK);
    }

    /**
     * 重复输出 number 次 BEEP 指令，time 未使用
     */
    @Override
    public byte[] printBeep(int number, int time) {
        StringBuilder stringBuilder = new StringBuilder();
        // A number of zero or less skips the loop and returns an empty array.
        for (int i = 0; i < number; i++) {
            stringBuilder.append("BEEP\n");
        }
        return stringBuilder.toString().getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] printBeep() {
        // Emits a single BEEP line.
        return printBeep(1, 1);
    }

    /**
     * TEXT X,Y,"font",rotation,x-multiplication,y-multiplication,"content"
     */
    @Override
    public byte[] printText(String text, int x, int y, int xMul, int yMul) {
        // A multiplier of zero or less is clamped to 1, so xMul -2 prints at normal width.
        int finalXmul = xMul <= 0 ? 1 : xMul;
        int finalYMul = yMul <= 0 ? 1 : yMul;
        // Text that StringUtil.isEmpty reports as empty produces a zero-length array, so no TEXT
        // command is sent.
        if (StringUtil.isEmpty(text)) {
            return new byte[]{};
        }
        // The font is fixed to TSS24.BF2 and the rotation to 0; only position and multipliers
        // vary.
        return ("TEXT " + x + "," + y + ",\"TSS24.BF2\",0," + finalXmul + "," + finalYMul + ",\"" + text + "\"\n")
                .getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] addExe() {
        // A new array is built on each call, so a caller may modify the result without affecting
        // later calls.
        return new byte[]{0x50, 0x52, 0x49, 0x4E, 0x54, 0x20, 0x31, 0x2C, 0x31, 0x0A, 0x45, 0x4F, 0x50, 0x0A};
    }

    @Override
    public byte[] eraseCache() {
        return new byte[]{0x43, 0x4C, 0x53, 0x0A};
    }

    /**
     * 格式：BARCODE X,Y,"code type",height,human readable,rotation,narrow,wide,"content"
     */
    @Override
    public byte[] printBarcode(String content, int height, int narrow, int wide, int x, int y) {
        // The code type is fixed to 128, the human-readable flag to 1 and the rotation to 0.
        return ("BARCODE " + x + "," + y + ",\"128\"," + height + ",1,0," + narrow + "," + wide + ",\"" + content + "\"\n")
                .getBytes(PrinterConst.GBK);
    }

    /**
     * 格式：
     * BITMAP X, Y, width, height, mode, [图像数据]
     *
     * @param width  宽度
     * @param height 高度
     * @param x      起始位置x
     * @param y      起始位置y
     */
    @Override
    public byte[] printBitmap(int width, int height, int x, int y) {
        // The header ends with a comma and no newline, and mode is fixed at 0; the image bytes
        // must follow directly.
        return ("BITMAP " + x + "," + y + "," + width + "," + height + ",0,").getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] feedCutPaper() {
        // Any caller that reaches this on a TSPL set gets an exception rather than bytes.
        throw new UnsupportedOperationException("tspl no cut paper");
    }

    @Override
    public byte[] paperStart() {
        throw new UnsupportedOperationException("tspl no paper mode");
    }

    @Override
    public byte[] paperEnd() {
        throw new UnsupportedOperationException("tspl no paper mode");
    }

    @Override
    public byte[] openBox() {
        // The drawer parameters are constants; there is no way to choose them.
        return "CASHDRAWER 0,16,16\n".getBytes(PrinterConst.GBK);
    }
}
