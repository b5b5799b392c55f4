package com.chen.ui.reader.container;

import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.UiMap;
import com.chen.ui.reader.UiReader;
import com.chen.ui.reader.UiReaderArg;

/**
 * Delegates to another reader chosen by platform and the recycler view attribute, so it never
 * builds a view itself.
 */
public class AutoPageViewReader implements UiReader {
	private static final String TAG = "AutoPageViewReader";

	@Override
	public IView readView(IViewReader viewReader, IntUiElement e, UiReaderArg arg) {
		boolean toFlow = e.getBoolValue(IATTR_RECYCLER_VIEW);
		UiReader uiReader = null;
		UiBuilder ui = viewReader.getUi();
		if (ui.isAndroid()) {
			// On Android the recycler view attribute picks the recycler view reader when true and
			// the grid view reader otherwise; other platforms always use the page view reader.
			uiReader = viewReader.findUiReader(toFlow ? UiMap.IRECYCLER_VIEW : UiMap.IGRID_VIEW);
		} else {
			uiReader = viewReader.findUiReader(UiMap.IPAGE_VIEW);
		}
		// Returns null when no reader is registered for the chosen id.
		if (uiReader != null) {
			return uiReader.readView(viewReader, e, arg);
		}
		return null;
	}

}
