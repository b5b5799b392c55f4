/*
 * Hands an Android KeyEvent to an object, which reports a boolean result.
 */
package com.chen.iui.listener;

import android.view.KeyEvent;

public interface KeyEventDispatcher
{
  public abstract boolean dispatchKeyEvent(KeyEvent keyEvent);
}
