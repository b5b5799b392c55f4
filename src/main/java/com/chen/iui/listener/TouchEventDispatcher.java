/*
 * Hands an Android MotionEvent to an object, which reports a boolean result.
 */
package com.chen.iui.listener;

import android.view.MotionEvent;

public interface TouchEventDispatcher
{
  public abstract boolean dispatchTouchEvent(MotionEvent event);
}
