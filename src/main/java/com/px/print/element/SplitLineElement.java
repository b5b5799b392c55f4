/*
 * Describes a separator line with five single-byte settings. It writes its own header of type,
 * condition and gravity with no offset field.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

/** 分隔线 */
public class SplitLineElement extends PrintElement {

	private static final String TAG = "SplitLineElement";
	/** 高度 */
	private int height = 12;
	/** 线高 */
	private int lineHeight = 1;
	/** 边界 */
	private int border = 0;
	/** 黑段 */
	private int blackWidth = 4;
	/** 白段 */
	private int whiteWidth = 0;

	public SplitLineElement() {

	}

	/**
	 * Height and line height are clamped to 1..255; for example 0 becomes 1 and 300 becomes 255.
	 */
	public SplitLineElement(int h, int l) {
		height = checkRange(1, 255, h);
		lineHeight = checkRange(1, 255, l);
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void setHeight(int height) {
		this.height = checkRange(1, 255, height);
	}

	public int getLineHeight() {
		return lineHeight;
	}

	public void setLineHeight(int lineHeight) {
		this.lineHeight = checkRange(1, 255, lineHeight);
	}

	public int getBlackWidth() {
		return blackWidth;
	}

	public void setBlackWidth(int blackWidth) {
		this.blackWidth = checkRange(0, 255, blackWidth);
	}

	public int getWhiteWidth() {
		return whiteWidth;
	}

	public void setWhiteWidth(int whiteWidth) {
		this.whiteWidth = checkRange(0, 255, whiteWidth);
	}

	public int getBorder() {
		return border;
	}

	public void setBorder(int border) {
		this.border = checkRange(0, 255, border);
	}

	@Override
	public boolean read(DataInput in) {
		try {
			// Does not call super.read, since the record has no offset; offset keeps its default
			// of -1, and an invalid gravity byte is ignored by setGravity.
			super.setCondition(in.readUnsignedByte());
			super.setGravity(in.readUnsignedByte());

			// Stored bytes are taken as they are, without checkRange, so a record can load a
			// height of 0 even though the setters forbid it.
			height = in.readUnsignedByte();
			lineHeight = in.readUnsignedByte();
			border = in.readUnsignedByte();
			blackWidth = in.readUnsignedByte();
			whiteWidth = in.readUnsignedByte();

			return true;

		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// The record is eight bytes: the type code plus condition, gravity and the five
			// settings, each written as one byte.
			out.write(PrintElement.TYPE_SPLIT_LINE);
			out.write(getCondition());
			out.write(getGravity());

			out.write(height);
			out.write(lineHeight);
			out.write(border);
			out.write(blackWidth);
			out.write(whiteWidth);

			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Clamps n into [min, max]; for example checkRange(0, 255, -3) gives 0.
	 */
	private int checkRange(int min, int max, int n) {
		if (n < min) {
			n = min;
		}
		if (n > max) {
			n = max;
		}
		return n;
	}

	@Override
	public int getType() {
		return TYPE_SPLIT_LINE;
	}
}
