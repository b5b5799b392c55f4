/*
 * A confirm listener that accepts any choice by returning true.
 */
package com.px.view.uis;

public class DoNothingConfirmListener implements ConfirmListener {

	@Override
	public boolean onClicked(boolean sure) {
		return true;
	}

}
