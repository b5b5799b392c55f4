/*
 * Paged list of item views built by a factory and bound to data. It has listeners for items and
 * for page changes, page counts, and access to the first item view.
 */
package com.chen.iui;

import com.chen.iui.listener.LineViewListener;
import com.chen.iui.listener.LineViewPageListener;
import com.chen.ui.ViewItem;

import java.util.List;

public interface ILineView<V extends ViewItem<D>,D> extends IFactoryLayout<V,D>{
    void setDatas(List<D> resultInfo);
    /**
     * This overload also takes one item of the new data to select.
     */
    void setDatas(List<D> resultInfo,D selectOne);
    void setLineViewListener(LineViewListener<V,D> lineViewListener);
    void setyStart(int y);
    void reLayout();

    void setLineViewPageListener(LineViewPageListener lineViewPageListener);

    V getFirstItem();

    void prePage();

    void nextPage();

    int getPage();

    int getTotalPage();

    List<D> getMores();
}
