/*
 * Supplies a line view as the container that LayoutUiReader fills with children.
 */
package com.chen.ui.reader.container;

import com.chen.iui.ILayout;
import com.chen.iui.UiBuilder;
import com.chen.ui.reader.LayoutUiReader;

public class LineViewReader extends LayoutUiReader {
	private static final String TAG = "LineViewReader";

	@Override
	protected ILayout getLayout(UiBuilder ui) {
		return ui.newLineView(null);
	}

}
