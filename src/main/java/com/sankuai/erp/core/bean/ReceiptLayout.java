/*
 * Mutable layout record for one receipt element: its x and y position, measured and custom widths,
 * padding, height, left offset, start and end margins for flex-table items, a line-feed flag, and
 * the flex align, wrap, layout and table types. The copy constructor lets callers derive a new
 * layout from an existing one.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class ReceiptLayout {
    /**
     * X坐标
     */
    public int x;

    /**
     * Y坐标
     */
    public int y;

    /**
     * 终端开发者自定义的宽度
     */
    public int userCustomWidth;

    /**
     * 盈余的长度
     */
    public int pad;

    /**
     * 当前高度
     */
    public int height;

    /**
     * 当前text宽度
     */
    public int measureWidth;

    /**
     * 左边距
     */
    public int xOffset;

    /**
     * table flex table item的开始边距
     */
    public int marginStart;

    /**
     * table flex table item的结束边距
     */
    public int marginEnd;

    /**
     * 换行字段
     */
    public boolean feedLine;

    /**
     * 对齐方式
     */
    public FlexAlignType flexAlignType;

    /**
     * 缩行方式
     */
    public FlexWrapType flexWrapType;

    /**
     * flex布局类型
     */
    public LayoutType layoutType;

    /**
     * flex table的类型
     */
    public TableType tdType;

    public ReceiptLayout() {
    }

    /**
     * Copies all fourteen fields; the enum fields are shared values, so this copy is fully
     * independent of the source. Any new field must be added here too, or copies silently drop it.
     */
    public ReceiptLayout(ReceiptLayout receiptLayout) {
        this.x = receiptLayout.x;
        this.y = receiptLayout.y;
        this.pad = receiptLayout.pad;
        this.height = receiptLayout.height;
        this.userCustomWidth = receiptLayout.userCustomWidth;
        this.measureWidth = receiptLayout.measureWidth;
        this.xOffset = receiptLayout.xOffset;
        this.marginStart = receiptLayout.marginStart;
        this.marginEnd = receiptLayout.marginEnd;
        this.feedLine = receiptLayout.feedLine;
        this.flexAlignType = receiptLayout.flexAlignType;
        this.flexWrapType = receiptLayout.flexWrapType;
        this.layoutType = receiptLayout.layoutType;
        this.tdType = receiptLayout.tdType;
    }

    /**
     * Prints only the positions, sizes, xOffset and feedLine. marginStart, marginEnd and the four
     * type fields are left out, so two layouts that differ only in those produce the same text.
     */
    @Override
    public String toString() {
        return "ReceiptLayout{"
                + "x=" + x
                + ", y=" + y
                + ", pad=" + pad
                + ", height=" + height
                + ", userCustomWidth=" + userCustomWidth
                + ", measureWidth=" + measureWidth
                + ", xOffset=" + xOffset
                + ", feedLine=" + feedLine
                + '}';
    }
}
