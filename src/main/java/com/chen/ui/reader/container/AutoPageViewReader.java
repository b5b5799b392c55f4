package com.chen.ui.reader.container;

import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.UiReader;
import com.chen.ui.reader.UiReaderArg;

/**
 * Delegates to another reader chosen by platform and attribute 69, so it never builds a view
 * itself.
 */
public class AutoPageViewReader implements UiReader {
	private static final String TAG = "AutoPageViewReader";

	@Override
	public IView readView(IViewReader viewReader, IntUiElement e, UiReaderArg arg) {
		boolean toFlow = e.getBoolValue((short) 69);
		UiReader uiReader = null;
		UiBuilder ui = viewReader.getUi();
		if (ui.isAndroid()) {
			// On Android attribute 69 picks reader 20 when true and reader 16 otherwise; other
			// platforms always use reader 14.
			uiReader = viewReader.findUiReader(toFlow ? (short) 20 : (short) 16);
		} else {
			uiReader = viewReader.findUiReader((short) 14);
		}
		// Returns null when no reader is registered for the chosen id.
		if (uiReader != null) {
			return uiReader.readView(viewReader, e, arg);
		}
		return null;
	}

}
