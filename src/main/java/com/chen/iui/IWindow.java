/*
 * Adds top-level window operations to a view: opacity, alpha, bounds, visibility, a root child and
 * listening for component events.
 */
package com.chen.iui;

import com.chen.iui.listener.ComponentListener;

public interface IWindow extends IView {
    void setOpaque(boolean b);

    void addComponentListener(ComponentListener componentListener);

    void add(IView mainView);

    void setAlpha(float alpha);

    void setBounds(int x, int y, int width, int height);
    
    void setVisible(boolean b);
}
