/*
 * Reads an imported element, then fills a layout inside the imported view with this element's own
 * children, and finally binds a controller. The import id, its element and the built view must all
 * exist, or null is returned before any children are read.
 */
package com.chen.ui.reader.container;

import com.chen.iui.IFrameLayout;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.UiReader;
import com.chen.ui.reader.UiReaderArg;
import com.chen.util.Log;
import com.chen.util.NumTool;

public class ImportOutViewReader implements UiReader {
	private static final String TAG = "ImportOutViewReader";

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
		// 读取import的视图
		IView importV = viewReader.readView(importE, arg);
		if (importV == null) {
			return null;
		}

		// 找到import里面的layout
		IView layView = importV.findViewByID(NumTool.atoi(e.getStringValue(IATTR_IMPORT_LAYOUT_ID)));
		if (layView != null) {
			ILayout realLayout = layView.getRealLayout();
			if (realLayout != null) {
				IntUiElement[] childs = e.getChilds();
				if (childs != null) {
					int size = childs.length;
					UiBuilder ui = viewReader.getUi();
					// On Android with a frame layout, children are read and added last to first,
					// so with three children the order is 2, 1, 0; otherwise they keep document
					// order.
					if (ui.isAndroid() && realLayout instanceof IFrameLayout) {
						for (int i = size - 1; i >= 0; i--) {
							IntUiElement element = childs[i];
							IView dstChildView = viewReader.readView(element, arg);
							if (dstChildView != null) {
								realLayout.add(dstChildView, dstChildView.getLayoutParam());
							}
						}
					} else {
						for (int i = 0; i < size; i++) {
							IntUiElement element = childs[i];
							IView dstChildView = viewReader.readView(element, arg);
							if (dstChildView != null) {
								realLayout.add(dstChildView, dstChildView.getLayoutParam());
							}
						}
					}

				}
			}
		} else {
			Log.w(TAG, "not found importLayoutId %s", e.getStringValue(IATTR_IMPORT_LAYOUT_ID));
		}
		// The controller is bound even when the layout id was not found, because only the child
		// insertion depends on it.
		ImportViewReader.bindController(e, arg, importV);
		return importV;
	}

}
