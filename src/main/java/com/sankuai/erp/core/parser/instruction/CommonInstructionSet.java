/*
 * Holds printer capability and layout settings shared by instruction sets. These cover the bitmap
 * height limit, the image split height, the trailing blank lines, which optional features are
 * supported, and how images are printed. Each setter stores its value unchanged and returns this
 * so calls can be chained, and each getter reads the matching field back. Subclasses supply the
 * actual command bytes.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * @Des 基础指令集，可以定制一些特殊的指令
 */
public abstract class CommonInstructionSet implements InstructionSet {
    /**
     * 使用光栅模式的指令
     */
    public static final int IMAGE_GRATING_MODE = 1;
    /**
     * 使用Esc指令打印光栅
     */
    public static final int ESC_GRATING_ONE_TIMES_CONVERT_HEIGHT = 32;
    /**
     * 定义下载位图和选择位图模式
     */
    public static final int IMAGE_SELECT_BITMAP_MODE = 2;
    /**
     * 定义下载位图并打印
     */
    public static final int IMAGE_DEFINE_BITMAP_MODE = 3;

    /**
     * 定义光栅的高度
     */
    private int mMaxBitmapHeight;
    /**
     * 切图的高度，如果不够长的话，则不切,ESC一次性能识别最大的高度
     */
    private int mGratingSplitHeight;
    /**
     * 结束后的换行行数
     */
    private int mEndLine;
    /**
     * 支持快速走纸指令
     */
    private boolean mSupportPaperMode;
    /**
     * 支持切纸
     */
    private boolean mSupportCutPaper;
    /**
     * 支持蜂鸣
     */
    private boolean mSupportBeep;
    /**
     * 是否支持开钱箱
     */
    private boolean mSupportCashBox;

    /**
     * 如何打印图片
     */
    private int mImageMode;

    /**
     * 初始化一个新创建的 CommonInstructionSet 对象实例
     */
    public CommonInstructionSet() {
        // Defaults are bitmap height 2000, a split height of Integer.MAX_VALUE so no image reaches
        // it, 4 end lines, cut paper, beep and cash box enabled, paper mode off, and raster image
        // mode.
        mMaxBitmapHeight = 2000;
        mGratingSplitHeight = Integer.MAX_VALUE;
        mEndLine = 4;
        mSupportPaperMode = false;
        mSupportCutPaper = true;
        mSupportBeep = true;
        mSupportCashBox = true;
        mImageMode = IMAGE_GRATING_MODE;
    }

    @Override
    public InstructionSet setMaxHeightForBitmap(int height) {
        // Stored without checks, so zero or negative heights are kept as given.
        mMaxBitmapHeight = height;
        return this;
    }

    @Override
    public InstructionSet setEndLine(int line) {
        mEndLine = line;
        return this;
    }

    @Override
    public InstructionSet setGratingSplitHeight(int splitHeight) {
        mGratingSplitHeight = splitHeight;
        return this;
    }

    @Override
    public InstructionSet supportPaperMode(boolean support) {
        mSupportPaperMode = support;
        return this;
    }

    @Override
    public InstructionSet supportCutPaper(boolean support) {
        mSupportCutPaper = support;
        return this;
    }

    @Override
    public InstructionSet supportBeep(boolean support) {
        mSupportBeep = support;
        return this;
    }

    @Override
    public InstructionSet supportCashBox(boolean support) {
        mSupportCashBox = support;
        return this;
    }

    @Override
    public int getMaxBitmapHeight() {
        return mMaxBitmapHeight;
    }

    @Override
    public int getEndLine() {
        return mEndLine;
    }

    @Override
    public int getGratingSplitHeight() {
        return mGratingSplitHeight;
    }

    @Override
    public boolean isSupportBeep() {
        return mSupportBeep;
    }

    @Override
    public boolean isSupportCashBox() {
        return mSupportCashBox;
    }

    @Override
    public boolean isSupportCutPaper() {
        return mSupportCutPaper;
    }

    @Override
    public boolean isSupportPaperMode() {
        return mSupportPaperMode;
    }

    @Override
    public InstructionSet setImageMode(int imageMode) {
        // Any int is accepted, and the IMAGE_ constants above are the only mode values defined
        // here.
        mImageMode = imageMode;
        return this;
    }

    @Override
    public int getImageMode() {
        return mImageMode;
    }

    @Override
    public CommonInstructionSet clone() throws CloneNotSupportedException {
        // Object.clone copies each field, and the fields declared here are all primitives, so
        // changing a clone's settings leaves the source unchanged.
        return (CommonInstructionSet) super.clone();
    }
}
