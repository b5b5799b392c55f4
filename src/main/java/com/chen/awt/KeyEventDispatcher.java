/*
 * Abstract hook that takes a KeyEvent and returns a boolean outcome.
 */
package com.chen.awt;

import com.chen.awt.event.KeyEvent;

public abstract class KeyEventDispatcher
{
    public abstract boolean dispatchKeyEvent(KeyEvent keyEvent);
}
