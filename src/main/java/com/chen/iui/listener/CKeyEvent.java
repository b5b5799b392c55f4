package com.chen.iui.listener;

import com.chen.awt.event.KeyEvent;

/**
 * 框架的按键事件 (见 CKeyListener)
 */
public class CKeyEvent extends KeyEvent {

    /**
     * Every argument goes to KeyEvent unchanged.
     */
    public CKeyEvent(int id, long when, int modifiers, int keyCode, int repeatCount) {
        super(id, when, modifiers, keyCode, repeatCount);
    }
}
