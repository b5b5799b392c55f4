/*
 * Platform hook through which UiThreadTool posts to and detects the UI thread.
 */
package com.px.thread;

public interface UiService {
	void invokeLater(final int delay, final Runnable runnable);
	void invokeLater(final Runnable runnable);
	boolean isUiThread();
}
