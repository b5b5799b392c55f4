/*
 * Line-based paged view of data items that reports item events to a LineViewListener and exposes
 * the data offset and the first item view.
 */
package com.chen.iui;

import com.chen.iui.listener.LineViewListener;
import com.chen.ui.ViewItem;

import java.util.List;

public interface IPageLineView<V extends ViewItem<D>,D> extends IView{
    void setDatas(List<D> resultInfo);
    void setLineViewListener(LineViewListener<V,D> lineViewListener);
    void setyStart(int y);
    void reLayout();

    V getFirstItem();

    int getDataOff();

    List<D> getMores();
}
