/*
 * Composes a caption area, a paged item view held by PageViewData and, optionally, a PageInfoView
 * pager into one line layout. showInfo chooses the arrangement: true stacks caption, page view and
 * pager vertically, false places them in a row. In both cases the page view takes the remaining
 * space through weight 1. When the holder wraps a real IPageView, the pager is registered as its
 * PageViewListener with the root layout as parent, so the pager's onInfoChange re-lays out the
 * whole composite. Data, paging and refresh calls are forwarded to the PageViewData.
 */
package com.px.view.uis;

import com.chen.iui.ILabel;
import com.chen.iui.ILineLayout;
import com.chen.iui.IPageView;
import com.chen.iui.PageViewData;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.PageMouseWhellListener;
import com.chen.ui.LayoutParams;
import com.chen.ui.ViewFactory;
import com.chen.ui.ViewItem;

import java.util.ArrayList;
import java.util.List;

public class PageViewWithButton<V extends ViewItem<D>, D> {
    private static final String TAG = "PageViewWithButton";
    private final ILineLayout view;
    private final PageViewData<V, D> pageView;
    private PageInfoView pageInfoView;
    private final ILabel label;
    /**
     * Captions for the String[] constructor, one label per entry; stays empty when built with a
     * single caption.
     */
    private final List<ILabel> labels = new ArrayList<ILabel>();//手动控制名称
    /**
     * Params the pager was added with; null when no pager was created.
     */
    private LayoutParams pageInfoLayoutParams;

    /**
     * Main single-caption constructor: fontSize goes to the caption label as given, and a non-null
     * layoutParams replaces the default caption params.
     */
    public PageViewWithButton(UiBuilder uiBuilder, String viewInfo, ViewFactory<V> viewFactory, boolean showInfo, int fontSize,
                              LayoutParams layoutParams, boolean showPageInfoView, boolean showMouseWheelListener, boolean useTriangle) {
        view = showInfo ? uiBuilder.newVerticalLineLayout() : uiBuilder.newLineLayout();
        // useTriangle wraps a page view made directly by uiBuilder.newPageView; otherwise
        // PageViewData.newPageView builds the holder.
        if (useTriangle) {
            pageView = new PageViewData<>(uiBuilder.newPageView(viewFactory));
        } else {
            pageView = PageViewData.newPageView(uiBuilder, viewFactory);
        }
        PageInfoView eachPageInfoView = null;
        // Pager and wheel listener are attached only when the holder wraps an IPageView; otherwise
        // both flags are ignored and pageInfoView stays null.
        if (pageView.isPageView()) {
            IPageView<V, D> iPageView = pageView.getPageView();
            if (showPageInfoView) {
                // The pager's orientation follows showInfo and its text flag is the inverse: a
                // vertical composite gives a horizontal pager that writes no page text, and a row
                // composite gives a vertical pager with "current/total" text.
                eachPageInfoView = new PageInfoView(uiBuilder, iPageView, !showInfo, showInfo, view);
                iPageView.setPageViewListener(eachPageInfoView);
                pageInfoView = eachPageInfoView;
            }
            if (showMouseWheelListener) {
                iPageView.addMouseWheelListener(new PageMouseWhellListener(iPageView));
            }
        }
        pageView.setBackGroundColor(0);
        label = uiBuilder.newLabel(viewInfo, uiBuilder.getDefaultLabelColor(), fontSize);
        if (showInfo) {
            view.add(label, layoutParams != null ? layoutParams
                    : new LayoutParams().setScaleMargins(uiBuilder, 15, 15, 0, 8));
            // Zero height plus weight 1 lets the page view fill the height left by caption and
            // pager.
            view.add(pageView.toJPanel(), new LayoutParams(LayoutParams.MATCH_PARENT, 0).setWeight(1));
            if (eachPageInfoView != null) {
                // Pager goes below the page view with fixed 8 top and 5 bottom margins, which are
                // not scaled, unlike the caption's margins.
                pageInfoLayoutParams = new LayoutParams().setGravity(1).setMargins(0, 8, 0, 5);
                view.add(eachPageInfoView.getView(), pageInfoLayoutParams);
            }
        } else {
            view.add(label, layoutParams != null ? layoutParams
                    : new LayoutParams().setScaleMargins(uiBuilder, 0, 0, 10, 0));
            // Zero width plus weight 1 gives the page view all remaining width in the row.
            view.add(pageView.toJPanel(), new LayoutParams(0, LayoutParams.MATCH_PARENT).setWeight(1));
            if (eachPageInfoView != null) {
                pageInfoLayoutParams = new LayoutParams().setGravity(16).setMargins(8, 0, 0, 0);
                view.add(eachPageInfoView.getView(), pageInfoLayoutParams);
            }
        }
    }

