/*
 * Factory for the view items a list uses to show its data.
 */
package com.chen.iui.list;

import com.chen.ui.ViewItem;

public interface IListAdapter<V extends ViewItem> {
	V newView();
}
