package com.chen.iui.listener;

import com.chen.iui.IView;

/**
 * 显示，被隐藏，移动，大小变化 四个方法 <br>
 */
public class ComponentListener {
    /**
     * 帧隐藏事件
     */
    public void componentHidden(IView componentEvent) {}

    /**
     * 帧位置移动
     */
    public void componentMoved(IView componentEvent) {}

    /**
     * 帧大小变化
     */
    public void componentResized(IView componentEvent) {}

    /**
     * 帧显示事件
     */
    public void componentShown(IView componentEvent) {}
}
