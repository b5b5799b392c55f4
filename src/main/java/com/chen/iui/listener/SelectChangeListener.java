package com.chen.iui.listener;

public interface SelectChangeListener {

	/**
	 * The id of the group (or option) that changed and the new selected index are passed.
	 */
	void onSelectChange(int groupId, int newSelected);
}
