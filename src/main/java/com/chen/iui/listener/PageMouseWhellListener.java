/*
 * Turns mouse wheel rotation into page changes on a page view, given directly or taken from
 * PageViewData; with no page view the wheel does nothing.
 */
package com.chen.iui.listener;

import com.chen.awt.event.MouseWheelEvent;
import com.chen.awt.event.MouseWheelListener;
import com.chen.iui.IPageView;
import com.chen.iui.PageViewData;

public class PageMouseWhellListener extends MouseWheelListener {
    private static final String TAG = "PageMouseWhellListener";
    private final IPageView<?, ?> pageView;

    public PageMouseWhellListener(PageViewData<?, ?> pageViewData) {
        this.pageView = pageViewData == null ? null : pageViewData.getPageView();
    }

    public PageMouseWhellListener(IPageView<?, ?> pageData) {
        this.pageView = pageData;
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        if(pageView != null){
            // A positive rotation goes to the next page; zero or negative goes to the previous
            // page.
            boolean down = e.getWheelRotation() > 0;
            if(down) {
                pageView.nextPage();
            } else {
                pageView.prePage();
            }
        }
    }
}
