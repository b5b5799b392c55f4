/*
 * Controller contract that is handed the view it works with through setView.
 */
package com.chen.ui;

import com.chen.iui.IView;

public interface IController {

	void setView(IView iView);

}
