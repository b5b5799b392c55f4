/*
 * Notified when the keyboard's visibility changes.
 */
package com.px.view.keybarrd;

public interface KeyBoardListener {

	void onKeyBoardShowChanged(boolean show);

}
