/*
 * Builds a numeric field with plus and minus image buttons in one line layout and keeps the value
 * within the bounds of a NumEditFilter. Each constructor creates the buttons through initView,
 * then installs the filter on the text field. A click reaches onClick(boolean), which either
 * passes the step size, filter and integer flag to an outside OnClickListener or changes the text
 * itself. The text field holds the only state: every getter parses it again on each call.
 */
package com.px.view.uis;

import com.chen.awt.Color;
import com.chen.iui.IFrameLayout;
import com.chen.iui.IImageButton;
import com.chen.iui.ILayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.ITextField;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.input.NumEditFilter;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.EditFilter;
import com.chen.ui.LayoutParams;
import com.chen.util.LongCalc;
import com.chen.util.NumTool;
import com.px.calc.MoneyTool;

public class NumInput implements ClickListener {
	private static final String TAG = "NumInput";
	private final ILineLayout view;
	private final ITextField numInput;
	private IImageButton add;
	private IImageButton dec;
	public static final int CENTER = 0;
	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	private boolean numInt;
	/**
	 * Step added or subtracted per click when no outside listener is set.
	 */
	private int accuracy = 1;
	/**
	 * Supplies the minimum and maximum that onClick clamps to, and the bounds a caller sets
	 * through setMinValue and setMaxValue.
	 */
	private final NumEditFilter numEditFilter;

	// When set, plus/minus clicks are delegated instead of changing the value here
	private OnClickListener mOnClickListener;

	public NumInput(UiBuilder builder, ITextField numInput,
			LayoutParams params, boolean numInt, int size, int layoutStyle,
			boolean showBorder, OnClickListener mOnClickListener) {
		this.view = builder.newLineLayout();
		this.numInput = numInput;
		this.numInt = numInt;
		this.mOnClickListener = mOnClickListener;
		initView(builder, params, size, layoutStyle, showBorder, false);
		numEditFilter = new NumEditFilter(2, 0.0, Integer.MAX_VALUE);
		numInput.setEditFilter(numEditFilter);
		numInput.setInputType(8194);
	}

	public NumInput(UiBuilder builder, ITextField numInput,
			LayoutParams params, boolean numInt, int size, int layoutStyle,
			boolean showBorder, boolean imagePngOrGraphic) {
		this.view = builder.newLineLayout();
		this.numInput = numInput;
		this.numInt = numInt;
		initView(builder, params, size, layoutStyle, showBorder,
				imagePngOrGraphic);
		numEditFilter = new NumEditFilter(2, 0.0, Integer.MAX_VALUE);
		numInput.setEditFilter(numEditFilter);
		numInput.setInputType(8194);
	}

	public NumInput(UiBuilder builder, ITextField numInput,
			LayoutParams params, boolean numInt, int size, int layoutStyle) {
		this(builder, numInput, params, numInt, size, layoutStyle, true, false);
	}

	/**
	 * Integer mode, no border, and the image set with normal, disabled and pressed states.
	 */
	public NumInput(UiBuilder builder, ITextField numInput,
			LayoutParams params, int size, int layoutStyle) {
		this(builder, numInput, params, true, size, layoutStyle, false, true);
	}

	public void setEditFilter(EditFilter filter) {
		numInput.setEditFilter(filter);
	}

	private void initView(UiBuilder builder, LayoutParams params, int size,
			int layoutStyle, boolean showBorder, boolean imagePngOrGraphic) {
		// The first image set uses the pressed image for both the normal and pressed states and
		// has no disabled image.
		if (!imagePngOrGraphic) {
			add = builder.newImageButton("/img/guqing_Add_Press.png", null,
					"/img/guqing_Add_Press.png");
			dec = builder.newImageButton("/img/guqing_Dec_Press.png", null,
					"/img/guqing_Dec_Press.png");
		} else {
			add = builder.newImageButton("/img/ic_add_normal.png",
					"/img/ic_add_disable.png", "/img/ic_add_pressed.png");
			dec = builder.newImageButton("/img/ic_minus_normal.png",
					"/img/ic_minus_disable.png", "/img/ic_minus_pressed.png");
		}
		add.setOnClickListener(this);
		dec.setOnClickListener(this);
		// onClick(IView) treats CMD_ADD as plus and any other id as minus.
		add.setId(CMD_ADD);
		dec.setId(CMD_DEC);
		// RIGHT puts both buttons before the field with a 20-unit left margin, LEFT puts the field
		// first, and CENTER or any other value puts the field between the buttons.
		switch (layoutStyle) {
		case RIGHT:
			addLeft(builder, size, 20);
			addRight(builder, size);
			addInput(builder, params, showBorder);
			break;
		case LEFT:
			addInput(builder, params, showBorder);
			addLeft(builder, size, 20);
			addRight(builder, size);
			break;
		default:
			addLeft(builder, size, 0);
			addInput(builder, params, showBorder);
			addRight(builder, size);
			break;
		}
	}

