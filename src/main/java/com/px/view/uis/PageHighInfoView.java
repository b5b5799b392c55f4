/*
 * Builds a pager control for an IPageHighView: a text label plus previous and next image buttons,
 * kept in step with the view's item range. The constructor picks one of three arrangements and
 * registers itself as the click listener of both buttons. Button clicks are forwarded to the page
 * view's prePage and nextPage. The PageViewListener callback onInfoChange reads begin, end and
 * total from the page view, then sets button enable state and visibility. It writes a "begin-end
 * 共total单" label through updateInfo and asks the parent layout to re-lay out. The two
 * setShow...AllTime flags mostly affect later onInfoChange calls; the exception is
 * setShowButtonAllTime(true), which also reveals the buttons at once.
 */
package com.px.view.uis;

import com.chen.awt.Font;
import com.chen.iui.IFrameLayout;
import com.chen.iui.IImageButton;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.IPageHighView;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.LayoutParams;
import com.chen.ui.PageViewListener;

public class PageHighInfoView implements ClickListener, PageViewListener {
    private static final String TAG = "PageHighInfoView";
    /**
     * Ids stored on the buttons so the single onClick handler can tell them apart; only
     * CMD_PRE_PAGE is actually tested there.
     */
    private static final int CMD_PRE_PAGE = 1;
    private static final int CMD_NEXT_PAGE = 2;
    private final ILabel info;
    private final ILineLayout view;
    private final IPageHighView<?, ?> pageView;
    private final IImageButton nextPage;
    private final IImageButton prePage;
    /**
     * When true, onInfoChange shows the label even for an empty list, and on a non-empty list
     * shows it even if showInfo is false, though updateInfo still writes no text then.
     */
    private boolean showInfoAllTime = false;
    /**
     * When true, onInfoChange stops hiding the buttons for an empty list.
     */
    private boolean showButtonAllTime = false;
    /**
     * Gates label visibility on a non-empty list and every text write in updateInfo.
     */
    private final boolean showInfo;
    /**
     * Params of the label from whichever branch the constructor took, exposed so callers can
     * change its size or margins after construction.
     */
    private final LayoutParams labelLayoutParams;
    /**
     * Layout asked to re-lay out after each onInfoChange; may be null, in which case no relayout
     * is requested.
     */
    private final ILayout parent;

