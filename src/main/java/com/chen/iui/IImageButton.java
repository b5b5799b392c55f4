/*
 * Button drawn from CImage icons, with one icon each for the normal, hovered, pressed, disabled
 * and disabled-pressed states. It also has a click listener and an enable flag.
 */
package com.chen.iui;

import com.chen.iui.listener.ClickListener;
import com.chen.ui.ImageButton;

public interface IImageButton extends IViewGetter {

    /**
     * Returns the concrete ImageButton, so calls can be chained on it.
     */
    ImageButton setActionCommand(int actionCommand);

    void setOnClickListener(ClickListener l);

    CImage getNormalIcon();

    CImage getHoverdIcon();

    CImage getDisableIcon();

    CImage getPressedIcon();

    CImage getDisablePressedIcon();

    void setDisablePressedIcon(CImage disablePressedIcon);

    boolean isEnable();

    void setEnable(boolean enable);

    void setNormalIcon(CImage normalIcon);

    void setHoverdIcon(CImage hoverdIcon);

    void setDisableIcon(CImage disableIcon);

    void setPressedIcon(CImage pressedIcon);

    /**
     * The arguments run normal, disable, pressed, hovered, which is not the order of the
     * single-icon getters; the disabled-pressed icon is not set by this call.
     */
    void setIcons(CImage normalIcon,CImage disableIcon ,CImage pressedIcon ,CImage hoverdIcon);

    void setPressAction(boolean showPressAction);

    IView getView();

    void setId(int id);

    void add(IView view);

    void setVisibility(int visibility);
}
