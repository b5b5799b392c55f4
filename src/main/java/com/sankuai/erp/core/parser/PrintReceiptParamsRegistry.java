/*
 * Turns a Paper into a PrintReceiptConfig by converting its printable width and its height from
 * millimetres to pixels, and picks an image width from one of two tables chosen by render type.
 * registerValidWidth can extend the valid-width table at run time, and loadConfig reads that table
 * on each call, so registrations affect only configs loaded afterwards.
 */
package com.sankuai.erp.core.parser;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.Paper;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.ReceiptRenderType;

import java.util.HashMap;
import java.util.Map;

/**
 * 是小票而指令、图片模式打印的宽度的注册表，用来注册宽度和画布大小的映射关系表
 */
public class PrintReceiptParamsRegistry {
    public static  ChangeQuickRedirect changeQuickRedirect;

    private static final Map<Integer, Integer> ESC_RECEIPT_VALID_WIDTH_MAPPING = new HashMap<>();
    private static final Map<Integer, Integer> RECEIPT_WIDTH_TO_BITMAP_IMAGE_WIDTH = new HashMap<>();
    private static final Map<Integer, Integer> RECEIPT_WIDTH_TO_INSTRUCTION_IMAGE_WIDTH = new HashMap<>();

    /**
     * Millimetres to pixels at 8 per mm, applied to both width and height.
     */
    private static final int MM_TO_PX = 8;
    public static final int FONT_SIZE = 24;
    public static final int PX_TO_CHAR_WIDTH = 12;

    static {
        // Keys are full paper widths and values are the narrower printable width; for example, 58
        // maps to 48, which loadConfig turns into 384 pixels.
        ESC_RECEIPT_VALID_WIDTH_MAPPING.put(58, 48);
        ESC_RECEIPT_VALID_WIDTH_MAPPING.put(76, 63);
        ESC_RECEIPT_VALID_WIDTH_MAPPING.put(80, 72);

        // Fixed image widths in pixels per paper width: bitmap rendering has entries for 58, 80,
        // 50 and 40, instruction rendering only for 58 and 80, and any lookup that misses falls
        // back to a size computed in loadConfig.
        RECEIPT_WIDTH_TO_BITMAP_IMAGE_WIDTH.put(58, 300);
        RECEIPT_WIDTH_TO_BITMAP_IMAGE_WIDTH.put(80, 400);
        RECEIPT_WIDTH_TO_BITMAP_IMAGE_WIDTH.put(50, 100);
        RECEIPT_WIDTH_TO_BITMAP_IMAGE_WIDTH.put(40, 100);

        RECEIPT_WIDTH_TO_INSTRUCTION_IMAGE_WIDTH.put(58, 350);
        RECEIPT_WIDTH_TO_INSTRUCTION_IMAGE_WIDTH.put(80, 500);

    }

    public PrintReceiptParamsRegistry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35283bfbbecbb7ffdb881d792d46c0c9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35283bfbbecbb7ffdb881d792d46c0c9", new Class[0], Void.TYPE);
        }
    }

    /**
     * 注册每一个mm对应的可打印区域的宽度
     *
     * @param allWidth   System.mm,example 58, 70.
     * @param validWidth effect print draw wide,the other area is padding.
     */
    public static void registerValidWidth(int allWidth, int validWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(allWidth), new Integer(validWidth)}, null, changeQuickRedirect, true, "37e3b0d516d4be68c89d83a6afdee702", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(allWidth), new Integer(validWidth)}, null, changeQuickRedirect, true, "37e3b0d516d4be68c89d83a6afdee702", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A validWidth of 0 is stored but ignored by loadConfig, which then uses the full paper
        // width; a negative value makes loadConfig throw.
        ESC_RECEIPT_VALID_WIDTH_MAPPING.put(allWidth, validWidth);
    }

    /**
     * 基于指定的纸张，载入打印配置
     *
     * @param paper paper params
     * @return configuration
     */
    public static PrintReceiptConfig loadConfig(Paper paper, ReceiptRenderType renderType) {
        if (PatchProxy.isSupport(new Object[]{paper, renderType}, null, changeQuickRedirect, true, "60bc1beb7fc0719fcd6f496636f9f7e2", 4611686018427387904L, new Class[]{Paper.class, ReceiptRenderType.class}, PrintReceiptConfig.class)) {
            return (PrintReceiptConfig) PatchProxy.accessDispatch(new Object[]{paper, renderType}, null, changeQuickRedirect, true, "60bc1beb7fc0719fcd6f496636f9f7e2", new Class[]{Paper.class, ReceiptRenderType.class}, PrintReceiptConfig.class);
        }
        if (paper == null) {
            throw new IllegalArgumentException("paper is null");
        }

        // A null render type is treated as instruction rendering, so the instruction image-width
        // table is used.
        if (renderType == null) {
            renderType = ReceiptRenderType.INSTRUCTION;
        }
        Integer fontWidth;
        final Integer paperValidDrawWidth = ESC_RECEIPT_VALID_WIDTH_MAPPING.get(paper.getWidth());
        //可打印宽度为0或无法获取，则使用纸张宽度
        if (paperValidDrawWidth == null || paperValidDrawWidth.intValue() == 0) {
            fontWidth = paper.getWidth();
        } else {
            fontWidth = paperValidDrawWidth;
        }
        // Reached only when no positive width is found, for example a paper width of 0 with no
        // registered mapping.
        if (fontWidth <= 0) {
            throw new IllegalArgumentException("width is invalid");
        }
        //画布宽度
        int paperWidth = fontWidth * MM_TO_PX;
        int height = paper.getHeight() * MM_TO_PX;

        final Map<Integer, Integer> registryTable;
        if (renderType.isBitmap()) {
            registryTable = RECEIPT_WIDTH_TO_BITMAP_IMAGE_WIDTH;
        } else {
            registryTable = RECEIPT_WIDTH_TO_INSTRUCTION_IMAGE_WIDTH;
        }
        Integer imageWidth = registryTable.get(paper.getWidth());
        //无法查到，采用有效的纸张宽度
        if (imageWidth == null || imageWidth.intValue() == 0) {
            // Fallback trace: paper 40 by 30 in instruction mode has no valid-width entry, so the
            // width is 40*8 = 320, the height is 30*8 = 240, and the image width becomes min(240,
            // 320) = 240; with a height of 0 it would be 320.
            imageWidth = isPositiveNumber(height) ? Math.min(height, paperWidth): paperWidth;
        }
        // The third argument is the pixel width divided by 12 and truncated: paper 58 gives 48*8 =
        // 384 pixels and 32, plus an image width of 350 in instruction mode or 300 in bitmap mode.
        return new PrintReceiptConfig(paperWidth, height,(int) (paperWidth/12.0), FONT_SIZE, imageWidth, PX_TO_CHAR_WIDTH);
    }

    /**
     * 是否是正数
     */
    private static boolean isPositiveNumber(int number) {
        if (PatchProxy.isSupport(new Object[]{new Integer(number)}, null, changeQuickRedirect, true, "aec292a04a8d15c98261f1cdb73910f4", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(number)}, null, changeQuickRedirect, true, "aec292a04a8d15c98261f1cdb73910f4", new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        // Zero counts as not positive, so a zero height makes loadConfig use the plain pixel
        // width.
        return number <= 0 ? false : true;
    }
}
