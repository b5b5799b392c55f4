/*
 * Bit flags for receipt element types: each single type owns one bit, so types can be combined and
 * tested with bitwise operators. MEDIA and BASE are unions, e.g. MEDIA = 64 + 128 + 256 = 448, the
 * image, QR and barcode bits.
 */
package com.sankuai.sjst.print.receipt.definition;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * BASE sets bits 1 to 8, which is every flag except ROOT (bit 0) and IMPORT (bit 9).
 */
public class TypeEnum {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 根元素
     */
    public static final int ROOT = 0b00_00000001;
    /**
     * 纯色元素
     */
    public static final int SOLID = 0b00_00000010;
    /**
     * 块元素
     */
    public static final int BLOCK = 0b00_00000100;
    /**
     * 行元素
     */
    public static final int ROW = 0b00_00001000;
    /**
     * 列元素
     */
    public static final int COL = 0b00_00010000;
    /**
     * 文本元素
     */
    public static final int TEXT = 0b00_00100000;
    /**
     * 图片元素
     */
    public static final int MEDIA_IMG = 0b00_01000000;
    /**
     * 二维码元素
     */
    public static final int MEDIA_QR = 0b00_10000000;
    /**
     * 条形码元素
     */
    public static final int MEDIA_BARCODE = 0b01_00000000;
    /**
     * 媒体元素（图片、二维码、条形码）
     */
    public static final int MEDIA = 0b01_11000000;
    /**
     * 除根元素和引用元素外的所有类型
     */
    public static final int BASE = 0b01_11111110;
    /**
     * 引用元素
     */
    public static final int IMPORT = 0b10_00000000;

}
