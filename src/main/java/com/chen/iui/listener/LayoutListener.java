/*
 * Notified when data is laid out again or a child's size changes.
 */
package com.chen.iui.listener;

public interface LayoutListener {
    /**
     * 重新布局数据
     */
    void onReLayout();

    /**
     * 子类大小变化
     */
    void onSizeChange(int line, int col,
                      int newLineCount, int newLineWidth);
}
