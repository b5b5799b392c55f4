/*
 * Links previous and next buttons and an info text to an IPageView. setPageView registers this
 * object as the page view's listener, and the button setters attach click handlers that call
 * prePage or nextPage. When the page view reports a change, onInfoChange enables each button by
 * the current page and the page count and writes "current/count" to the info view. Each part can
 * be null or set in any order, since every use checks for null.
 */
package com.px.view.uis;

import com.chen.iui.IImageButton;
import com.chen.iui.IPageView;
import com.chen.iui.ITextView;
import com.chen.iui.IView;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.PageViewListener;

public class PageButtonView implements PageViewListener {
	private static final String TAG = "PageButtonView";
	private IImageButton prePageButton;
	private IImageButton nextPageButton;
	private IPageView<?, ?> pageView;
	private ITextView info;
	private boolean showInfo = true;

	public void setInfo(ITextView info) {
		this.info = info;
	}

	/**
	 * Registering here means onInfoChange runs only after a page view has been set.
	 */
	public void setPageView(IPageView<?, ?> pageView) {
		this.pageView = pageView;
		if (this.pageView != null) {
			this.pageView.setPageViewListener(this);
		}
	}

	public void setPrePageButton(IImageButton prePageButton) {
		this.prePageButton = prePageButton;
		if (this.prePageButton != null) {
			this.prePageButton.setOnClickListener(new ClickListener() {

				@Override
				public void onClick(IView button) {
					prePage();
				}
			});
		}
	}

	public void setNextPageButton(IImageButton nextPageButton) {
		this.nextPageButton = nextPageButton;
		if (this.nextPageButton != null) {
			this.nextPageButton.setOnClickListener(new ClickListener() {

				@Override
				public void onClick(IView button) {
					nextPage();
				}
			});
		}
	}

	public void prePage() {
		if (this.pageView != null)
			this.pageView.prePage();
	}

	public void nextPage() {
		if (this.pageView != null) {
			this.pageView.nextPage();
		}
	}

	public void updateInfo(String info) {
		if (showInfo && this.info != null) {
			this.info.setText(info);
		}
	}

	protected int getCurrentPage() {
		// Returns 0 with no page view, so onInfoChange then disables both buttons and shows "1/1".
		return this.pageView == null ? 0 : this.pageView.getCurrentPage();
	}

	protected int getPageCount() {
		return this.pageView == null ? 0 : this.pageView.getPageCount();
	}

	@Override
	public void onInfoChange() {
		int curPage = getCurrentPage();
		int pageCount = getPageCount();
		if (this.prePageButton != null) {
			// Pages count from 1, so previous is enabled from page 2 on.
			this.prePageButton.setEnable(curPage > 1);
		}
		if (this.nextPageButton != null) {
			// For example, page 2 of 3 enables both buttons and shows "2/3"; page 3 of 3 disables
			// next.
			this.nextPageButton.setEnable(pageCount > curPage);
		}

		// One page or none shows "1/1" and leaves the buttons' visibility as it is.
		if (pageCount <= 1) {
			updateInfo("1/1");
		} else {
			setShowButton(true);
			updateInfo(curPage + "/" + pageCount);
		}
	}

	private void setShowButton(boolean show) {
		// 0 = visible, 4 = invisible
		int visible = show ? 0 : 4;
		if (prePageButton != null) {
			this.prePageButton.setVisibility(visible);
		}
		if (nextPageButton != null) {
			this.nextPageButton.setVisibility(visible);
		}
	}

	@Override
	public void onItemWidthChange(int itemWidth) {
		// TODO 需要处理行列数变化
	}
}