    /**
     * cellWidth and cellHeight size each button and margin separates them; width is the label
     * width in both horizontal layouts, while the vertical layout sizes the label to cellWidth and
     * ignores width.
     */
    public PageHighInfoView(UiBuilder uiBuilder, IPageHighView<?, ?> pageView, boolean showInfo, boolean horizontal,
                            boolean toAbsolute, ILayout layout, int cellWidth, int cellHeight, int margin, int width) {
        this.parent = layout;
        this.showInfo = showInfo;
        view = horizontal ? uiBuilder.newLineLayout() : uiBuilder.newVerticalLineLayout();
        // Always created, but attached to view only in the horizontal toAbsolute branch.
        IFrameLayout absoluteLayout = uiBuilder.newFrameLayout();
        this.pageView = pageView;
        info = uiBuilder.newLabel(" ", uiBuilder.newScaleFont(12));
        prePage = uiBuilder.newImageButton("/img/UpSquare_1.png", "/img/UpSquare_0.png", null);
        nextPage = uiBuilder.newImageButton("/img/DownSquare_1.png", "/img/DownSquare_0.png", null);
        prePage.setId(CMD_PRE_PAGE);
        nextPage.setId(CMD_NEXT_PAGE);
        prePage.setOnClickListener(this);
        nextPage.setOnClickListener(this);
        // Both buttons start with visibility value 4, the same value onInfoChange applies to an
        // empty list; the first non-empty onInfoChange switches them to 0.
        prePage.setVisibility(4);
        nextPage.setVisibility(4);
        if (horizontal) {
            if (toAbsolute) {
                // Label and button row go into one frame layout, each placed by its own gravity
                // value, so they share the same area instead of sitting side by side; the frame
                // then spans the root's width.
                absoluteLayout.add(info, labelLayoutParams = new LayoutParams(width, LayoutParams.WRAP_CONTENT).setScaleMargins(uiBuilder, 0, 0, 20, 0).setGravity(51));
                ILineLayout buttonsLayout = uiBuilder.newLineLayout();
                buttonsLayout.add(prePage, new LayoutParams(cellWidth, cellHeight));
                buttonsLayout.add(nextPage, new LayoutParams(cellWidth, cellHeight).setMargins(margin, 0, 0, 0));
                absoluteLayout.add(buttonsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).setScaleMargins(uiBuilder, 0, 0, 20, 0).setGravity(17));
                view.add(absoluteLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else {
                // Label then button row side by side; the label has the fixed width width, so its
                // size does not follow its text.
                view.add(info, labelLayoutParams = new LayoutParams(width, LayoutParams.WRAP_CONTENT).setScaleMargins(uiBuilder, 0, 0, 20, 0)
                        .setGravity(16));
                ILineLayout buttonsLayout = uiBuilder.newLineLayout();
                buttonsLayout.add(prePage, new LayoutParams(cellWidth, cellHeight));
                buttonsLayout.add(nextPage, new LayoutParams(cellWidth, cellHeight).setMargins(margin, 0, 0, 0));
                view.add(buttonsLayout);
            }
        } else {
            // Vertical stack: centred label above the previous and next buttons, with margin as
            // the gap above the next button.
            info.setHorizontalAlignment(ILabel.CENTER);
            view.add(info, labelLayoutParams = new LayoutParams(cellWidth, LayoutParams.WRAP_CONTENT).setScaleMargins(uiBuilder, 0, 0, 0, 8));
            view.add(prePage, new LayoutParams(cellWidth, cellHeight));
            view.add(nextPage, new LayoutParams(cellWidth, cellHeight).setMargins(0, margin, 0, 0));
        }
    }

    public PageHighInfoView(UiBuilder uiBuilder, IPageHighView<?, ?> pageView, boolean showInfo, boolean horizontal,
                            boolean toAbsolute, ILayout layout) {
        // Defaults: 50 by 30 scaled buttons, an 8 scaled gap and a 30 scaled label width.
        this(uiBuilder, pageView, showInfo, horizontal, toAbsolute, layout, uiBuilder.scaleFont(50),
                uiBuilder.scaleFont(30), uiBuilder.scaleFont(8), uiBuilder.scaleFont(30));
    }

    public PageHighInfoView(UiBuilder uiBuilder, IPageHighView<?, ?> pageView, boolean showInfo, boolean horizontal,
                            boolean toAbsolute, ILayout layout, int cellWidth, int cellHeight, int width) {
        // Same as the main constructor with a 10 scaled gap between buttons, not the 8 used by the
        // six-argument constructor.
        this(uiBuilder, pageView, showInfo, horizontal, toAbsolute, layout, cellWidth,
                cellHeight, uiBuilder.scaleFont(10), width);
    }

    public LayoutParams getLabelLayoutParams() {
        return labelLayoutParams;
    }

    public ILabel getInfo() {
        return info;
    }

    protected int getCurrentBegin() {
        return pageView.currentBegin();
    }

    protected int getCurrentEnd() {
        return pageView.currentEnd();
    }

    protected int getTotal() {
        return pageView.total();
    }

    protected boolean hasNext() {
        return pageView.hasNext();
    }

    /**
     * Without a next page the end is forced to total, so the last page shows the real count: begin
     * 20, end 30, total 25 and no next page give "21-25 共25单"; begin 0, end 10, total 25 give
     * "1-10 共25单".
     */
    public void onInfoChange() {
        int beginItem = getCurrentBegin();
        int endItem = getCurrentEnd();
        int total = getTotal();
        boolean isNull = !hasNext();
        if (isNull) {
            endItem = total;
        }
        // Previous is enabled only when begin is past the first item, next only while the page
        // view reports a following page.
        prePage.setEnable(beginItem > 0);
        nextPage.setEnable(!isNull);
        // Empty list: begin is shown without the +1 shift, e.g. "0-0 共0单" when the page view
        // reports begin 0 and no next page.
        if (total == 0) {
            if (!showButtonAllTime) {
                prePage.setVisibility(4);
                nextPage.setVisibility(4);
            }
            if (showInfoAllTime) {
                info.setVisibility(0);
            } else {
                info.setVisibility(4);
            }
            updateInfo(beginItem + "-" + endItem + " 共" + total + "单");
        } else {
            prePage.setVisibility(0);
            nextPage.setVisibility(0);
            // With neither flag set, the label keeps whatever visibility an earlier call left,
            // e.g. hidden after an empty list.
            if (showInfo || showInfoAllTime) {
                info.setVisibility(0);
            }
            updateInfo((beginItem + 1) + "-" + endItem + " 共" + total + "单");
        }
        if (parent != null) {
            parent.doLayout();
        }
    }

    public void updateInfo(String infoStr) {
        if (showInfo) {
            info.setText(infoStr);
        }
    }

    /**
     * Any id other than CMD_PRE_PAGE, not only CMD_NEXT_PAGE, pages forward.
     */
    public void onClick(IView view) {
        if (view.getId() == CMD_PRE_PAGE) {
            prePage();
        } else {
            nextPage();
        }
    }

    public void prePage() {
        pageView.prePage();
    }

    public void nextPage() {
        pageView.nextPage();
    }

    public ILineLayout getView() {
        return view;
    }

    public void setShowInfoAllTime(boolean showAllTime) {
        this.showInfoAllTime = showAllTime;
    }

    /**
     * Turning this on shows both buttons immediately; turning it off hides nothing until the next
     * onInfoChange with an empty list.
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

    public void onItemWidthChange(int width) {

    }
}
