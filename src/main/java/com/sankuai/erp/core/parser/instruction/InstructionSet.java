/*
 * Declares the contract shared by printer command sets: configuration setters, byte-array builders
 * for cutting, paper positioning and the cash drawer, and capability queries. It redeclares clone
 * publicly, so a configured set can be copied before it is changed for one printer.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * 打印机指令接口
 */
public interface InstructionSet extends Cloneable {

    /**
     * 复制指令集
     */
    InstructionSet clone() throws CloneNotSupportedException;

    /**
     * Each setter returns an InstructionSet, so configuration calls can be chained.
     */
    InstructionSet setMaxHeightForBitmap(int maxHeightForBitmap);

    InstructionSet setEndLine(int endLine);

    InstructionSet supportCutPaper(boolean cutPaper);

    InstructionSet supportPaperMode(boolean hasPaper);

    InstructionSet supportCashBox(boolean openCashBox);

    InstructionSet supportBeep(boolean supportBeep);

    InstructionSet setImageMode(int mode);

    InstructionSet setGratingSplitHeight(int gratingSplitHeight);

    /**
     * 切纸
     */
    byte[] feedCutPaper();

    /**
     * 纸张进入位置
     */
    byte[] paperStart();

    /**
     * 进纸到合适位置
     */
    byte[] paperEnd();

    /**
     * 打开钱箱
     */
    byte[] openBox();

    /**
     * 是否支持切纸
     */
    boolean isSupportCutPaper();

    /**
     * 是否支持寻找纸张起始位置
     */
    boolean isSupportPaperMode();

    /**
     * 是否支持钱箱控制
     */
    boolean isSupportCashBox();

    /**
     * 支持蜂鸣器
     */
    boolean isSupportBeep();

    /**
     * 位图的最大打印高度
     */
    int getMaxBitmapHeight();

    int getEndLine();

    int getImageMode();

    int getGratingSplitHeight();
}
