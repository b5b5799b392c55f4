/*
 * Immutable carrier of a wheel rotation count, the argument type of
 * MouseWheelListener.mouseWheelMoved.
 */
package com.chen.awt.event;

public class MouseWheelEvent
{
    private static final String TAG = "MouseWheelEvent";

    private final int wheelRotation;

    public MouseWheelEvent(int wheelRotation)
    {
        this.wheelRotation = wheelRotation;
    }

    public int getWheelRotation()
    {
        return wheelRotation;
    }
}
