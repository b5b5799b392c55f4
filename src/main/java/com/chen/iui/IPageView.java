/*
 * Paged item view that joins the factory layout with page control. It adds data setters, page and
 * item counts, animated add and delete of items, and layout options such as centering, right-first
 * order and wrap-content height. It also has a visitor over the views of the current page.
 */
package com.chen.iui;

import com.chen.awt.Dimension;
import com.chen.ui.ViewItem;

import java.util.List;

public interface IPageView<V extends ViewItem<D>, D> extends IFactoryLayout<V, D>, IPageControl<V, D> {
    void setMinSize(Dimension minViewSize);

    int getPageCount();

    int getItemCount();

    int getCurrentPage();

    boolean isShow(D sellerResultInfo);

    List<D> getViewDatas();

    void playDelItem(D info, Runnable runnable);

    /**
     * Data can be set from a list or from an array; the array form always takes needChangePage,
     * while the list form also has an overload without it.
     */
    void setDatas(List<? extends D> sellerResultInfos, boolean needChangePage);

    void setDatas(List<? extends D> sellerResultInfos);

    void setDatas(D[] sellerResultInfo, boolean needChangePage);

    void setViewCenter(boolean center);

    void setAutoFull(boolean autoFull);

    int getViewPerLine();

    /**
     * This setter pairs with IPageControl.getCurrentOff, even though its parameter is named page.
     */
    void setCurrentOff(int page);

    void refreshPage();

    void visitCurrenPageView(DataVisit<V> subViewDataVisit);

    void setAlwaysEnd(boolean alwaysEnd);

    void setRightFirst(boolean rightFirst);

    void setWrapContentHeight(boolean v);

    List<V> getSubRealViews();

    PageViewModel<D> getModel();

    void playAddItem(int index);

    V getFistItemView();
}
