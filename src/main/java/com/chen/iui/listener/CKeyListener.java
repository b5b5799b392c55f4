/*
 * Receives typed, pressed and released key events from a view.
 */
package com.chen.iui.listener;

public interface CKeyListener {
    void keyTyped(CKeyEvent keyEvent);

    void keyPressed(CKeyEvent keyEvent);

    void keyReleased(CKeyEvent keyEvent);
}
