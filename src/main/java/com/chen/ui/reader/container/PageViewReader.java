package com.chen.ui.reader.container;

import com.chen.iui.ILayout;
import com.chen.iui.IPageView;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.PageMouseWhellListener;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.LayoutUiReader;
import com.chen.ui.reader.UiReaderArg;

public class PageViewReader extends LayoutUiReader {
	private static final String TAG = "PageViewReader";
	// 翻页模式是否为流布局
	protected boolean flowLayout = false;
	// 鼠标滚动
	protected boolean mouseScrollPage = true;

	@Override
	protected ILayout getLayout(UiBuilder ui) {
		return ui.newPageView(null);
	}

	@Override
	protected ILayout getLayout(UiBuilder ui, IntUiElement e) {
		// The flow layout attribute chooses a flow layout over a page view, and the choice also
		// turns off the wheel listener in getView.
		flowLayout = e.getBoolValue(IATTR_FLOW_LAYOUT);
		// Reset per element because the field outlives one read.
		mouseScrollPage = true;
		return flowLayout ? ui.newFlowLayout(null) : ui.newPageView(null);
	}

	@Override
	protected boolean processAttr(IViewReader viewReader, short type, String value, UiReaderArg arg) {
		switch (type) {
		// These casts assume a page view; with a flow layout the cast to IPageView throws.
		case IATTR_ITEM_WRAP_CONTENT_HEIGHT:
			((IPageView) layout).setWrapContentHeight("true".equals(value));
			break;
		case IATTR_VIEW_CENTER:
			((IPageView) layout).setViewCenter("true".equals(value));
			break;
		case IATTR_RIGHT_FIRST:// 从右边撞到左边
			((IPageView) layout).setRightFirst("true".equals(value));
			break;
		case IATTR_MOUSE_SCROLL_PAGE:
			mouseScrollPage = "true".equals(value);
			break;
		// The recycler view and flow layout attributes are consumed here so the superclass does not
		// handle them again.
		case IATTR_RECYCLER_VIEW:

		case IATTR_FLOW_LAYOUT:
			break;
		default:
			return super.processAttr(viewReader, type, value, arg);
		}
		return true;
	}

	@Override
	protected IView getView(UiReaderArg arg) {
		if (!toJpanel) {
			layout.setBackGroundColor(0);
		}
		// Wheel paging is added only for page mode and when the mouse scroll page attribute did not
		// turn it off.
		if (!flowLayout && mouseScrollPage) {// 当前模式不是流布局
			// 设置鼠标滚轮翻页的监听
			layout.toJPanel().addMouseWheelListener(new PageMouseWhellListener((IPageView) layout));
		}
		return layout.toJPanel();
	}

}
