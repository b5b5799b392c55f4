/*
 * Builds a two-state toggle inside a frame layout whose border is a RectMovePainter. The painter
 * holds the state and the true and false labels. A click flips the painter and tells the listener
 * the button's id and the new state as 1 or 0. Clicks that come within 300 ms of the last one
 * counted are ignored.
 */
package com.px.view.uis;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.IFrameLayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.SelectChangeListener;
import com.chen.util.Log;
import com.chen.util.TimeTool;

public class OptionButton implements ClickListener {
	private static final String TAG = "OptionButton";
	private final IFrameLayout view;
	private RectMovePainter painter;
	private SelectChangeListener listener;
	private int id;

	public OptionButton(UiBuilder builder, int backColor, Font font,
			Color trueColor, Color falseColor, String trueStr, String falseStr,
			int id) {
		this(builder, backColor, font, trueColor, falseColor, trueStr,
				falseStr, id, true);
	}

	public OptionButton(UiBuilder builder, int backColor, Font font,
			Color trueColor, Color falseColor, String trueStr, String falseStr,
			int id, boolean averageSplite) {
		this.view = builder.newFrameLayout();
		this.view.setBackGroundColor(backColor);
		// Set as the frame's border, so it draws over the frame's background colour.
		painter = new RectMovePainter(builder, view, font, trueColor,
				falseColor, trueStr, falseStr, averageSplite);
		view.setBorder(painter);
		view.setOnClickListener(this);
		this.id = id;
		this.view.setCursor(12);
	}

	public void setWidth(int width) {
		this.painter.setWidth(width);
	}

	public void setListener(SelectChangeListener listener) {
		this.listener = listener;
	}

	public IView getView() {
		return view.toJPanel();
	}

	public boolean isTrue() {
		return painter.isIsTrue();
	}

	public void switchTrue() {
		painter.switchTrue();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Time of the last click that was counted; starting at 0 lets the first click through.
	 */
	private long lastClickTime;

	@Override
	public void onClick(IView button) {
		long time = TimeTool.currentTimeMillis();
		// Ignore clicks that follow within 300 ms
		if (time - lastClickTime > 300) {
			this.lastClickTime = time;
			// Uses the state that switchTrue returns, so the listener gets 1 after a switch to
			// true and 0 after a switch to false.
			final boolean isTrue = painter.switchTrue();
			Log.d(TAG, "点击开关 %s", isTrue() ? painter.getTrueStr() : painter
					.getFalseStr());
			if (listener != null) {
				listener.onSelectChange(id, isTrue ? 1 : 0);
			}
		}
	}

	public void setAverageSplite(boolean averageSplite) {
		painter.setAverageSplite(averageSplite);
	}

	/**
	 * Unlike a click, this does not call the listener.
	 */
	public void setIsTrue(boolean isTrue) {
		painter.setIsTrue(isTrue);
	}
}
