/*
 * Builds a view from a referenced import element and can replace its layout params with ones built
 * from this element's attributes. The controller named on the element is bound to the result
 * through bindController, which ImportOutViewReader also calls.
 */
package com.chen.ui.reader.container;

import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.IController;
import com.chen.ui.LayoutParams;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiAttr;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.UiReader;
import com.chen.ui.reader.UiReaderArg;
import com.chen.ui.reader.tool.LayoutAttr;
import com.chen.util.Log;

public class ImportViewReader implements UiReader {
	private static final String TAG = "ImportViewReader";

	@Override
	public IView readView(IViewReader viewReader, IntUiElement e, UiReaderArg arg) {
		String importId = e.getStringValue(IATTR_IMPORT);
		if (importId == null) {
			return null;
		}
		IntUiElement importE = arg.getImportElement(importId);
		if (importE == null) {
			return null;
		}
		IView importV = viewReader.readView(importE, arg);
		if (importV == null) {
			return null;
		}
		// IATTR_IMPORT_LAYOUT defaults to true; only when it is false are the params rebuilt from this
		// element's attributes.
		if (!e.getBoolValue(IATTR_IMPORT_LAYOUT, true)) {
			LayoutParams param = new LayoutParams();
			IntUiAttr[] attrs = e.getAttrs();
			// The params start empty, so only layout values present on this element take effect.
			int size = attrs.length;
			UiBuilder ui = viewReader.getUi();
			for (int i = 0; i < size; i++) {
				IntUiAttr attr = attrs[i];
				// Each attribute goes through LayoutAttr, which applies the ones that are layout
				// settings to the params.
				LayoutAttr.processLayoutAttr(ui, param, attr.getType(), attr.getValue());
			}
			importV.setLayoutParam(param);
		}
		bindController(e, arg, importV);
		return importV;
	}

	/**
	 * Shared with ImportOutViewReader; does nothing without a controller attribute or a matching
	 * controller.
	 */
	public static void bindController(IntUiElement e, UiReaderArg arg, IView importV) {
		// 绑定controller
		String controller = e.getStringValue(IATTR_CONTROLLER);
		if (controller != null) {
			IController ic = arg.getController(controller);
			if (ic != null) {
				// A failure inside the controller's setView is logged, so the imported view is
				// still returned.
				try {
					ic.setView(importV);
				} catch (Throwable e1) {
					Log.e(TAG, e1);
				}
			}
		}
	}

}
