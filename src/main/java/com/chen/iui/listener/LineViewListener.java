/*
 * Notified when a line view's moreView and shown items change, or on relayout.
 */
package com.chen.iui.listener;

import com.chen.ui.ViewItem;

import java.util.List;

public interface LineViewListener<V extends ViewItem<D>, D> {
	void onMoreViewChange(V moreView, List<V> views, List<D> showDatas);

	void onRelayout();
}
