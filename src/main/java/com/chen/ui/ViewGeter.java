package com.chen.ui;

import com.chen.iui.IView;

/**
 * Supplies the view it stands for.
 */
public interface ViewGeter {

	/**
	 * Returns the view this object supplies.
	 */
	IView getView();
}
