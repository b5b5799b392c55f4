/*
 * Callback that receives the newly selected item's data as a plain Object.
 */
package com.px.ui;

public interface SelectItemChangeListener {

	void onSelectItemChanged(Object viewData);
}
