package com.chen.iui.listener;

import com.chen.iui.IView;

/**
 * 鼠标 (或触摸) 事件: 来源的视图, 按键 (1 左键, 2 中键, 3 右键) 与位置
 */
public class CMouseEvent {

    /**
     * All fields are final; an event cannot change after it is built.
     */
    private final IView source;
    private final int button;
    private final int x;
    private final int y;

    public CMouseEvent(IView source, int button, int x, int y) {
        this.source = source;
        this.button = button;
        this.x = x;
        this.y = y;
    }

    public IView getSource() {
        return source;
    }

    public int getButton() {
        return button;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
