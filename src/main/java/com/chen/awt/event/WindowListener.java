package com.chen.awt.event;

/**
 * 窗口事件的监听者
 */
public interface WindowListener
{
    /**
     * This is the only callback, so implementers are told of closing and of no other window event.
     */
    void windowClosing(WindowEvent e);
}
