/*
 * Grid extension of the list view contract, adding column layout, spacing, background colour, a
 * page listener and bringing a data item into view, returning false when not found.
 */
package com.chen.iui.list;

import com.chen.ui.PageViewListener;
import com.chen.ui.ViewItem;

public interface IGridView<V extends ViewItem<D>, D> extends IListView<V, D> {
	void setNumColumns(int numColumns);

	void setHorizontalSpacing(int horizontalSpacing);

	void setColumnWidth(int columnWidth);

	void setBackGroundColor(int color);

	/**
	 *
	 * 显示指定索引的数据
	 * @param data 需查找的数据
	 * @return 查找失败返回false
	 */
	boolean showView(D data);

	void setPageViewListener(PageViewListener viewListener);
}
