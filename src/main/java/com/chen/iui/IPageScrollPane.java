/*
 * Scrolling pane of item views built from a data list. It handles item clicks, reports item x
 * positions, takes scroll and pane listeners, pages, and jumps to either end.
 */
package com.chen.iui;

import com.chen.iui.listener.ScrollListener;
import com.chen.iui.listener.ScrollPaneListener;
import com.chen.ui.LayoutParams;
import com.chen.ui.ViewItem;

import java.util.List;

public interface IPageScrollPane<V extends ViewItem<D>,D> extends IView {

    void setView(List<D> ds);

    void clickItemView(IView v);

    int getItemX(V itemView);

    void setPageScrollPaneListener(ScrollPaneListener ScrollPaneListener);

    void addOnScrollListener(ScrollListener scrollListener);

    void setLayoutParams(LayoutParams layoutParams);

    void notifyDataSetChanged();

    void nextPage();

    void prePage();

    void scrollToFirst();

    void scrollToEnd();
}