	private void addLeft(UiBuilder builder, int size, int leftMargin) {
		// When isAddRight is true, minus goes on the left and plus on the right; otherwise the two
		// are swapped.
		boolean isBtnTransp = builder.isAddRight();
		view.add((isBtnTransp ? dec : add).getView(), new LayoutParams(size,
				size)
				.setGravity(16)
				.setScaleMargins(builder, 0, 0, leftMargin, 0));
	}

	private void addRight(UiBuilder builder, int size) {
		boolean isBtnTransp = builder.isAddRight();
		view.add((isBtnTransp ? add : dec).getView(), new LayoutParams(size,
				size).setGravity(16));
	}

	private void addInput(UiBuilder builder, LayoutParams params,
			boolean showBorder) {
		IFrameLayout layout = builder.newFrameLayout();
		layout.setBackGroundColor(0);
		layout.add(numInput, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT).setGravity(17)
				.setScaleMargins(builder, 8, 0, 0, 0));
		if (showBorder) {
			layout.addBorder(Color.LIGHT_GRAY, builder.scaleBorder(2));
		}
		view.add(layout.toJPanel(), params);
	}

	public static final int CMD_ADD = 1;
	private static final int CMD_DEC = 2;

	/**
	 * With a listener set, the text is left unchanged and the listener handles the step.
	 */
	public void onClick(boolean plus) {
		if (mOnClickListener != null) {
			if (plus) {
				mOnClickListener.onClickPlus(accuracy, numEditFilter, numInt);
			} else {
				mOnClickListener.onClickMinus(accuracy, numEditFilter, numInt);
			}
		} else {
			// For example, text "0", accuracy 1 and minus give -1; with a minimum of 0 this is
			// clamped back to 0.
			double value = NumTool.atod(numInput.getText());
			if (plus) {
				value += accuracy;
			} else {
				value -= accuracy;
			}

			double minValue = numEditFilter.getMinValue();
			double maxValue = numEditFilter.getMaxValue();

			if (value < minValue) {
				value = minValue;
			}
			if (value > maxValue) {
				value = maxValue;
			}

			// Returns true in this class; a subclass can override it to reject the clamped value,
			// and the text then stays as it is.
			if (!checkChangeOk(value, plus)) {
				return;
			}

			// In integer mode the cast truncates, so 3.7 becomes "3"; otherwise the value passes
			// through LongCalc.keep2 as a float.
			this.numInput
					.setText(numInt ? String.valueOf((int) value) : String
							.valueOf(LongCalc.keep2((float) value)));
			// Moves the caret to the end of the new text.
			numInput.setSelection(numInput.getText().length(), numInput
					.getText().length());
		}
	}

	public void setNumInt(boolean numInt) {
		this.numInt = numInt;
	}

	public double getValue() {
		return NumTool.atod(this.numInput.getText());
	}

	public String getText() {
		return this.numInput.getText();
	}

	public long getLongValue() {
		return LongCalc.doubleToLong(getValue());
	}

	public void setMaxValue(double max) {
		this.numEditFilter.setMaxValue(max);
	}

	public void setMinValue(double min) {
		this.numEditFilter.setMinValue(min);
	}

	public double getMaxValue() {
		return this.numEditFilter.getMaxValue();
	}

	@Override
	public void onClick(IView button) {
		// Only CMD_ADD means plus, so any other id counts as minus.
		onClick(button.getId() == CMD_ADD);
	}

	public ILayout getView() {
		return view;
	}

	public void setValue(String value) {
		this.numInput.setText(value);
	}

	public interface OnClickListener {
		public abstract void onClickPlus(int accuracy,
				NumEditFilter numEditFilter, boolean numInt);

		public abstract void onClickMinus(int accuracy,
				NumEditFilter numEditFilter, boolean numInt);
	}

	public void setAccuracy(int accuracy) {
		this.accuracy = accuracy;
	}

	public long getNumValue() {
		return MoneyTool.floatStringToLong4(numInput.getText());
	}

	public ITextField getNumInput() {
		return numInput;
	}

	public boolean checkChangeOk(double newValue, boolean plus) {
		return true;
	}
}
