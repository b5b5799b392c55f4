/*
 * Builds TSPL printer commands in an in-memory byte buffer. init writes the label setup commands:
 * size, a gap or black-line mark when nonzero, beep, speed, density, direction, offset and
 * reference, then a cache erase. appendText and appendBitmap add drawing commands at the layout
 * coordinates. toData appends the execute command and returns everything buffered so far. All
 * writes go through write, which drops empty arrays. toData does not clear the buffer, so a second
 * call returns the earlier commands plus another execute command; destroy empties it.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 将receipt对象转换为二进制数据
 *
 */
public class TsplDataConverter implements DataConverter<byte[]> {

    private static final Logger LOGGER = LoggerFactory.getLogger("TsplDataConverter");
    /**
     * Holds every command written since construction or since the last destroy.
     */
    private ByteArrayOutputStream out;

    private TsplInstructionSet mTsplInstructionSet;

    public TsplDataConverter(TsplInstructionSet mTsplInstructionSet) {
        this.out = new ByteArrayOutputStream();
        this.mTsplInstructionSet = mTsplInstructionSet;
    }

    @Override
    public void init(ReceiptInitParameter parameter,int width,int height) {
        write(mTsplInstructionSet.addSize(parameter.getWidth(),parameter.getHeight()));
        // Gap and black-line commands are sent only for nonzero values; zero leaves them out
        // entirely.
        if(parameter.getGap()!=0){
            write(mTsplInstructionSet.addGap(parameter.getGap()));
        }
        if(parameter.getBline()!=0){
            write(mTsplInstructionSet.addBLine(parameter.getBline()));
        }

        write(mTsplInstructionSet.printBeep(parameter.beepConut,0));
        write(mTsplInstructionSet.addSpeed(parameter.getSpeed()));
        write(mTsplInstructionSet.addDensity(parameter.getDensity()));
        write(mTsplInstructionSet.addDirection(parameter.getDirection()));
        write(mTsplInstructionSet.addOffset(parameter.getOffset()));
        write(mTsplInstructionSet.addReference(parameter.getX(),parameter.getY()));
        // This is written after the setup commands, so it comes before any text or bitmap appended
        // later.
        write(mTsplInstructionSet.eraseCache());
    }

    /**
     * 往out中写入数据
     *
     * @param out
     */
    public void write(byte[] out) {
        // Arrays that ByteUtil.isEmpty rejects are skipped, so instruction methods may return
        // nothing without harm.
        if (ByteUtil.isEmpty(out)) {
            return;
        }

        try {
            this.out.write(out);
        } catch (IOException e) {
            // The exception is only logged, and the bytes for this call are dropped.
            LOGGER.error("ByteArrayOutputStream write fault");
        }
    }

    @Override
    public byte[] toData() {
        // The execute command is added again on every call.
        write(mTsplInstructionSet.addExe());
        return out.toByteArray();
    }

    @Override
    public void destroy() {
        // Empties the buffer so the same instance can build the next job.
        out.reset();
    }

    @Override
    public void appendBitmap(ReceiptImage image, ReceiptLayout layout) {
        IBitmap printBitmap = image.bitmap;
        int bmpWidth = printBitmap.getWidth();
        int bmpHeight = printBitmap.getHeight();
        // Rounds the width up to whole bytes at one bit per pixel: 20 px gives 2 + 1 = 3 bytes,
        // and 16 px gives exactly 2.
        int byteWidth = bmpWidth / 8 + ((bmpWidth % 8 > 0) ? 1 : 0);
        write(mTsplInstructionSet.printBitmap(byteWidth, bmpHeight, layout.x, layout.y));
        write(BitmapUtil.tsplGrayBitmap(printBitmap, bmpHeight));
        // A newline closes the raw bitmap bytes that follow the bitmap command.
        write("\n".getBytes());
    }

    @Override
    public void appendText(ReceiptText text, ReceiptLayout layout) {
        PrintFont printFont = text.printFont;
        String content = text.content;
        // The int casts truncate fractional font scales toward zero, so 1.9 becomes 1.
        write(mTsplInstructionSet.printText(content, layout.x, layout.y, (int) printFont.xFontScale, (int) printFont.yFontScale));
    }
}
