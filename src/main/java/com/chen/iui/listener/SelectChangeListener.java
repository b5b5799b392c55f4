package com.chen.iui.listener;

public interface SelectChangeListener {

	/**
	 * Both the previous and the new selected index are passed.
	 */
	void onSelectChange(int oldSelected, int newSelected);
}
