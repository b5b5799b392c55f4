/*
 * On-screen letter and digit keyboard that does not edit a field itself: each key press is sent as
 * a key code through a Robot, so input goes to whatever currently has focus. The layout is built
 * lazily by checkInit on the first setShow(true): three rows inside a vertical layout, each key a
 * KeyButton whose view id is its command. Letters, digits and '.' use their own character code as
 * id, while delete, shift, hide and confirm use the constants 1 to 4, and onClick maps every id to
 * a key code. Hide and confirm hide the keyboard and tell the KeyBoardListener.
 */
package com.px.view.keybarrd;

import com.chen.awt.Font;
import com.chen.awt.Robot;
import com.chen.awt.image.BufferedImage;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.LayoutParams;

import java.util.ArrayList;
import java.util.List;

public class KeyBoard implements ClickListener {

	private static final String TAG = "KeyBoard";

	private final UiBuilder ui;
	private final IFrameLayout frame;
	/**
	 * Set only at the end of checkInit, so the rows are built once.
	 */
	private boolean inited = false;
	private final int xMargin = 3;
	/**
	 * Null until checkInit runs; changeShift walks it to relabel the letter keys.
	 */
	private List<KeyButton> letters;
	/**
	 * Stays null if construction fails, and then clickKey and shiftClickKey do nothing.
	 */
	private Robot robot;

	public KeyBoard(UiBuilder ui) {
		this.ui = ui;
		frame = ui.newFrameLayout();
	}

	public IView getView() {
		return frame.toJPanel();
	}

	/**
	 * Top row: ten letter keys, a delete key with command 1, then digits 7 to 9.
	 */
	private ILineLayout addUpButton(UiBuilder ui, Font fontSize) {
		ILineLayout paenl = ui.newLineLayout();
		LayoutParams LP = new LayoutParams(ui.scaleFont(66), LayoutParams.MATCH_PARENT).setScaleMargins(ui, xMargin, 0, xMargin, 0);
		addLetter(ui, fontSize, paenl, LP, "qwertyuiop");
		paenl.add(newKeyButton(ui, fontSize, "backspaceBtn_normal.png", "backspaceBtn_press.png", "", 1).getView(), LP);
		addNum(ui, fontSize, paenl, LP, "789");
		return paenl;
	}

	/**
	 * Bottom row: hide (command 3), seven letters, then confirm (command 4) and the 0 key at the
	 * wider 102 width, followed by digits 1 to 3.
	 */
	private ILineLayout addDownButton(UiBuilder ui, Font fontSize) {
		ILineLayout paenl = ui.newLineLayout();
		LayoutParams LP = new LayoutParams(ui.scaleFont(66), LayoutParams.MATCH_PARENT).setScaleMargins(ui, xMargin, 0, xMargin, 0);
		paenl.add(newKeyButton(ui, fontSize, "hideBtn_normal.png", "hideBtn_press.png", "", 3).getView(), LP);
		addLetter(ui, fontSize, paenl, LP, "zxcvbnm");
		LayoutParams LP2 = new LayoutParams(ui.scaleFont(102), LayoutParams.MATCH_PARENT).setScaleMargins(ui, xMargin, 0, xMargin, 0);
		paenl.add(newKeyButton(ui, fontSize, "acceptBtn_normal.png", "acceptBtn_press.png", "确定", 4).getView(), LP2);
		paenl.add(newKeyButton(ui, fontSize, "num0_normal.png", "num0_press.png", "0", '0').getView(), LP2);
		addNum(ui, fontSize, paenl, LP, "123");
		return paenl;
	}

	private ILineLayout addCenterButton(UiBuilder ui, Font fontSize) {
		ILineLayout paenl = ui.newLineLayout();
		LayoutParams LP = new LayoutParams(ui.scaleFont(66), LayoutParams.MATCH_PARENT).setScaleMargins(ui, xMargin, 0, xMargin, 0);
		// Kept in a field so changeShift can relabel it; it uses the letter images, so checkInit
		// must load them before this row is built.
		shift = newKeyButton(ui, ui.newScaleFont(22), normal, pressed, "大写", 2);
		paenl.add(shift.getView(), LP);
		// The '.' key also goes into letters, but KeyButton.changeShift leaves it unchanged
		// because only a–z are turned to capitals.
		addLetter(ui, fontSize, paenl, LP, "asdfghjkl.");
		addNum(ui, fontSize, paenl, LP, "456");
		return paenl;
	}

	private void addLetter(UiBuilder ui, Font fontSize, ILineLayout paenl, LayoutParams LP, String string) {
		for (int i = 0; i < string.length();) {
			char key = string.charAt(i);
			// substring(i, ++i) takes one character and advances the loop; that character's code
			// becomes the button id.
			KeyButton button = newKeyButton(ui, fontSize, normal, pressed, string.substring(i, ++i), key);
			paenl.add(button.getView(), LP);
			letters.add(button);
		}
	}

