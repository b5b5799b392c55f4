/*
 * Drags a frame with the mouse: a press records the pointer position, and each drag moves the
 * frame by the distance from that recorded point. regListener attaches it as both the click and
 * the move listener of a view, which both halves need.
 */
package com.chen.iui.listener;

import com.chen.iui.IFrame;
import com.chen.iui.IView;

/**
 * 拖动鼠标时随之移动窗口
 */
public class MoveFrameWithMouseListener extends BaseMouseClickListener implements MouseMoveListener {
    private static final String TAG = "MoveFrameWithMouseListener";
    private final IFrame base;
    private int lastX = -1, lastY = -1;

    public MoveFrameWithMouseListener(IFrame base) {
        this.base = base;
    }

    public void regListener(IView form) {
        form.setMouseClickListener(this);
        form.setMouseMoveListener(this);
    }

    @Override
    public void onPresed(CMouseEvent mouseEvent) {
        super.onPresed(mouseEvent);
        this.lastX = mouseEvent.getX();
        this.lastY = mouseEvent.getY();
    }

    @Override
    public void mouseDragged(CMouseEvent mouseEvent) {
        // For example, a press at (10, 5) followed by a drag event at (14, 8) gives an offset of
        // (4, 3), which is added to the frame's current location.
        int x = mouseEvent.getX(),
                y = mouseEvent.getY(),
                offsetX = x - this.lastX,
                offsetY = y - this.lastY;

        int moveX, moveY;
        moveX = base.getX() + offsetX;
        moveY = base.getY() + offsetY;

        base.setLocation(moveX, moveY);

        // The view moves with the frame, so the origin stays at the point where the press landed
        // within the view.
    }

    @Override
    public void mouseMoved(CMouseEvent mouseEvent) {}
}
