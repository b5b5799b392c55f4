/*
 * Contract for an item that binds data of type D to its IView.
 */
package com.chen.ui;

import com.chen.iui.IView;

/**
 * 自定义数据
 */
public interface ViewItem<D> {


    /**
     * 绑定数据
     */
    void bindViewData(D data);

    /**
     * 获取View
     */
    IView getView();

    D getViewData();
}
