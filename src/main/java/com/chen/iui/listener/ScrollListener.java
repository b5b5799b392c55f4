/*
 * Notified when a scroll bar changes, with no details passed.
 */
package com.chen.iui.listener;

public interface ScrollListener {

	void onScrollBarChange();
}
