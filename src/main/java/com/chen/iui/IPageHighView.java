/*
 * Paged view of data items with page stepping and a page listener. It reports the current range,
 * the total count, the data offset and whether a next page exists.
 */
package com.chen.iui;

import com.chen.ui.PageViewListener;
import com.chen.ui.ViewItem;

import java.util.List;

public interface IPageHighView<V extends ViewItem<D>,D> extends IView{
    void setDatas(List<D> resultInfo);
    void reLayout();
    void setPageHighViewListener(PageViewListener listener);
    void setyStart(int y);

    V getFirstItem();

    void prePage();

    void nextPage();

    List<D> getMores();

    /**
     * currentBegin, currentEnd and total describe the range shown against the whole list.
     */
    int currentBegin();

    int currentEnd();

    int total();

    int getDataOff();

    boolean hasNext();

}
