/*
 * Receives mouse movement, both plain moves and drags with a button held.
 */
package com.chen.iui.listener;

public interface MouseMoveListener {
    /**
     * 鼠标移动
     */
    void mouseMoved(CMouseEvent mouseEvent);

    /**
     * 按住鼠标拖动
     */
    void mouseDragged(CMouseEvent mouseEvent);
}
