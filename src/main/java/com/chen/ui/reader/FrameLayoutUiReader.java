/*
 * Reads a frame layout element by supplying a new frame layout from the UiBuilder.
 */
package com.chen.ui.reader;

import com.chen.iui.ILayout;
import com.chen.iui.UiBuilder;

public class FrameLayoutUiReader extends LayoutUiReader{
	
	private static final String TAG = "FrameLayoutUiReader";

	@Override
	protected ILayout getLayout(UiBuilder ui) {
		return ui.newFrameLayout();
	}

}
