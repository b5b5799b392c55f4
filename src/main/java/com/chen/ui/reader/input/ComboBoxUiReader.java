/*
 * Builds a combo box around a text view. The first newView reads the children and keeps the first
 * one that is a text view as the display. Otherwise it creates a label. getView then wraps that
 * display in a CComboBox using the painter and icon size collected by processAttr.
 */
package com.chen.ui.reader.input;

import com.chen.awt.Cursor;
import com.chen.iui.ILabel;
import com.chen.iui.ITextView;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.ui.context.BaseUiContext;
import com.chen.ui.reader.BaseUiReader;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.UiReaderArg;
import com.chen.ui.reader.tool.PainterAttr;
import com.chen.util.NumTool;
import com.px.ui.CComboBox;

public class ComboBoxUiReader extends BaseUiReader {
	private static final String TAG = "ComboBoxUiReader";
	// 下拉图标大小
	private int iconSize;
	private Painter backGround;
	private ITextView textView;

	@Override
	protected IView getView(UiReaderArg arg) {
		// Without a UI context in arg, no combo box is made and null is returned.
		BaseUiContext ui = arg.getUiContext();
		if (ui != null) {
			CComboBox cb = new CComboBox(ui, null, textView, 0, backGround, iconSize, false);
			// The combo box is stored as the view's tag, so it can be reached from the view.
			cb.getView().setTag(cb);
			if (textView != null && textView instanceof ILabel) {
				textView.setOnClickListener(cb);
				textView.setCursor(Cursor.HAND_CURSOR);
			}
			return cb.getView();
		}
		return null;
	}

	@Override
	protected boolean processAttr(IViewReader viewReader, short type, String value, UiReaderArg arg) {
		switch (type) {
		case IATTR_ICON_SIZE:// 插图大小
			this.iconSize = NumTool.atoi(value);
			break;
		case IATTR_LINES:
			break;
		case IATTR_VERTICAL:
			break;
		case IATTR_NORMAL_PAINTER:
			Painter paint = PainterAttr.parsePainter(value, viewReader.getUi());
			if (paint != null) {
				backGround = paint;
			}
			break;
		// Unknown attributes are reported as unhandled rather than passed to the superclass.
		default:
			return false;

		}
		return true;
	}

	@Override
	protected void newView(IViewReader viewReader, IntUiElement root, UiReaderArg arg) {
		// Reset to 16 per element; the icon size attribute uses a raw integer here, not a font-scaled size.
		iconSize = 16;
		backGround = null;
		// 先读取子层布局
		IntUiElement[] childs = root.getChilds();
		if (childs != null) {
			for (IntUiElement child : childs) {
				// Reading stops at the first text-view child, so later children are not read at
				// all.
				IView lv = viewReader.readView(child, arg);
				if (lv != null && lv instanceof ITextView) {
					textView = (ITextView) lv;
					return;
				}
			}
		}
		textView = viewReader.getUi().newLabel("combobox", viewReader.getUi().newScaleFont(14));
	}

	/**
	 * Empty because the combo box is created in getView.
	 */
	@Override
	protected void newView(UiBuilder ui, IntUiElement e) {
	}

}
