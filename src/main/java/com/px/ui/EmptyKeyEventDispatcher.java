/*
 * Key dispatcher that handles nothing: dispatchKeyEvent returns false for every event.
 */
package com.px.ui;

import com.chen.awt.KeyEventDispatcher;
import com.chen.awt.event.KeyEvent;

public class EmptyKeyEventDispatcher extends KeyEventDispatcher {

	private static final String TAG = "EmptyKeyEventDispatcher";

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {

		return false;
	}
}
