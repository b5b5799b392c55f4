/*
 * Holds one set of text metrics for printed text, all as ints: width, vertical offsets and
 * baseline. The fields are filled either one by one or all at once through the eight-argument
 * constructor, and toString renders them for logging.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class PrintMeasurementData {
    /**
     * 文本的显示宽度
     */
    public int width;
    /**
     * 高度
     */
    public int height;
    /**
     * 文本显示位置距离最上面的距离(顶边)
     */
    public int top;
    /**
     * 文本显示位置距离顶行最下面的距离,即距x轴的最上面的距离
     */
    public int ascent;
    /**
     * 文本显示位置距离第二行最上面的距离,即距x轴的最下面的距离
     */
    public int descent;
    /**
     * 文本显示位置距离最底部的距离(底边)
     */
    public int bottom;
    /**
     * 行间距
     */
    public int leading;
    /**
     * 基准线的位置，即顶边到baseline的距离
     */
    public int baseline;

    public PrintMeasurementData() {

    }

    /**
     * Arguments run top, bottom, ascent, descent, leading, baseline, height, width. That matches
     * neither the field order nor toString's order, so positional callers must follow this list.
     * The no-argument constructor leaves every field at 0.
     */
    public PrintMeasurementData(int top, int bottom, int ascent, int descent, int leading, int baseline, int height, int width) {
        this.top = top;
        this.bottom = bottom;
        this.ascent = ascent;
        this.descent = descent;
        this.leading = leading;
        this.baseline = baseline;
        this.height = height;
        this.width = width;
    }

    @Override
    public String toString() {
        return "PrintMeasurementData{" +
                "top=" + top +
                ", ascent=" + ascent +
                ", descent=" + descent +
                ", bottom=" + bottom +
                ", leading=" + leading +
                ", baseline=" + baseline +
                ", height=" + height +
                ", width=" + width +
                '}';
    }
}
