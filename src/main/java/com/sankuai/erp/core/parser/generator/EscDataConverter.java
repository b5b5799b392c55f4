/*
 * Converts receipt text and images into one ESC byte stream, buffered in `out` until `toData`
 * returns it and clears the buffer. `appendText` writes an alignment command and a font command
 * only when they differ from the cached last values, then the GBK-encoded text and an optional
 * line feed. `appendBitmap` always writes alignment, then the image instructions, then a line
 * feed. `init` clears the cached alignment and font deformation between receipts.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class EscDataConverter implements DataConverter<byte[]> {
    private static final Logger LOGGER = LoggerFactory.getLogger("EscDataConverter");

    /**
     * Holds every byte appended since the last `toData` call.
     */
    private ByteArrayOutputStream out;
    /**
     * These fields cache the last alignment and font settings sent, so repeated text with the same
     * style adds no redundant commands.
     */
    private FontDeformation lastFont = null;
    private Align lastAlign = null;
    private int lastFontX = 0;
    private int lastFontY = 0;
    private boolean lastBold = false;
    private EscInstructionSet mInstructionSet;

    public EscDataConverter(EscInstructionSet instructionSet) {
        mInstructionSet = instructionSet;
        this.out = new ByteArrayOutputStream();
    }

    @Override
    public void init(ReceiptInitParameter parameter, int paperWidth, int height) {
        // Only the alignment and deformation caches are cleared; the scale and bold caches keep
        // their earlier values.
        lastAlign = null;
        lastFont = null;
    }

    private void feedLine() {
        write(mInstructionSet.feedLine());
    }

    /**
     * CENTER and RIGHT have their own commands; any other alignment falls back to left.
     */
    private byte[] fontAlign(Align align) {
        switch (align) {
            case CENTER:
                return mInstructionSet.center();
            case RIGHT:
                return mInstructionSet.right();
            default:
                return mInstructionSet.left();
        }
    }

    /**
     * If GBK encoding fails, the error is logged and this text is left out of the output.
     */
    private void appendString(String text) {
        try {
            write(text.getBytes("GBK"));
        } catch (Exception e) {
            LOGGER.error("failed to convertToData string to GBK byte, errorMsg", e);
        }
    }

    /**
     * Data that `ByteUtil.isEmpty` reports as empty is skipped, and a write failure is only
     * logged.
     */
    public void write(byte[] customData) {
        if (ByteUtil.isEmpty(customData))
            return;

        try {
            out.write(customData);
        } catch (IOException e) {
            LOGGER.error("ByteArrayOutputStream write fault");
        }
    }

    @Override
    public byte[] toData() {
        byte[] data = out.toByteArray();
        // Resetting means the next `toData` returns only bytes written after this call.
        out.reset();
        return data;
    }

    @Override
    public void destroy() {
        try {
            out.close();
        } catch (IOException e) {
            LOGGER.error("ByteArrayOutputStream close fault");
        }
    }

    @Override
    public void appendBitmap(ReceiptImage imageParam, ReceiptLayout layout) {
        Align align = imageParam.align;
        IBitmap bitmap = imageParam.bitmap;

        // Alignment is written and cached in lastAlign, so text that follows an image sends its
        // own alignment when it differs.
        write(fontAlign(align));
        lastAlign = align;
        // The full bitmap width is passed, so the whole image is encoded.
        write(BitmapUtil.imageToEscInstruction(bitmap, mInstructionSet, bitmap.getWidth()));
        feedLine();// 一张图补充一个换行
    }

    @Override
    public void appendText(ReceiptText text, ReceiptLayout layout) {
        Align align = text.align;
        PrintFont printFont = text.printFont;
        FontDeformation fontDeformation = printFont.fontDeformation;
        boolean bold = printFont.bold;
        int xFontScale = getFontScale(printFont.xFontScale);
        int yFontScale = getFontScale(printFont.yFontScale);

        // For example, two lines both CENTER send the center command only before the first.
        if (lastAlign != align) {
            write(fontAlign(align));
            lastAlign = align;
        }

        // Bold is part of this check, so a change only in bold emits a new font command.
        if (lastFont != fontDeformation || lastFontX != xFontScale || lastFontY != yFontScale
                || lastBold != bold) {
            write(mInstructionSet.font(xFontScale, yFontScale, bold));
            lastFont = fontDeformation;
            lastBold = bold;
            lastFontX = xFontScale;
            lastFontY = yFontScale;
        }

        appendString(text.content);
        if (layout.feedLine) {
            feedLine();
        }
    }

    /**
     * Caps the scale at 8 and drops the fraction: 2.7 gives 2, and 10 gives 8.
     */
    private int getFontScale(float fontScale) {
        if (fontScale > 8) {
            return 8;
        }
        return (int) fontScale;
    }
}
