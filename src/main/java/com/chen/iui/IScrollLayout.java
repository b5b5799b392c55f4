package com.chen.iui;

import com.chen.iui.listener.ScrollListener;

/**
 * Scrollable layout whose x and y offsets can be set outright, moved by a delta, or moved by a
 * rate. It also sets scroll bar size and visibility and reports the content and visible sizes.
 */
public interface IScrollLayout extends ILayout {

    void addYOff(int addYOff);

    /**
     * The absolute offset setters return an int, while the delta and rate methods return nothing.
     */
    int setYOff(int yOff);

    int setXOff(int xOff);

    void addXOff(int addXOff);

    void setScrollBarSize(int size);

    void setShowHorizontalScrool(boolean show);

    void setShowVerticalScroll(boolean show);

    void setScrollListener(ScrollListener scrollListener);

    void addXOffByRate(int rate);

    void addYOffByRate(int rate);

    int getXOff();

    int getYOff();

    int getViewHeight();

    int getShowHeight();

    int getViewWidth();

    boolean isVerticalScrollShowing();

    int getScrollBarSize();

}
