/*
 * Sends each element to the UiReader that a UiMap registers for the element's short type code,
 * passing itself back so that readers can carry on through it. It also turns colour strings into
 * Color objects, either by name or as hex.
 */
package com.chen.ui.reader;

import com.chen.awt.Color;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.util.Log;

public class ViewReader implements IViewReader {
	private static final String TAG = "ViewReader";
	private final UiBuilder ui;
	private final UiMap map;

	public ViewReader(UiBuilder pUi) {
		ui = pUi;
		map = new UiMap();
	}

	@Override
	public final UiBuilder getUi() {
		return ui;
	}

	@Override
	public IView readView(IntUiElement aView, UiReaderArg data) {
		if (aView != null) {
			short type = aView.getType();
			UiReader reader = map.findUiReader(type);
			if (reader != null) {
				return reader.readView(this, aView, data);
			} else {
				// With no reader for the type, the miss is logged and null is returned.
				Log.e(TAG, "not find reader %s", type);
			}

		}
		return null;
	}

	@Override
	public final Color getColor(String str) {
		// values not starting with a digit may be named colours; anything else is parsed as hex ARGB
		if (str.length() > 0) {
			char c = str.charAt(0);
			if (c < '0' || c > '9') {
				Color c1 = map.findColor(str);
				if (c1 != null) {
					return c1;
				}
			}
		}

		// Strings that start with a digit, and names the map does not know, are parsed as hex.
		// Parsing as long first lets eight-digit values fit before the cast: "FF000000" gives
		// 4278190080, which becomes the int -16777216. An empty string reaches this line and
		// throws NumberFormatException.
		return new Color((int) Long.parseLong(str, 16), true);
	}

	@Override
	public UiReader findUiReader(short type) {
		return map.findUiReader(type);
	}

	public UiMap getMap() {
		return map;
	}
}
