/*
 * Supplies a view, can return a reloaded instance, and is told when shown or closed.
 */
package com.chen.ui;

import com.chen.iui.IView;

public interface RightViewGeter {

	IView getView();
	RightViewGeter reLoad();

	void onShow();
	void onClose();
	
}
