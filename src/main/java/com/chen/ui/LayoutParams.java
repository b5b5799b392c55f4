/*
 * Mutable set of size, margin, weight, gravity and min/max values that callers hand to layout
 * containers when adding a child. Sizes are either pixel values or one of the negative sentinel
 * constants, so 0 and positive numbers are real sizes. Setters return this for chaining. The
 * UiBuilder variants convert values through ui.scaleFont.
 */
package com.chen.ui;

import com.chen.iui.UiBuilder;

public class LayoutParams {
	/**
	 * Sizes that are not given default to WRAP_CONTENT.
	 */
	public int width = WRAP_CONTENT;
	public int height = WRAP_CONTENT;
	public int leftMargin;
	public int topMargin;
	public int rightMargin;
	public int bottomMargin;
	/**
	 * Defaults to -1. ImageInput sets weight 1 with width 0 so a child shares the leftover space.
	 */
	public int weight = -1;
	public int gravity = 51;
	public int startMargin= 0 ;
	public int endMargin = 0;
	public int weightAdd = 0;
	public int minWidth;
	public int minHeight;
	public int maxWidth;
	public int maxHeight;

	/**
	 * These negative sentinels cannot collide with any real size, and the scaling helpers leave
	 * them untouched.
	 */
	public static final int MATCH_PARENT = -1;
	public static final int WRAP_CONTENT = -2;
	public static final int WRAP_PARENT = -3;
	public static final int MATCH_PARENT_WIDTH = -4;
	public static final int MATCH_PARENT_HEIGHT = -5;

	public LayoutParams(){
	}

	public LayoutParams(int gravity) {
		this.gravity = gravity;
	}


	public LayoutParams(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public LayoutParams(int width, int height, int gravity) {
		this.width = width;
		this.height = height;
		this.gravity = gravity;
	}

	/**
	 * Only positive sizes are scaled. For example, (ui, 100, MATCH_PARENT) gives width
	 * scaleFont(100) and height -1, and 0 stays 0.
	 */
	public LayoutParams(UiBuilder ui, int width, int height) {
		this.width = width > 0?ui.scaleFont(width) :width ;
		this.height = height > 0?ui.scaleFont(height):height ;
	}

	/**
	 * Shorthand for a child that fills its parent in both directions.
	 */
	public static LayoutParams newFullLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public LayoutParams setMargins(int left, int top, int right, int bottom) {
		this.leftMargin = left;
		this.topMargin = top;
		this.rightMargin = right;
		this.bottomMargin = bottom;
		return this;
	}

	/**
	 * Unlike the size helpers, this scales every margin regardless of sign.
	 */
	public LayoutParams setScaleMargins(UiBuilder ui, int left, int top, int right, int bottom) {
		this.leftMargin = ui.scaleFont(left);
		this.topMargin = ui.scaleFont(top);
		this.rightMargin = ui.scaleFont(right);
		this.bottomMargin = ui.scaleFont(bottom);
		return this;
	}

	public LayoutParams setScaleSize(UiBuilder ui, int width, int height) {
		this.width = width > 0?ui.scaleFont(width) :width ;
		this.height = height > 0?ui.scaleFont(height):height ;
		return this;
	}

	public LayoutParams setSize(int width, int height) {
		this.width = width ;
		this.height = height ;
		return this;
	}

	public LayoutParams setGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}

	public LayoutParams setWeight(int weight) {
		this.weight = weight;
		return this;
	}

	public LayoutParams setWeightAdd(int weightAdd) {
		this.weightAdd = weightAdd;
		return this;
	}

	/**
	 * Min and max fields stay 0 until set here.
	 */
	public LayoutParams setMinSize(int minWidth, int minHeight) {
		this.minHeight = minHeight;
		this.minWidth = minWidth;
		return this;
	}

	public LayoutParams setMaxSize(int maxWidth, int maxHeight) {
		this.maxHeight = maxHeight;
		this.maxWidth = maxWidth;
		return this;
	}

	public LayoutParams setEndMargin(int width) {
		this.endMargin = width;
		return this;
	}

	public LayoutParams setStartMargin(int width) {
		this.startMargin = width;
		return this;
	}

	@Override
	public String toString() {
		return "LayoutParams{" +
				"width=" + width +
				", height=" + height +
				", leftMargin=" + leftMargin +
				", topMargin=" + topMargin +
				", rightMargin=" + rightMargin +
				", bottomMargin=" + bottomMargin +
				", weight=" + weight +
				", gravity=" + gravity +
				", startMargin=" + startMargin +
				", endMargin=" + endMargin +
				", weightAdd=" + weightAdd +
				", minWidth=" + minWidth +
				", minHeight=" + minHeight +
				", maxWidth=" + maxWidth +
				", maxHeight=" + maxHeight +
				'}';
	}
}
