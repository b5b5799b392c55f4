/*
 * Callback for page views about item width changes and other info changes.
 */
package com.chen.ui;

public interface PageViewListener {
	void onItemWidthChange(int width);
	void onInfoChange();
}
