/*
 * Pager control for a page-numbered IPageView: a label showing "current/total" and previous and
 * next buttons, arranged vertically or side by side. Construction follows PageHighInfoView, with a
 * choice between a square and an arrow button image set. Clicks are forwarded to the page view.
 * The PageViewListener callback onInfoChange reads the current page and the page count, sets
 * button enable state and visibility, writes the label through updateInfo and re-lays out the
 * parent. Every access to pageView is null-checked, so without a backing page view the control
 * reads 0 for both page and count and paging does nothing.
 */
package com.px.view.uis;

import com.chen.awt.Font;
import com.chen.iui.IImageButton;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.IPageView;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.LayoutParams;
import com.chen.ui.PageViewListener;

public class PageInfoView implements ClickListener, PageViewListener {
    private static final String TAG = "PageInfoView";
    /**
     * Public so other code can compare ids against it; the next-page id stays private.
     */
    public static final int CMD_PRE_PAGE = 1;
    public static final String NEXT_REAL_PAGE_LOCK = "NEXT_REAL_PAGE_LOCK";
    private static final int CMD_NEXT_PAGE = 2;
    public static boolean queryingDBWhenNextPage;
    private final ILabel info;
    private final ILineLayout view;
    private final IPageView<?, ?> pageView;
    private final IImageButton prePage;
    private final IImageButton nextPage;
    private boolean showInfoAllTime = false;
    private boolean showButtonAllTime = false;
    /**
     * Not final, unlike in the high-info control: setShowInfo can change whether later updates
     * write text.
     */
    private boolean showInfo;
    private final LayoutParams labelLayoutParams;
    private final ILayout parent;

    /**
     * useTriangle selects three-image arrow buttons (normal, disabled, pressed) instead of the
     * two-image square set, whose third image is null.
     */
    public PageInfoView(UiBuilder uiBuilder, IPageView<?, ?> pageView, boolean showInfo, boolean horizontal,
                        ILayout layout, int cWidth, int cHeight, int margin, boolean useTriangle) {
        parent = layout;
        this.showInfo = showInfo;
        view = horizontal ? uiBuilder.newLineLayout() : uiBuilder.newVerticalLineLayout();
        this.pageView = pageView;
        info = uiBuilder.newLabel(" ", uiBuilder.newScaleFont(12));
        if (!useTriangle) {
            prePage = uiBuilder.newImageButton("/img/UpSquare_1.png", "/img/UpSquare_0.png", null);
            nextPage = uiBuilder.newImageButton("/img/DownSquare_1.png", "/img/DownSquare_0.png", null);
        } else {
            prePage = uiBuilder.newImageButton("/img/ic_jiantou_left_normal.png",
                    "/img/ic_jiantou_left_disable.png", "/img/ic_jiantou_left_pressed.png");
            nextPage = uiBuilder.newImageButton("/img/ic_jiantou_right_normal.png",
                    "/img/ic_jiantou_right_disable.png", "/img/ic_jiantou_right_pressed.png");
        }
        prePage.setId(CMD_PRE_PAGE);
        nextPage.setId(CMD_NEXT_PAGE);
        prePage.setOnClickListener(this);
        nextPage.setOnClickListener(this);
        prePage.setVisibility(4);
        nextPage.setVisibility(4);
        // Vertical: centred label of width cWidth above the two buttons, with margin as the gap
        // above the next button; buttons are added through getView().
        if (!horizontal) {
            info.setHorizontalAlignment(ILabel.CENTER);
            view.add(info, labelLayoutParams = new LayoutParams(cWidth, LayoutParams.WRAP_CONTENT).setScaleMargins(uiBuilder, 0, 0, 0, 8));
            view.add(prePage.getView(), new LayoutParams(cWidth, cHeight));
            view.add(nextPage.getView(), new LayoutParams(cWidth, cHeight).setMargins(0, margin, 0, 0));
        } else {
            // Horizontal: label with default size, then a separate row holding both buttons, with
            // margin as the left gap of the next button.
            view.add(info, labelLayoutParams = new LayoutParams().setScaleMargins(uiBuilder, 0, 0, 20, 0)
                    .setGravity(16));
            ILineLayout buttonsLayout = uiBuilder.newLineLayout();
            buttonsLayout.add(prePage.getView(), new LayoutParams(cWidth, cHeight));
            buttonsLayout.add(nextPage.getView(), new LayoutParams(cWidth, cHeight).setMargins(margin, 0, 0, 0));
            view.add(buttonsLayout);
        }
    }