	private void addNum(UiBuilder ui, Font fontSize, ILineLayout paenl, LayoutParams LP, String string) {
		for (int i = 0; i < string.length();) {
			char key = string.charAt(i);
			paenl.add(
					newKeyButton(ui, fontSize, numNormal, numPressed, string.substring(i, ++i), key).getView(),
					LP);
		}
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

	private void clickKey(int keyCode) {
		if (robot != null) {
			robot.keyPress(keyCode);
			robot.keyRelease(keyCode);
		}
	}

	/**
	 * Key 59 is held down around the letter press and released after it.
	 */
	private void shiftClickKey(int keyCode) {
		if (robot != null) {
			robot.keyPress(59);
			robot.keyPress(keyCode);
			robot.keyRelease(keyCode);
			robot.keyRelease(59);
		}
	}

	private static final int CMD_DEL = 1;
	private static final int CMD_SHIFT = 2;
	private static final int CMD_HIDE = 3;
	private static final int CMD_CONFIRM = 4;
	private BufferedImage normal;
	private BufferedImage pressed;
	private BufferedImage numNormal;
	private BufferedImage numPressed;
	private KeyButton shift;
	private boolean shiftPressed = false;
	private KeyBoardListener keyBoardListener;

	/**
	 * 设置事件监听
	 * @param listener listener
	 */
	public void setKeyBoardListener(KeyBoardListener listener) {
		this.keyBoardListener = listener;
	}

	@Override
	public void onClick(IView e) {
		int id = e.getId();
		// Digits map as id - '0' + 7 ('5' gives 12) and letters as id - 'a' + 29 ('c' gives 31);
		// the command ids 1 to 4 lie below both ranges, so the tests cannot overlap.
		if (id >= '0' && id <= '9') {
			clickKey(id - '0' + 7);
			return;
		} else if (id >= 'a' && id <= 'z') {
			if (shiftPressed) {
				shiftClickKey(id - 'a' + 29);
			} else {
				clickKey(id - 'a' + 29);
			}
			return;
		} else if (id == '.') {
			clickKey(56);
			return;
		}
		switch (id) {
			case CMD_DEL:
				clickKey(67);
				return;
			case CMD_SHIFT:
				changeShift();
				return;
			case CMD_HIDE:
			// Confirm also presses key 66 first; both commands then hide the keyboard and report
			// false to the listener.
			case CMD_CONFIRM:
				if (id == CMD_CONFIRM) {
					clickKey(66);
				}
				setShow(false);
				if (keyBoardListener != null) {
					keyBoardListener.onKeyBoardShowChanged(false);
				}
				return;
		}
	}

	private void changeShift() {
		// Flips the shift state, switches the shift key's caption and relabels every letter key to
		// match.
		shiftPressed = !shiftPressed;
		shift.setText(shiftPressed ? "小写" : "大写");
		for (int i = letters.size() - 1; i >= 0; i--) {
			letters.get(i).changeShift(shiftPressed);
		}
	}

	/**
	 * 设置是否显示
	 * @param show show
	 */
	public synchronized void setShow(boolean show) {
		if (show) {
			checkInit();
		}
		getView().setVisibility(show ? 0 : 4);
	}

	private void checkInit() {
		if (!inited) {
			letters = new ArrayList<>(32);
			ILineLayout panel = ui.newVerticalLineLayout();
			// The rows, image fields and letters list must be set up before any key is clicked.
			frame.add(panel, new LayoutParams(17));
			Font fontSize = ui.newScaleFont(28);
			normal = ui.loadImage("/img/keyboard/key_normal.png");
			pressed = ui.loadImage("/img/keyboard/key_press.png");
			numNormal = ui.loadImage("/img/keyboard/number_normal.png");
			// Number keys share the letter keys' pressed image.
			numPressed = pressed;
			LayoutParams LP = new LayoutParams(LayoutParams.WRAP_CONTENT, ui.scaleFont(70)).setScaleMargins(ui, 0, 3, 0, 3);
			panel.add(addUpButton(ui, fontSize), LP);
			panel.add(addCenterButton(ui, fontSize), LP);
			panel.add(addDownButton(ui, fontSize), LP);
			frame.setBackGroundColor(0xFFC1B8B1);
			try {
				// Any failure to create the Robot is swallowed; the keyboard still shows but sends
				// no keys.
				robot = new Robot();
			} catch (Throwable t) {
			}
			frame.doLayout();
			// Set last, so a throw during building leaves the flag false and the next show builds
			// again.
			inited = true;
		}
	}

}
