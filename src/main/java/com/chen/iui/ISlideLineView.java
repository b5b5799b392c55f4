/*
 * Line of factory-built item views that moves page by page and reports through a
 * ScrollPaneListener, not the LineViewListener used by ILineView.
 */
package com.chen.iui;

import com.chen.iui.listener.ScrollPaneListener;
import com.chen.ui.ViewItem;

import java.util.List;

public interface ISlideLineView<V extends ViewItem<D>,D> extends IFactoryLayout<V,D> {
    void setDatas(List<D> resultInfo);
    void setLineViewListener(ScrollPaneListener<V,D> lineViewListener);
    void reLayout();
    V getFirstItem();

    void prePage();

    void nextPage();

}
