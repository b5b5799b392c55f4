/*
 * Notified when a combo selection changes; no selection data is passed.
 */
package com.chen.iui.listener;

public interface ComboListener {
	void onSelectChange();
}
