/*
 * Factory methods that wrap printing actions as Printer.Step objects, each of which acts only when
 * its doPrint is later run with a Printer. The text and image factories return null for empty
 * input, so callers must drop null steps. Image steps are scaled down to the printer's valid width
 * and print with zero line spacing.
 */
package com.sankuai.erp.print.v2;

import android.graphics.Bitmap;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.image.AndroidBitmapUtil;
import com.sankuai.erp.print.utils.LandiPrinterUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 创建打印机执行步骤的工具类
 */
public class LandiPrinterStep {

    private static final Logger LOGGER = LoggerFactory.getLogger("EscInstructionControlConverter");

    /**
     * 默认小票宽度, 384px
     */
    private static final int DEFAULT_RECEIPT_WIDTH = 384;

    /**
     * 打印文本
     */
    public static Printer.Step printText(String content) {
        // Empty content logs an error and yields no step, rather than a step that prints nothing.
        if (StringUtil.isEmpty(content)) {
            LOGGER.error("text is empty");
            return null;
        }
        return new Printer.Step() {
            @Override
            public void doPrint(Printer printer) throws Exception {
                printer.printText(LandiPrinterUtil.convertAlign(Align.LEFT), content);
            }
        };
    }

    /**
     * 打印图片
     */
    public static Printer.Step printBitmap(IBitmap bitmapImage) {
        if (null == bitmapImage) {
            return null;
        }
        // The cast requires an AndroidBitmap, and any other IBitmap implementation throws
        // ClassCastException here.
        Bitmap androidBitmap = ((AndroidBitmap) bitmapImage).getImage();
        if (androidBitmap == null) {
            return null;
        }
        return new Printer.Step() {
            @Override
            public void doPrint(Printer printer) throws Exception {
                Bitmap bitmap = androidBitmap;
                int width = getPrinterWidth();
                // Only images wider than the printer are shrunk; narrower ones print at their own
                // width.
                if (bitmap.getWidth() > width) {
                    bitmap = AndroidBitmapUtil.scaleBitmap(bitmap, width);
                    if (bitmap == null) {
                        return;
                    }
                }
                printer.setFormat(getNoSpaceFormat());
                // This rounds the height up to a multiple of 8; for example, a height of 100 gives
                // (107 / 8) * 8 = 104.
                int height = (bitmap.getHeight() + 7) / 8 * 8;
                printer.printImage(0, bitmap.getWidth(), height, BitmapUtil.imageToLandiBitmapData(new AndroidBitmap(bitmap)));
                // When no scaling happened, this recycles the captured source bitmap, so running
                // the same step a second time would use a recycled bitmap.
                bitmap.recycle();
            }
        };
    }

    /**
     * 图片打印使用的格式，行距为0
     */
    private static Printer.Format getNoSpaceFormat() {
        Printer.Format format = new Printer.Format();
        format.setYSpace(0);
        return format;
    }


    /**
     * 自动走纸切刀
     */
    public static Printer.Step cutPaper() {
        return new Printer.Step() {
            @Override
            public void doPrint(Printer printer) throws Exception {
                printer.autoCutPaper();
            }
        };
    }

    private static int getPrinterWidth() {
        int validWidth = LandiSdkService.getLandiPrinter().getValidWidth();
        // A non-positive width reported by the SDK printer falls back to 384.
        return validWidth > 0 ? validWidth : DEFAULT_RECEIPT_WIDTH;
    }
}
