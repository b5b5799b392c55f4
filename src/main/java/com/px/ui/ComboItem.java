/*
 * Pairs a combo row's ViewItem with the frame that wraps it; CComboBox recolours that frame on
 * selection and attaches click listeners to it.
 */
package com.px.ui;

import com.chen.iui.IFrameLayout;

public class ComboItem<V> {
	private static final String TAG = "ComboItem";
	private final V viewItem;
	private final IFrameLayout view;

	public ComboItem(V viewItem, IFrameLayout layout) {
		super();
		this.viewItem = viewItem;
		this.view = layout;
	}

	public V getViewItem() {
		return viewItem;
	}

	public IFrameLayout getView() {
		return view;
	}

}
