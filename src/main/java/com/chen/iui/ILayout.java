/*
 * Container view contract. It covers adding children with or without LayoutParams, borders and
 * bounds, and a background color or image with a drawing mode. It also holds dispatchers for key
 * and touch events and a layout listener.
 */
package com.chen.iui;

import com.chen.awt.Color;
import com.chen.iui.listener.KeyEventDispatcher;
import com.chen.iui.listener.LayoutListener;
import com.chen.iui.listener.TouchEventDispatcher;
import com.chen.ui.LayoutParams;

public interface ILayout extends IView {

    /**
     * Drawing modes for the background image, stored as a byte through getBackImageMode and
     * setBackImageMode: tiled, scaled, centered or nine-patch.
     */
    byte IMG_MODE_TILING=0;
    byte IMG_MODE_SCALE=1;
    byte IMG_MODE_CENTER=2;
    byte IMG_MODE_9PATCH=3;

    void setBorder(Painter border);

    void addBorder(Color color,int borderWidth);

    void setBounds(int x,int y,int width,int height);

    int getX(IView inputLine);

    int getY(IView inputLine);

    /**
     * Both add and addView accept a view with or without LayoutParams, and only add also accepts
     * an IViewGetter.
     */
    void add(IViewGetter viewGetter, LayoutParams layoutParams);

    void addView(IView view);

    void add(IView view);

    void addView(IView view, LayoutParams layoutParams);

    void add(IView view, LayoutParams layoutParams);

    void addNoLayoutParams(IView view, LayoutParams layoutParams);

    /**
     * The background image can be given by path or as a CImage, but only the CImage form has a
     * matching getter.
     */
    void setBackGroundImage(String path);

    void setBackGroundImage(CImage image);
    CImage getBackGroundImage();

    void setBackGroundColor(int color);
    void setKeyEventDispatcher(KeyEventDispatcher keyEventDispatcher);
    void setTouchEventDispatcher(TouchEventDispatcher touchEventDispatcher);
    void setLayoutListener(LayoutListener layoutListener);

    KeyEventDispatcher getKeyEventDispatcher();

    TouchEventDispatcher getTouchEventDispatcher();

    ILayout toJPanel();

    byte getBackImageMode();

    void setBackImageMode(byte backImageMode);

    void setBackImageRepeat(boolean backImageRepeat);

    boolean isLineLayout();

    void moveDown(IView tabLayout);

    void moveUp(IView tabLayout);

    void removeAll();
}