    public PageInfoView(UiBuilder uiBuilder, IPageView<?, ?> pageView, boolean showInfo, boolean horizontal, ILayout layout) {
        // Defaults: 50 by 30 scaled buttons, an 8 scaled gap and square images.
        this(uiBuilder, pageView, showInfo, horizontal, layout, uiBuilder.scaleFont(50),
                uiBuilder.scaleFont(30), uiBuilder.scaleFont(8));
    }

    public PageInfoView(UiBuilder uiBuilder, IPageView<?, ?> pageView, boolean showInfo, boolean horizontal,
                        ILayout layout, int cWidth, int cHeight) {
        // Uses a 10 scaled gap, unlike the 8 of the five-argument constructor.
        this(uiBuilder, pageView, showInfo, horizontal, layout, cWidth, cHeight, uiBuilder.scaleFont(10));
    }

    public PageInfoView(UiBuilder uiBuilder, IPageView<?, ?> pageView, boolean showInfo, boolean horizontal,
                        ILayout layout, int cWidth, int cHeight, int margin) {
        this(uiBuilder, pageView, showInfo, horizontal, layout, cWidth, cHeight, margin, false);
    }

    public LayoutParams getLabelLayoutParams() {
        return labelLayoutParams;
    }

    public ILabel getInfo() {
        return info;
    }

    /**
     * With no page view both getters return 0, which onInfoChange treats as a single page.
     */
    protected int getCurrentPage() {
        return pageView == null ? 0 : pageView.getCurrentPage();
    }

    protected int getPageCount() {
        return pageView == null ? 0 : pageView.getPageCount();
    }

    /**
     * Previous is enabled only above page 1, next only while the count exceeds the current page:
     * page 2 of 5 enables both and shows "2/5"; page 5 of 5 disables next.
     */
    public void onInfoChange() {
        int currentPage = getCurrentPage();
        int totalPage = getPageCount();
        prePage.setEnable(currentPage > 1);
        nextPage.setEnable(totalPage > currentPage);
        // Fewer than two pages, zero included, always reads "1/1"; the buttons hide unless
        // showButtonAllTime is set, and the label hides unless showInfoAllTime is set.
        if (totalPage < 2) {
            if (!showButtonAllTime) {
                prePage.setVisibility(4);
                nextPage.setVisibility(4);
            }
            if (showInfoAllTime) {
                info.setVisibility(0);
            } else {
                info.setVisibility(4);
            }
            updateInfo("1/1");
        } else {
            prePage.setVisibility(0);
            nextPage.setVisibility(0);
            // With neither flag set, the label keeps the visibility an earlier call left.
            if (showInfo || showInfoAllTime) {
                info.setVisibility(0);
            }
            updateInfo(currentPage + "/" + totalPage);
        }
        if (parent != null) {
            parent.doLayout();
        }
    }

    /**
     * Text is written only while showInfo is true; otherwise the label keeps its old text.
     */
    public void updateInfo(String infoStr) {
        if (showInfo) {
            info.setText(infoStr);
        }
    }

    /**
     * Anything not carrying CMD_PRE_PAGE pages forward.
     */
    public void onClick(IView view) {
        if (view.getId() == CMD_PRE_PAGE) {
            prePage();
        } else {
            nextPage();
        }
    }

    public void prePage() {
        if (pageView != null) {
            pageView.prePage();
        }
    }

    public void nextPage() {
        if (pageView != null) {
            pageView.nextPage();
        }
    }

    public ILineLayout getView() {
        return view;
    }

    public int getTotalCount() {
        return 0;
    }

    public void loadNewPage(Object pageInfo) {

    }

    public void setShowInfoAllTime(boolean showAllTime) {
        this.showInfoAllTime = showAllTime;
    }

    /**
     * True shows both buttons now; false hides nothing until an onInfoChange with fewer than two
     * pages.
     */
    public void setShowButtonAllTime(boolean showAllTime) {
        this.showButtonAllTime = showAllTime;
        if (this.showButtonAllTime) {
            prePage.setVisibility(0);
            nextPage.setVisibility(0);
        }
    }

    public void setFont(Font font) {
        info.setFont(font);
    }

    /**
     * Only later calls see the change; current text and visibility stay as they are.
     */
    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
    }

    /**
     * Returns the button's view, the same object the constructor added to the layout.
     */
    public IView getPrePageButton() {
        return prePage.getView();
    }

    public IView getNextPageButton() {
        return nextPage.getView();
    }

    public void onItemWidthChange(int width) {

    }

    public boolean isFirstQuery() {
        return false;
    }

    public void setFirstQuery(boolean firstQuery) {

    }

    public boolean isRealPagination() {
        return false;
    }
}
