/*
 * Prints styled text. The record holds the base header, an option bit-mask byte, one byte packing
 * font width and height, then the content in modified UTF-8. A content of a single newline is
 * shown as a line break, and its offset text is left blank.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.NumTool;

public class StringElement extends PrintElement {

	public static final int OPTION_ASCII_SMALL = 0x01; // 字体0/1
	public static final int OPTION_BOLD = 0x08; // 粗体
	public static final int OPTION_DOUBLE_HEIGHT = 0x10; // 倍高
	public static final int OPTION_DOUBLE_WIDTH = 0x20;// 倍宽
	public static final int OPTION_UNDERLINE = 0x80;// 下划线

	private static final String TAG = "StringElement";

	/**
	 * Font scale factors are kept in 0..7 by the single setters, so each fits in a 4-bit half of
	 * the size byte.
	 */
	private int fontWidth = 0;
	private int fontHeight = 0;
	private int option;
	private String mcontent;
	
	public StringElement() {
		init("");
	}


	public StringElement(String content) {
		init(content);
	}

	public StringElement(String content, int gravity) {
		init(content);
		super.setGravity(gravity);
	}

	public StringElement(String content, int gravity, int newLine) {
		init(content);
		super.setCondition(newLine);
		super.setGravity(gravity);
	}
	
	private void init(String content) {
		this.mcontent = content;
		this.fontWidth = 0;
		this.fontHeight = 0;
		option = 0;
	}

	public int getFontWidth() {
		return fontWidth;
	}

	public void setFontWidth(int fontWidth) {
		if (fontWidth < 0)
			fontWidth = 0;
		this.fontWidth = fontWidth > 7 ? 7 : fontWidth;
	}

	public int getFontHeight() {
		return fontHeight;
	}

	public void setFontHeight(int fontHeight) {
		if (fontHeight < 0)
			fontHeight = 0;

		this.fontHeight = fontHeight > 7 ? 7 : fontHeight;
	}

	public String getFontSize() {
		return "(" + fontWidth + "," + fontHeight + ")";
	}

	/**
	 * Unlike setFontWidth and setFontHeight, these overloads do not clamp; write keeps only 4 bits
	 * of height, so a height of 16 or more corrupts the width half.
	 */
	public void setFontSize(int w, int h) {
		this.fontWidth = w;
		this.fontHeight = h;
	}

	public void setFontSize(int n) {
		this.fontHeight = n;
		this.fontWidth = n;
	}

	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	@Override
	public boolean read(DataInput in) {
		if (super.read(in)) {
			try {
				option = in.readUnsignedByte();
				int size = in.readUnsignedByte();
				// Unpacks the high nibble as width and the low as height; for example 0x21 gives
				// width 2 and height 1.
				fontWidth = size >> 4;
				fontHeight = size & 0xf;
				mcontent = in.readUTF();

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
				out.write(option);
				out.write(fontWidth << 4 | fontHeight);
				out.writeUTF(mcontent);

				return true;

			} catch (Throwable e) {
			}
		}

		return false;
	}

	public String getContent() {
		return mcontent;
	}

	public void setContent(String content) {
		this.mcontent = content;
	}

	@Override
	public int getType() {
		return PrintElement.TYPE_STR;
	}

	@Override
	public String getTypeName() {
		// Compares with "\n" to show a plain line break under its own name; subclasses return a
		// different type and keep the normal name.
		if (getType() == PrintElement.TYPE_STR && mcontent.equals("\n")) {
			return "换行";
		}

		return super.getTypeName();
	}

	@Override
	public String getOffsetString() {
		if (getType() == PrintElement.TYPE_STR && mcontent.equals("\n")) {

			return "";
		}
		return super.getOffsetString();
	}

	public void setFontSize(String content) {
		// Accepts only the form "(w,h)" with the comma past index 1; for "(2,3)" p is 2, w parses
		// "2", h parses "3", and both go through the 0..7 clamps, while "(,3)" is ignored.
		int p = content.indexOf(",");

		if (p > 1) {
			if (content.startsWith("(") && content.endsWith(")")) {
				int w = NumTool.atoi(content.substring(1, p));
				int h = NumTool.atoi(content.substring(p + 1, content.length() - 1));

				setFontWidth(w);
				setFontHeight(h);
			}
		}

	}

	@Override
	public String toString() {
		return "StringElement{fontWidth=" + fontWidth + ", fontHeight=" + fontHeight + ", option=" + option
				+ ", mcontent=" + mcontent + "type=" + this.getType() + ", offset=" + this.getOffset() + ", gravity=" + this.getGravity() + ", condition=" + this.getCondition() + "}";
	}

}
