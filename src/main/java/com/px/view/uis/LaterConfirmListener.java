/*
 * Saves the user's choice in ok, then hands this object to the UI builder's invokeLater so a
 * subclass's run method can act on ok later.
 */
package com.px.view.uis;

import com.chen.iui.UiBuilder;

public abstract class LaterConfirmListener implements ConfirmListener,
		Runnable {
	private static final String TAG = "LaterConfirmListener";

	private final UiBuilder ui;
	protected boolean ok;

	public LaterConfirmListener(UiBuilder ui) {
		this.ui = ui;
	}

	@Override
	public boolean onClicked(boolean sure) {
		// Set before scheduling, so run reads the choice from this click.
		ok = sure;
		ui.invokeLater(this);
		return true;
	}
}
