/*
 * Image-backed key button: a frame layout holding a centered label, which paints its own
 * background by drawing the current image stretched with drawNightPatch over the full size.
 * Pressing switches the image to the pressed one, and release or cancel switches it back and
 * repaints. The panel and the label share the key's id, so a ClickListener set through
 * setOnClickListener can read the command from the clicked view. changeShift shows the capital of
 * a single lowercase letter or restores the original text.
 */
package com.px.view.keybarrd;

import com.chen.awt.Font;
import com.chen.awt.Graphics;
import com.chen.awt.image.BufferedImage;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.CMouseEvent;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.MouseClickListener;
import com.chen.ui.LayoutParams;
import com.chen.util.StringTool;

public class KeyButton implements Painter, MouseClickListener {

	private static final String TAG = "KeyButton";

	private final ILayout panel;
	private final ILabel label;
	private final BufferedImage normal;
	private final BufferedImage pressed;
	/**
	 * Swaps between normal and pressed; the value last set is what paintChildren draws.
	 */
	private BufferedImage current;
	/**
	 * Original caption, used to restore the label when shift is turned off.
	 */
	private final String text;

	public KeyButton(UiBuilder ui, Font font, BufferedImage normal, BufferedImage pressed, String text, int id) {
		super();
		this.normal = normal;
		this.pressed = pressed;
		this.text = text;
		this.current = normal;
		panel = ui.newFrameLayout();
		label = ui.newLabel(text, font);
		label.setId(id);
		// Both views carry the id so either one reports the same command.
		panel.setId(id);
		panel.setBackGroundColor(0);
		initView(panel);
	}

	public IView getView() {
		return panel.toJPanel();
	}

	@Override
	public void paintChildren(Graphics g, int width, int height) {
		if (current != null) {
			UiBuilder.drawNightPatch(g, current, 0, 0, width, height);
		}
	}

	@Override
	public void onClick(CMouseEvent e) {
	}

	@Override
	public void onPresed(CMouseEvent e) {
		current = pressed;
		panel.repaint();
	}

	@Override
	public void onReleased(CMouseEvent e) {
		current = normal;
		panel.repaint();
	}

	/**
	 * @return Button显示的文字
	 */
	public String getText() {
		return label.getText();
	}

	/**
	 * @param text 文字
	 */
	public void setText(String text) {
		label.setText(text);
	}

	/**
	 * @param listener listener
	 */
	public void setOnClickListener(ClickListener listener) {
		panel.setOnClickListener(listener);
	}

	/**
	 * 大小写切换
	 * @param uppercase uppercase
	 */
	public void changeShift(boolean uppercase) {
		if (!uppercase) {
			label.setText(text);
		} else {
			if (StringTool.isNotEmpty(text)) {
				// Only the first character is checked: 'q' (113) minus 32 gives 81, 'Q'. An empty
				// title or a character outside a–z leaves the label as it is.
				int upText = text.charAt(0);
				if (upText <= 'z' && upText >= 'a') {
					upText -= 32;
					setText(String.valueOf((char) upText));
				}
			}
		}
	}

	private void initView(final ILayout panel) {
		label.setHorizontalAlignment(ILabel.CENTER);
		panel.add(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).setGravity(16));
		// The button paints its own background through paintChildren.
		panel.setBorder(this);
		// Lets press, release and cancel switch the image.
		panel.setMouseClickListener(this);
	}

	@Override
	public void onCancel(CMouseEvent e) {
		onReleased(e);
	}

	@Override
	public void mouseEntered(CMouseEvent e) {
	}

	@Override
	public void mouseExited(CMouseEvent e) {
	}

}
