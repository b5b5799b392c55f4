/*
 * Counts how often each byte value occurs in a few fixed files: main opens the log, runs countByte
 * on each path, then closes the log.
 */
package com.chen.util;

public class CmdTool {

	private static final String TAG = "CmdTool";

	public static void main(String[] args) {
		Log.initLog(TAG);
		countByte("E:\\build\\proguard\\餐厅服务器.app");
		countByte("E:\\build\\proguard\\餐厅服务器.jar");
		countByte("E:\\cwork\\java\\libutil\\src\\com\\chen\\util\\CmdTool.java");
		Log.closeLog();
	}

	public static void countByte(String path) {
		try {
			Log.d(TAG, "------------------%s--------------------", path);
			byte[] data = FileTool.readFile(path);
			int[] counts = new int[256];
			for (int i = 0; i < data.length; ++i) {
				// Masking with 0xff maps signed bytes -128..-1 to indexes 128..255, so byte -1
				// lands in counts[255].
				++counts[data[i] & 0xff];
			}
			DebugTool.printIntArray("统计", counts);
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
	}
}
