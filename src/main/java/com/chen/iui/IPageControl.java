package com.chen.iui;

import com.chen.ui.PageViewListener;
import com.chen.ui.ViewItem;

/**
 * Paging controls over a PageViewModel. They step one page, jump to a data position, report the
 * offset and the visible and per-page counts, and bring a given item into view.
 */
public interface IPageControl<V extends ViewItem<D>,D> {
    void nextPage();

    void prePage();

    int getCurrentOff();

    void setPageViewListener(PageViewListener pageViewListener);

    void scrollToPosition(int startPosition);

    int getViewPrePage();

    /**
     * Returns a boolean for whether the given data item could be shown.
     */
    boolean showView(D selectOne);

    void setModel(PageViewModel<D> pm);

    int getVisibleItemCount();
}
