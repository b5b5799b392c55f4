/*
 * Builds a validating input group on a line layout. getLayout creates the ValidateInput and its
 * listener, and that listener must exist before processAttr sets painters on it. processChilds
 * assigns roles to the children, and getView tags the view with the ValidateInput.
 */
package com.chen.ui.reader.input;

import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.ITextField;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.ui.VaidateInputListener;
import com.chen.ui.ValidateInput;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.LayoutUiReader;
import com.chen.ui.reader.UiReaderArg;
import com.chen.ui.reader.tool.PainterAttr;

public class ValidateInputReader extends LayoutUiReader {
	private static final String TAG = "ValidateInputReader";
	private ValidateInput validateInput;
	private VaidateInputListener vaidateInputListener;

	@Override
	protected ILayout getLayout(UiBuilder ui) {
		validateInput = new ValidateInput(ui.newLineLayout());
		vaidateInputListener = new VaidateInputListener(validateInput);
		validateInput.setVaidateInputListener(vaidateInputListener);
		return validateInput.getLayout();
	}

	@Override
	protected IView getView(UiReaderArg arg) {
		// Set before calling the superclass, so the superclass's handling of toJpanel takes that
		// path.
		toJpanel = true;
		IView iv = super.getView(arg);
		// The tag lets callers reach the ValidateInput from the view.
		iv.setTag(validateInput);
		return iv;
	}

	@Override
	protected boolean processAttr(IViewReader viewReader, short type, String value, UiReaderArg arg) {
		switch (type) {
		case IATTR_NORMAL_PAINTER:
			Painter paint = PainterAttr.parsePainter(value, viewReader.getUi());
			if (paint != null) {
				// The normal painter sets both the current border and the painter used when focus is
				// lost.
				layout.setBorder(paint);
				vaidateInputListener.setNormalPaint(paint);
			}
			break;
		case IATTR_FOCUS_PAINTER:
			// The focus painter only goes to the listener; the border stays as the normal painter
			// set it.
			paint = PainterAttr.parsePainter(value, viewReader.getUi());
			if (paint != null) {
				vaidateInputListener.setFocusPaint(paint);
			}
			break;
		default:
			return super.processAttr(viewReader, type, value, arg);
		}
		return true;
	}

	@Override
	protected void processChilds(IViewReader viewReader, IntUiElement root, UiReaderArg arg) {
		IntUiElement[] childs = root.getChilds();
		int size = childs.length;
		ILayout layout = getLayout();
		// Every child is added to the layout. Each child then gets at most one role, tried in
		// order: the first text field is the input, the first label is the error label, and a
		// child whose memo is "clear" is the clear button.
		for (int i = 0; i < size; i++) {
			IntUiElement e = childs[i];
			IView dstChildView = viewReader.readView(e, arg);
			if (dstChildView != null) {
				layout.add(dstChildView, dstChildView.getLayoutParam());
				if (validateInput.getInput() == null && dstChildView instanceof ITextField) {
					validateInput.setInput((ITextField) dstChildView);
				} else if (validateInput.getErrLabel() == null && dstChildView instanceof ILabel) {
					validateInput.setErrLabel((ILabel) dstChildView);
				} else if ("clear".equals(e.getStringValue(IATTR_MEMO))) {// 清空按钮
					vaidateInputListener.setClearButton(dstChildView);
				}
			}
		}

	}

}
