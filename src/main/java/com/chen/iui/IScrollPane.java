package com.chen.iui;

import com.chen.iui.listener.ScrollListener;
import com.chen.ui.LayoutParams;

/**
 * Scroll container with one content view, an optional header, paging, a horizontal position and a
 * scroll listener.
 */
public interface IScrollPane extends IView {

    void nextPage();

    void prePage();

    void setScrollListener(ScrollListener scrollListener);

    void setView(IView viewInstance, LayoutParams layoutParams);

    /**
     * Sets how far one vertical scroll unit moves.
     */
    void setVerticalUnitIncrement(int wheelScrollingUnits);

    void setScrollX(int x);

    void setHeader(IView template);

    int getScrollX();

    void scrollToTop();
}
