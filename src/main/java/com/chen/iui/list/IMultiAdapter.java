/*
 * Maps data to view types and creates a view for each type.
 */
package com.chen.iui.list;

import com.chen.ui.ViewItem;

public interface IMultiAdapter<V extends ViewItem<D>, D> {
	V newView(int viewType);

	int getViewTypeCount();

	int getItemViewType(D data);
}
