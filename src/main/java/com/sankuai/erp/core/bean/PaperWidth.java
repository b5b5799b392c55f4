package com.sankuai.erp.core.bean;

/**
 * 纸宽编号：小票纸为毫米数，标签纸为宽高合写的编号。
 */
public enum PaperWidth {
    WIDTH_58MM(58),
    WIDTH_80MM(80),
    WIDTH_40MM(40),
    WIDTH_50MM(50),
    /**
     * For label paper the value joins width and height, e.g. 6040 for 60 mm by 40 mm. It is not a
     * millimetre count to compute with.
     */
    WIDTH_50_40MM(5040),
    TSPL_WIDTH_60MM_40MM(6040),
    TSPL_WIDTH_80MM(8040);

    private final int value;

    PaperWidth(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
