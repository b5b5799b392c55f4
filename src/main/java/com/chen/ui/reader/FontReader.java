/*
 * Tracks a font size and style from named attributes and builds a scaled font from them through
 * the UiBuilder.
 */
package com.chen.ui.reader;

import com.chen.awt.Font;
import com.chen.iui.UiBuilder;
import com.chen.util.NumTool;

public class FontReader{
	
	private static final String TAG = "FontReader";
	
	private static final int DEFAULT_FONT_SIZE = 14;
	
	private final UiBuilder ui;
	
	private int fontSize;
	private int fontStyle;
	
	public FontReader(UiBuilder ui){
		this.ui = ui;
	}
	
	/**
	 * Must run before reading, since the int fields otherwise start at size 0 rather than 14.
	 */
	public void reset() {
		this.fontSize = DEFAULT_FONT_SIZE;
		this.fontStyle = 0;
	}
	
	public Font getFont(){
		return ui.newScaleFont(fontStyle, fontSize);
	}
	
	/**
	 * Accepts only "fontSize" and "fontStyle", returning false for other names so the caller can
	 * look elsewhere; the size is stored unscaled and getFont does the scaling.
	 */
	protected boolean processAttr(String attrName, String attrValue) {
		if (attrName.equals("fontSize")) {
			fontSize = NumTool.atoi(attrValue);
			return true;
		} else if (attrName.equals("fontStyle")) {
			fontStyle = getStyle(attrValue);
			return true;
		}
		return false;
	}
	
	private int getStyle(String attrValue){
		// Only the exact text "BOLD" gives bold; any other value gives plain.
		if (attrValue.equals("BOLD")) {
			return Font.BOLD;
		} else {
			return Font.PLAIN;
		}
	}

}