    /**
     * Multi-caption constructor: it always uses PageViewData.newPageView, and a pager, when shown,
     * always gets a wheel listener as well.
     */
    public PageViewWithButton(UiBuilder uiBuilder, String[] viewInfo, ViewFactory<V> viewFactory, boolean showInfo, int fontSize,
                              LayoutParams layoutParams, boolean showPageInfoView) {
        view = showInfo ? uiBuilder.newVerticalLineLayout() : uiBuilder.newLineLayout();
        this.pageView = PageViewData.newPageView(uiBuilder, viewFactory);
        PageInfoView eachPageInfoView = null;
        if (showPageInfoView && pageView.isPageView()) {
            IPageView<V, D> iPageView = pageView.getPageView();
            PageInfoView pageInfoView = new PageInfoView(uiBuilder, iPageView, !showInfo, showInfo, view);
            iPageView.setPageViewListener(pageInfoView);
            iPageView.addMouseWheelListener(new PageMouseWhellListener(iPageView));
            this.pageInfoView = pageInfoView;
            eachPageInfoView = pageInfoView;
        }
        pageView.setBackGroundColor(0);
        // The final label field must be assigned in every constructor; here it gets empty text and
        // is not added to the layout, since the visible captions are the labels stacked in
        // multiCellLayout.
        this.label = uiBuilder.newLabel("", uiBuilder.getDefaultLabelColor(), fontSize);
        ILineLayout multiCellLayout = uiBuilder.newVerticalLineLayout();
        for (int i = 0, length = viewInfo.length; i < length; i++) {
            labels.add(uiBuilder.newLabel(viewInfo[i], uiBuilder.getDefaultLabelColor(), fontSize));
        }
        for (ILabel iLabel : labels) {
            multiCellLayout.add(iLabel);
        }
        if (showInfo) {
            view.add(multiCellLayout, layoutParams != null ? layoutParams : new LayoutParams().setScaleMargins(uiBuilder, 15, 15, 0, 8));
            view.add(pageView.toJPanel(), new LayoutParams(LayoutParams.MATCH_PARENT, 0).setWeight(1));
            if (eachPageInfoView != null) {
                pageInfoLayoutParams = new LayoutParams().setGravity(1).setMargins(0, 8, 0, 5);
                view.add(eachPageInfoView.getView(), pageInfoLayoutParams);
            }
        } else {
            view.add(multiCellLayout, layoutParams != null ? layoutParams : new LayoutParams().setScaleMargins(uiBuilder, 0, 0, 10, 0));
            view.add(pageView.toJPanel(), new LayoutParams(0, LayoutParams.MATCH_PARENT).setWeight(1));
            if (eachPageInfoView != null) {
                pageInfoLayoutParams = new LayoutParams().setGravity(16).setMargins(8, 0, 0, 0);
                view.add(eachPageInfoView.getView(), pageInfoLayoutParams);
            }
        }
    }

    public PageViewWithButton(UiBuilder uiBuilder, String category, ViewFactory<V> viewFactory) {
        // Row layout, a 16 scaled caption font and default params; the chain then turns on the
        // pager and wheel listener with useTriangle false.
        this(uiBuilder, category, viewFactory, false, uiBuilder.scaleFont(16), null);
    }

    public PageViewWithButton(UiBuilder uiBuilder, String[] categoryArray, ViewFactory<V> viewFactory) {
        // Row layout and a 16 scaled font, with the pager and its wheel listener enabled.
        this(uiBuilder, categoryArray, viewFactory, false, uiBuilder.scaleFont(16), null, true);
    }

    public PageViewWithButton(UiBuilder uiBuilder, String viewInfo, ViewFactory<V> viewFactory,
                              boolean showInfo, int fontSize, LayoutParams layoutParams) {
        this(uiBuilder, viewInfo, viewFactory, showInfo, fontSize, layoutParams, true, true);
    }

    public PageViewWithButton(UiBuilder uiBuilder, String viewInfo, ViewFactory<V> viewFactory,
                              boolean showInfo, int fontSize, LayoutParams layoutParams, boolean showPageInfoView) {
        // The single flag drives both the pager and the wheel listener.
        this(uiBuilder, viewInfo, viewFactory, showInfo, fontSize, layoutParams, showPageInfoView, showPageInfoView);
    }

    public PageViewWithButton(UiBuilder uiBuilder, String viewInfo, ViewFactory<V> viewFactory,
                              boolean showInfo, int fontSize, LayoutParams layoutParams,
                              boolean showPageInfoView, boolean showMouseWheelListener) {
        this(uiBuilder, viewInfo, viewFactory, showInfo, fontSize, layoutParams,
                showPageInfoView, showMouseWheelListener, false);
    }

    /**
     * Acts only on Android; other platforms ignore the call.
     */
    public void setHorizontalSpacing(UiBuilder uiBuilder, int horizontalSpacing) {
        if (uiBuilder.isAndroid()) {
            pageView.getGridView().setHorizontalSpacing(horizontalSpacing);
        }
    }

    public void setDatas(List<D> datas) {
        pageView.setDatas(datas);
    }

    public void setDatas(D[] datas, boolean test) {
        pageView.setDatas(datas, test);
    }

    /**
     * Re-lays out the root so the caption's new size is taken into account.
     */
    public void setLabel(String viewInfo) {
        label.setText(viewInfo);
        view.doLayout();
    }

    /**
     * Updates only as many captions as both sides have: 3 labels with 5 names sets the first 3,
     * and 5 labels with 3 names leaves the last 2 unchanged.
     */
    public void setLabel(String[] categoryList) {
        for (int i = 0, length = Math.min(categoryList.length, labels.size()); i < length; i++) {
            labels.get(i).setText(categoryList[i]);
        }
        view.doLayout();
    }

    public ILineLayout getView() {
        return view;
    }

    public PageViewData<V, D> getPageView() {
        return pageView;
    }

    /**
     * Notifies the holder and then repaints, unlike notifyDataSetChanged, which only notifies.
     */
    public void updatePageView() {
        pageView.notifyDataSetChanged();
        pageView.repaint();
    }

    public final boolean isPageView() {
        return pageView.isPageView();
    }

    public void notifyDataSetChanged() {
        pageView.notifyDataSetChanged();
    }

    public void prePage() {
        pageView.prePage();
    }

    public void nextPage() {
        pageView.nextPage();
    }

    /**
     * Null when no pager was built, either because showPageInfoView was false or because the
     * holder is not a page view.
     */
    public PageInfoView getPageInfoView() {
        return pageInfoView;
    }

    public LayoutParams getPageInfoLayoutParams() {
        return pageInfoLayoutParams;
    }

    public List<D> getViewDatas() {
        return pageView.getViewDatas();
    }

}
