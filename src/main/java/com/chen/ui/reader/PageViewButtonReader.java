/*
 * Builds a paging control: a line layout whose children, tagged by their memo attribute as "info",
 * "pre" or "next", become the info text and the previous and next buttons of a PageButtonView. A
 * ref id attribute names the page view to control. getView queues a post task that searches for
 * that view by id under the arg's view, so it can be linked once the task runs. getLayout, reached
 * through newView, creates the PageButtonView and resets the id, so it must run before processAttr
 * and processChilds.
 */
package com.chen.ui.reader;

import com.chen.iui.IImageButton;
import com.chen.iui.ILayout;
import com.chen.iui.ITextView;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.ViewTool;
import com.chen.util.NumTool;
import com.px.view.uis.PageButtonView;

import java.util.Iterator;

/**
 * PageButtonView
 * 布局 info  pre next
 */
public class PageViewButtonReader extends LayoutUiReader {
    private static final String TAG = "PageViewButtonReader";
    private final boolean vertical;
    private PageButtonView pageButtonView;
    /**
     * Integer.MAX_VALUE means no ref id was given, so no lookup task is queued.
     */
    private int pageViewId = Integer.MAX_VALUE;

    public PageViewButtonReader(boolean vertical) {
        this.vertical = vertical;
    }

    @Override
    protected IView getView(UiReaderArg arg) {
        // Set before calling the parent so the layout is returned in its JPanel form for every
        // element.
        toJpanel = true;
        IView view = super.getView(arg);
        view.setTag(pageButtonView);
        if (pageViewId != Integer.MAX_VALUE) {
            // Local copies let the task keep this element's view and id, since getLayout
            // overwrites both fields when the reader is reused.
            PageButtonView buttonView = pageButtonView;
            int id = pageViewId;
            arg.addPostTask(new Runnable() {
                public void run() {
                    // Uses the view the arg holds when the task runs; if it is null, no page view
                    // is linked.
                    IView view = arg.getView();
                    if (view != null) {
                        buttonView.setPageView(ViewTool.findPageView(view, id));
                    }
                }
            });
        }
        return view;
    }

    @Override
    protected boolean processAttr(IViewReader reader, short attr, String value, UiReaderArg arg) {
        switch (attr) {
            case IATTR_REF_ID:
                pageViewId = NumTool.atoi(value);
                return true;
        }
        return super.processAttr(reader, attr, value, arg);
    }

    @Override
    protected void processChilds(IViewReader reader, IntUiElement element, UiReaderArg arg) {
        IntUiElement[] childs = element.getChilds();
        int size = childs.length;
        ILayout layout = getLayout();
        for (int i = 0; i < size; i++) {
            IntUiElement temp = childs[i];
            IView child = reader.readView(temp, arg);
            if (child != null) {
                layout.add(child, child.getLayoutParam());
                // The memo decides each child's role; a child with any other memo is only added to
                // the layout. An "info" child must be an ITextView, or the cast throws.
                if ("info".equals(temp.getStringValue(IATTR_MEMO))) {
                    pageButtonView.setInfo((ITextView) child);
                } else if ("pre".equals(temp.getStringValue(IATTR_MEMO))) {
                    pageButtonView.setPrePageButton(getImageButton(child));
                } else if ("next".equals(temp.getStringValue(IATTR_MEMO))) {
                    pageButtonView.setNextPageButton(getImageButton(child));
                }
            }
        }
    }

    /**
     * Finds the button from a view's tag: either the tag itself is an IImageButton, or it is an
     * Iterator whose first item is one. Otherwise it returns null and no button is set.
     * PaintImageButtonUiReader tags its view with the button, which the first case matches.
     */
    private IImageButton getImageButton(IView view) {
        Object tag = view.getTag();
        if (tag == null) return null;
        if (tag instanceof IImageButton) return (IImageButton) tag;
        if (tag instanceof Iterator) {
            // Only the first item is checked, and next() on an empty iterator throws.
            tag = ((Iterator) tag).next();
            if (tag != null && tag instanceof IImageButton) return (IImageButton) tag;
        }
        return null;
    }

    @Override
    protected ILayout getLayout(UiBuilder ui) {
        pageButtonView = new PageButtonView();
        pageViewId = Integer.MAX_VALUE;
        ILayout layout = vertical ? ui.newVerticalLineLayout() : ui.newLineLayout();
        // The background colour 0 and the PageButtonView tag are set here, and getView sets the
        // tag again on whatever view it returns.
        layout.setBackGroundColor(0);
        layout.setTag(pageButtonView);
        return layout;
    }
}
