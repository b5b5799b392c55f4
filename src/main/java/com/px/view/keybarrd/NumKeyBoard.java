/*
 * Numeric keypad that edits an attached text field directly, passing each click to
 * DefaultStringClick along with an optional EditFilter. The layout is built in the constructor:
 * rows 7-8-9, 4-5-6 and 1-2-3, then a double-width 0 and a backspace key. Each button's id is its
 * character code or CMD_DEL, and onClick turns that id into the string to apply. Clicks are
 * ignored until setTextField has been called.
 */
package com.px.view.keybarrd;

import com.chen.awt.Font;
import com.chen.awt.image.BufferedImage;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.ITextField;
import com.chen.iui.IView;
import com.chen.iui.IViewGetter;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.EditFilter;
import com.chen.ui.LayoutParams;

public class NumKeyBoard implements ClickListener, IViewGetter {

	private static final String TAG = "NumKeyBoard";

	private static final int CMD_DEL = 1;

	private final UiBuilder ui;
	private final IFrameLayout frame;
	private final int buttonWidth;
	private final int buttonHeight;
	private final int xMargin;
	private final int yMargin;
	/**
	 * Loaded in init; numPressed shares this image.
	 */
	private BufferedImage pressed;
	private BufferedImage numNormal;
	private BufferedImage numPressed;
	private Runnable confirmListener;
	private ITextField textField;
	private EditFilter filter;
	private static final int CMD_CONFIRM = 4;

	public NumKeyBoard(UiBuilder ui) {
		// Defaults in unscaled units: 66 wide, 70 high and 3 for both margins, all scaled by the
		// UiBuilder when the layout is built.
		this(ui, 66, 70, 3, 3);
	}

	public NumKeyBoard(UiBuilder ui, int buttonWidth, int buttonHeight, int xMargin, int yMargin) {
		super();
		this.ui = ui;
		frame = ui.newFrameLayout();
		this.buttonWidth = buttonWidth;
		this.buttonHeight = buttonHeight;
		this.xMargin = xMargin;
		this.yMargin = yMargin;
		init();
	}

	public IView getView() {
		// Returns the frame itself, as does getIView.
		return frame;
	}

	@Override
	public void onClick(IView view) {
		// Without a target field every click is ignored.
		if (textField != null) {
			switch (view.getId()) {
				case CMD_DEL: {
					// "c" makes DefaultStringClick delete the selection or the character before
					// the caret.
					DefaultStringClick.onClick(textField, "c", filter);
					break;
				}
				case CMD_CONFIRM: {
					if (confirmListener != null) {
						confirmListener.run();
					}
					break;
				}
				default: {
					// Digit ids are character codes: id 55 becomes "7", which is inserted at the
					// caret.
					DefaultStringClick.onClick(textField, String.valueOf((char) view.getId()), filter);
					break;
				}
			}
		}
	}

	@Override
	public IView getIView() {
		return frame;
	}

	private void init() {
		ILineLayout panel = ui.newVerticalLineLayout();
		frame.add(panel, new LayoutParams(17));
		Font fontSize = ui.newScaleFont(28);
		pressed = ui.loadImage("/img/keyboard/key_press.png");
		numNormal = ui.loadImage("/img/keyboard/number_normal.png");
		numPressed = pressed;
		// Each row is the scaled button height tall, with yMargin above and below.
		LayoutParams LP = new LayoutParams(LayoutParams.WRAP_CONTENT, ui.scaleFont(buttonHeight)).setScaleMargins(ui, 0, yMargin, 0, yMargin);
		panel.add(addLine(ui, fontSize, "789"), LP);
		panel.add(addLine(ui, fontSize, "456"), LP);
		panel.add(addLine(ui, fontSize, "123"), LP);
		panel.add(addFunction(ui, fontSize), LP);
		frame.doLayout();
	}

	private ILineLayout addLine(UiBuilder ui, Font fontSize, String str) {
		ILineLayout panel = ui.newLineLayout();
		// Left margin only, so gaps fall between keys.
		LayoutParams LP = new LayoutParams(ui.scaleFont(buttonWidth), LayoutParams.MATCH_PARENT).setScaleMargins(ui, xMargin, 0, 0, 0);
		for (int i = 0; i < str.length();) {
			char key = str.charAt(i);
			BufferedImage normal = numNormal;
			BufferedImage press = numPressed;
			// After ++i, i == 1 marks the first key, which has no left margin and keeps the row
			// flush at the left.
			panel.add(
					newKeyButton(ui, fontSize, normal, press, str.substring(i, ++i), key).getView(),
					i == 1 ? new LayoutParams(ui.scaleFont(buttonWidth), LayoutParams.MATCH_PARENT) : LP);
		}
		return panel;
	}

	private ILayout addFunction(UiBuilder ui, Font fontSize) {
		ILineLayout panel = ui.newLineLayout();
		LayoutParams LP = new LayoutParams(ui.scaleFont(buttonWidth), LayoutParams.MATCH_PARENT).setScaleMargins(ui, xMargin, 0, 0, 0);
		// Width buttonWidth * 2 + xMargin (135 with defaults) spans two keys and the gap between
		// them, so backspace lines up under the third column.
		panel.add(
				newKeyButton(ui, fontSize, numNormal, numPressed, "0", '0').getView(),
				new LayoutParams(ui.scaleFont(buttonWidth * 2 + xMargin), LayoutParams.MATCH_PARENT));
		// Id 1 is CMD_DEL, so onClick routes this key to deletion.
		panel.add(newKeyButton(ui, fontSize, "backspaceBtn_normal.png", "backspaceBtn_press.png", "", 1).getView(), LP);
		return panel;
	}

	private KeyButton newKeyButton(UiBuilder ui, Font fontSize, BufferedImage normal, BufferedImage press, String title,
			int cmd) {
		KeyButton button = new KeyButton(ui, fontSize, normal, press, title, cmd);
		button.setOnClickListener(this);
		return button;
	}

	private KeyButton newKeyButton(UiBuilder ui, Font fontSize, String normalName, String pressName, String title,
			int cmd) {
		KeyButton button = new KeyButton(ui, fontSize, ui.loadImage("/img/keyboard/" + normalName),
				ui.loadImage("/img/keyboard/" + pressName), title, cmd);
		button.setOnClickListener(this);
		return button;
	}

	/**
	 * @param textField the textField to set
	 */
	public void setTextField(ITextField textField) {
		this.textField = textField;
	}

	/**
	 * @param filter the filter to set
	 */
	public void setFilter(EditFilter filter) {
		this.filter = filter;
	}

	/**
	 * @param comfirmListener the comfirmListener to set
	 */
	public void setComfirmListener(Runnable comfirmListener) {
		// The field and the setter are spelled differently; they hold the same listener.
		this.confirmListener = comfirmListener;
	}

}
