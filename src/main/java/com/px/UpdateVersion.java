/*
 * Version-update type codes and platform names. TYPE_NAMES is indexed by code, so TYPE_SERVER (3)
 * maps to "TYPE_SERVER", index 0 is empty, and TYPE_END (8) is one past the last code.
 */
package com.px;

public interface UpdateVersion {

	public static final int TYPE_START = 1;

	public static final int	TYPE_SET = 1;

	public static final int TYPE_RCU_SET = 2;

	public static final int TYPE_SERVER = 3;

	public static final int TYPE_ANDROID_CLIENT = 4;

	public static final int TYPE_PC_CLIENT = 5;

	public static final int TYPE_PC_FOOD_CLIENT = 6;

	public static final int TYPE_ANDROID_POS = 7;

	public static final int TYPE_END = 8;

	public static final String[] TYPE_NAMES = {
		"",
		"TYPE_SET",
		"TYPE_RCU_SET",
		"TYPE_SERVER",
		"TYPE_ANDROID_CLIENT",
		"TYPE_PC_CLIENT",
		"TYPE_PC_FOOD_CLIENT",
		"TYPE_ANDROID_POS"
	};

	public static final String PLATFORM_J2SE = "j2se";
	
	public static final String PLATFORM_ANDROID = "android";
}
