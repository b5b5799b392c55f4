/*
 * Base ViewFactory that lays items out in rows, holding a default item size and margins.
 * getItemWidth and getItemHeight fit as many whole items as possible into the available space,
 * then widen each item so the row fills it exactly.
 */
package com.px.view.uis;

import com.chen.iui.UiBuilder;
import com.chen.ui.ViewFactory;
import com.chen.ui.ViewItem;

public abstract class SimpleViewFactory<T extends ViewItem> implements ViewFactory<T> {

    private static final String TAG = "SimpleViewFactory";
    protected int defaultWidth;
	protected int defaultHeight;
	protected int xMargin;
	protected int yMargin;
	
	public SimpleViewFactory(int defaultWidth, int defaultHeight, int xMargin, int yMargin) {
		this.defaultWidth = defaultWidth;
		this.defaultHeight = defaultHeight;
		this.xMargin = xMargin;
		this.yMargin = yMargin;
	}
	
	/**
	 * Each value is passed through builder.scaleFont, so sizes given here follow the UI scale. The
	 * other constructor stores the values as given.
	 */
	public SimpleViewFactory(UiBuilder builder, int defaultWidth, int defaultHeight, int xMargin, int yMargin) {
		this.defaultWidth = builder.scaleFont(defaultWidth);
		this.defaultHeight = builder.scaleFont(defaultHeight);
		this.xMargin = builder.scaleFont(xMargin);
		this.yMargin = builder.scaleFont(yMargin);
	}
	
	/**
	 * Counts items as if each carried one trailing margin. For size 100, margin 10 and width 500:
	 * 510/110 gives 4 items, and each is 510/4-10 = 117 wide. At least one item is always assumed.
	 */
	public static int getItemSize(int size, int xMargin, int width) {
		int itemCount = (width + xMargin) / (size + xMargin);
		if(itemCount < 1) {
			itemCount = 1;
		}
		return (width + xMargin) / itemCount - xMargin;
	}
	
	/**
	 * Same calculation with the count clamped. The maximum is applied last, so it wins if the two
	 * limits conflict, and it needs to be at least 1.
	 */
	public static int getItemSize(int size, int xMargin, int width, int maxItemCount, int minItemCount) {
		int itemCount = (width + xMargin) / (size + xMargin);
		if(itemCount < minItemCount) {
			itemCount = minItemCount;
		}
		if(itemCount > maxItemCount) {
			itemCount = maxItemCount;
		}
		return (width + xMargin) / itemCount - xMargin;
	}
	@Override
	public int getItemWidth(int maxViewWidth, int maxViewHeiht) {
		return getItemSize(defaultWidth, getXMargin(maxViewWidth), maxViewWidth);
	}

	@Override
	public int getItemHeight(int maxViewWidth, int maxViewHeiht) {
		// Uses the vertical margin, which is looked up by maxViewWidth, but fits the items into
		// maxViewHeiht.
		return getItemSize(defaultHeight, getYMargin(maxViewWidth), maxViewHeiht);
	}

	@Override
	public int getXMargin(int maxViewWidth) {
		return xMargin;
	}

	@Override
	public int getYMargin(int maxViewWidth) {
		return yMargin;
	}

	public int getDefaultHeight() {
		return defaultHeight;
	}
	
	public int getDefaultWidth() {
		return defaultWidth;
	}
	
	public void setDefaultWidth(int defaultWidth) {
		this.defaultWidth = defaultWidth;
	}
	
	public void setDefaultHeight(int defaultHeight) {
		this.defaultHeight = defaultHeight;
	}
	
	public void setxMargin(int xMargin) {
		this.xMargin = xMargin;
	}
	
	public void setyMargin(int yMargin) {
		this.yMargin = yMargin;
	}
}
