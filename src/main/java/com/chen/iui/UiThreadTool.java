/*
 * Runs a text field update through the builder's invokeLater rather than directly on the calling
 * thread.
 */
package com.chen.iui;

public class UiThreadTool {
	private static final String TAG = "UiThreadTool";
	
	/**
	 * 在 ui 线程更新文本
	 */
	public static void updateText(final UiBuilder uiBuilder,final ITextField tf,final String value) {
		uiBuilder.invokeLater(new Runnable() {
			@Override
			public void run() {
				tf.setText(value);
			}});
	}

}
