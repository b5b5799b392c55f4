package com.chen.ui;

import com.chen.iui.list.IListAdapter;

/**
 * 分页布局Factory
 * @param <V> 子项类型
 */
public interface ViewFactory<V extends ViewItem> extends IListAdapter<V> {
    /**
     * 子项目高度
     * @param w 第几列
     * @param h 第几行
     */
    int getItemHeight(int w , int h);

    /**
     * 子项目宽
     * @param w 第几列
     * @param h 第几行
     */
    int getItemWidth(int w , int h);


    /**
     * 水平方向边距
     * @param column 第几列
     */
    int getXMargin(int column);

    /**
     * 竖直方向边距
     * @param row 第几行
     */
    int getYMargin(int row);
}
