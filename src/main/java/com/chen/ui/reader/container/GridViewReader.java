/*
 * Builds a grid view for an element: newView creates it with the UI builder, and getView hands
 * that same instance back after the base reader has applied the attributes.
 */
package com.chen.ui.reader.container;

import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.list.IGridView;
import com.chen.ui.reader.BaseUiReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.UiReaderArg;

/**
 * The grid view lives in a field, so each newView call replaces the previous one.
 */
public class GridViewReader extends BaseUiReader {
	private static final String TAG = "GridViewReader";
	private IGridView gridView;

	@Override
	protected IView getView(UiReaderArg arg) {
		return gridView;
	}

	@Override
	protected void newView(UiBuilder ui, IntUiElement e) {
		gridView = ui.newGridView(null);
	}

}
