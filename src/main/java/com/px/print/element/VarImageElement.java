/*
 * Prints an image taken from a PrintArgument slot, with a set image as fallback. The record adds
 * four single bytes after the base header: width and height limits, mode and argument index.
 * getImageData turns the limits into pixels and lets PrintImageData scale the picture to fit.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.iui.CImage;
import com.px.print.module.PrintArgument;

public class VarImageElement extends PrintElement {

	/**
	 * The limits count 8-pixel units; getImageData multiplies them by 8, so a maxWidth of 48
	 * allows 384 pixels.
	 */
	private int maxWidth = 0;
	private int maxHeight = 0;
	private int mode = 0;
	private int arg;

	private CImage img;
	public static final int MAX_WIDTH = 255;
	public static final int MAX_HEIGHT = 48;

	public static final int MAX_SIZE = 912;
	private final static String TAG = "VarImageElement";

	@Override
	public boolean read(DataInput in) {
		if (super.read(in)) {
			try {
				maxWidth = in.readUnsignedByte();
				maxHeight = in.readUnsignedByte();
				mode = in.readUnsignedByte();
				arg = in.readUnsignedByte();

				return true;

			} catch (Throwable e) {
			}
		}
		return false;
	}

	@Override
	public boolean write(DataOutput out) {
		if (super.write(out)) {
			try {
				out.write(maxWidth);
				out.write(maxHeight);
				out.write(mode);
				out.write(arg);
				return true;

			} catch (Throwable e) {
			}
		}
		return false;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getArg() {
		return arg;
	}

	public void setArg(int arg) {
		this.arg = arg;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	/**
	 * Returns null when a is null, even if an image was set with setImg.
	 */
	public PrintImageData getImageData(PrintArgument a) {
		if (a != null) {
			Object o = a.get(arg);
			// The set image is used only when the argument slot holds no CImage; a failed scale of
			// either one gives null.
			if (o != null && o instanceof CImage) {
				PrintImageData pd = new PrintImageData();

				if (pd.init((CImage) o, maxWidth * 8, maxHeight * 8)) {
					return pd;
				}

			} else if (img != null) {
				PrintImageData pd = new PrintImageData();

				if (pd.init(img, maxWidth * 8, maxHeight * 8)) {
					return pd;
				}
			}
		}

		return null;
	}

	public void setImg(CImage img) {
		this.img = img;
	}

	@Override
	public int getType() {
		return TYPE_VAR_IMG;
	}

}
