/*
 * Notified when a view gains or loses input focus.
 */
package com.chen.iui.listener;

import com.chen.iui.IView;

public interface FocusListener {
	void focusGained(IView e);

	void focusLost(IView e);
}
