/*
 * Builds combo item views, gives each data item's display text, and reacts to selection changes.
 */
package com.chen.ui;

public interface ComboViewFactory<V extends ViewItem<D>, D> {

	V newView();

	String getText(D data);

	void itemSelected(V v);

	void itemUnSelected(V v);
	
}
