/*
 * Client UI context that adds dialog quick keys, a common-key enable flag, on-screen keyboards and
 * waiting indicators. Each showWaiting variant returns a Runnable.
 */
package com.px.ui;

import com.chen.ui.context.BaseUiContext;
import com.px.client.set.QuickKey;

import java.util.List;

public interface UiContext extends BaseUiContext {

	List<QuickKey> getDialogQuicks();

	boolean isCommanKeyEnable();

	void setCommanKeyEnable(boolean enable);

	void showKeyBoard(boolean loginmode);

	Runnable showWaiting(String title, String content);

	Runnable showWaiting(String title, String content, long delay);

	Runnable showWaiting(String title, String content, long delay, long time);

	void showLoginKeyBoard(boolean loginmode);
}
