/*
 * Abstract callback that subclasses implement to handle a MouseWheelEvent.
 */
package com.chen.awt.event;

public abstract class MouseWheelListener
{
    private static final String TAG = "MouseWheelListener";

    public abstract void mouseWheelMoved(MouseWheelEvent e);
}
