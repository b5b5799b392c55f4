/*
 * Immutable font presets for print elements. Each constructor packs the driver size, command width
 * and height, and option into one int through calcFont. ViewPrintElement.setFont copies that int,
 * and its bit-field getters and writeSize read it back. OPTION_BOLD is the bit that
 * ViewPrintElement.isBold tests.
 */
package com.px.print.view.model.impl;

public class ViewPrintFont {
	private static final String TAG = "ViewPrintFont";

	public static final int OPTION_DOUBLE_HEIGHT = 1;
	public static final int OPTION_BOLD = 8;
	/**
	 * Marker value for cmdOption in the three-argument constructor; passing it gives driver size
	 * 16 and height 1, as in MID_FONT.
	 */
	private static final int OPTION_MID = 0x04 << 8;
	////////////////////////////////////////////////////////////////////////////
	public static final ViewPrintFont NORMAL_FONT_ANDROID = new ViewPrintFont(0, 12, 0); // 普通字体
	public static final ViewPrintFont NORMAL_FONT = new ViewPrintFont(0, 12, 0); // 普通字体
	public static final ViewPrintFont NORMAL_FONT_58 = new ViewPrintFont(0, 14, 0); // 普通字体
	public static final ViewPrintFont BOLD_NORMAL_FONT = new ViewPrintFont(0, 12, OPTION_BOLD); // 加粗普通字体
	public static final ViewPrintFont BOLD_NORMAL_FONT_58 = new ViewPrintFont(0, 14, OPTION_BOLD); // 加粗普通字体
	public static final ViewPrintFont BOLD_BIG_FONT_58 = new ViewPrintFont(0, 24, OPTION_BOLD); // 加粗大字体
	public static final ViewPrintFont BOLD_BIG_FONT = new ViewPrintFont(0, 28, OPTION_BOLD); // 加粗大字体
	public static final ViewPrintFont BIG_FONT = new ViewPrintFont(1, 24, 0); // 大字体宽度为2
	public static final ViewPrintFont MID_FONT = new ViewPrintFont(0, OPTION_MID, 0);//中等字体

	public static final ViewPrintFont ELM_BIG_FONT = new ViewPrintFont(1, 22, 0); // 大字体宽度为2

	public static final ViewPrintFont FONT_DOUBLE_HEIGHT = new ViewPrintFont(0, 1, 16 , 0); // 高度加倍

	// 账单身用的单品群字体
	public static final ViewPrintFont ITEM_FONT = BIG_FONT;
	public static final ViewPrintFont ITEM_FONT_58 = ViewPrintFont.FONT_DOUBLE_HEIGHT;
	public static final ViewPrintFont ITEM_FONT_58_BOLD = new ViewPrintFont(0, 1, 14, OPTION_BOLD); // 高度加倍
	public static final ViewPrintFont ITEM_FONT_BOLD = new ViewPrintFont(0, 1, 16 , OPTION_BOLD); // 高度加倍

	// 账单身用的单品群字体
	public static final ViewPrintFont SMALL_ITEM_FONT = new ViewPrintFont(1, 1, 18, 0);
	public static final ViewPrintFont SMALL_ITEM_FONT_58 = new ViewPrintFont(0, 1, 14, 0); // 账单身用的单品群字体

	private final int drvSize; // 盒子宽度缩放的大小
	private final int width; // 宽度缩放的大小
	private final int height; // 高度缩放的大小
	private final int drvOption; // 盒子其它选项
	private final int option; // 其它选项
	private final int font; // 字体

	//////////////////////////////////////////////////////////////////////////////////////////////////
	public ViewPrintFont(int size, int cmdOption, int option) {
		boolean cmdOptionMid = (cmdOption == OPTION_MID);
		this.drvSize = (cmdOptionMid ? 16 : cmdOption);
		this.width = size;
		this.height = (cmdOptionMid ? 1 : size);
		this.option = option;
		this.drvOption = 0;
		this.font = calcFont();
	}

	/**
	 * Sets every size directly; FONT_DOUBLE_HEIGHT gives width 0, height 1 and driver size 16.
	 */
	public ViewPrintFont(int width, int height, int driverSize, int option) {
		this.drvSize = driverSize;
		this.width = width;
		this.height = height;
		this.option = option;
		this.drvOption = 0;
		this.font = calcFont();
	}

	public int getDrvSize(){
		return drvSize;
	}
	
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getDrvOption() {
		return drvOption;
	}

	public int getOption() {
		return option;
	}

	public int getFont() {
		return font;
	}

	/**
	 * The driver size fills both byte 0 and byte 1, as driver width and height; then come the
	 * width nibble at bit 16, the height nibble at bit 20 and the option byte at bit 24.
	 * BOLD_NORMAL_FONT (12, option 8) packs to 0x08000C0C. drvOption is not included.
	 */
	private int calcFont() {
		return ((drvSize & 0xff) | ((drvSize << 8) & 0x0000ff00) | ((width & 0x0f) << 16)
				| ((height & 0x0f) << 20) | ((option & 0xff) << 24));
	}
}
