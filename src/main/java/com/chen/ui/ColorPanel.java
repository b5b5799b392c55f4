/*
 * A button whose background and label colors follow normal, hovered and pressed colors. Each color
 * setter stores its value and calls onStateChange to reapply it. Clicks reach the ClickListener
 * through onClick, which drops repeats within 500 ms and does nothing while disabled. The press
 * and release overrides paint the pressed and normal colors directly and skip the base class's
 * flag handling. Hover callbacks are empty, so hover colors are applied only when onStateChange
 * runs.
 */
package com.chen.ui;

import android.view.Gravity;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.ILabel;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.CMouseEvent;
import com.chen.iui.listener.ClickListener;
import com.chen.util.Log;
import com.chen.util.TimeTool;

public class ColorPanel extends BaseButton {
    private static final String TAG = "ColorPanel";
    private final ILabel label;
    /**
     * Time of the last accepted click, shared by doAction and onClick. A click through either path
     * within 500 ms of it is dropped.
     */
    private long clickTimeStamp = 0;
    private boolean enable = true;
    private static final Color DISABLE_COLOR = new Color(0xFF7F7E8A);

    /**
     * A null hover color means fall back to normal. A null pressed color means the pressed state
     * shows the hover or normal color.
     */
    private Color normal;
    private Color hoverd;
    private Color pressed;

    private Color textNormal;
    private Color textHoverd;
    private Color textPressed;

    private Color currentColor;
    private Color currentTextColor;

    public ColorPanel(UiBuilder ui, String str, Font font, Color normal, Color pressed, Color textNormal, Color textPressed) {
        super(ui);
        this.normal = normal;
        this.hoverd = null;
        this.pressed = pressed;
        this.textNormal = textNormal;
        this.textHoverd = null;
        this.textPressed = textPressed;

        this.label = ui.newLabel(str, font);
        view.add(label, new LayoutParams(Gravity.CENTER));
        setViewBackGroundColor(normal);
        setLabelForeGround(textNormal);
    }

    /**
     * Background and text are chosen separately. Pressed wins, then hover if mouseEnter and a
     * hover color is set, then normal. For example, pressed with pressed null and textPressed set
     * gives the normal background with pressed text.
     */
    protected void onStateChange() {
        Color c = null;
        Color tc = null;
        if (mousePressed) {
            c = pressed;
            tc = textPressed;
        }
        if (c == null) {
            if (mouseEnter && hoverd != null) {
                c = hoverd;
            }
            else {
                c = normal;
            }
        }
        if (tc == null) {
            if (mouseEnter && textHoverd != null) {
                tc = textHoverd;
            }
            else {
                tc = textNormal;
            }
        }
        setViewBackGroundColor(c);
        setLabelForeGround(tc);
    }

    public void setText(String str) {
        label.setText(str);
    }

    public Color getNormal() {
        return normal;
    }

    public void setNormal(Color normal) {
        this.normal = normal;
        onStateChange();
    }

    public Color getPressed() {
        return pressed;
    }

    public void setPressed(Color pressed) {
        this.pressed = pressed;
        onStateChange();
    }

    public Color getTextNormal() {
        return textNormal;
    }

    public void setTextNormal(Color textNormal) {
        this.textNormal = textNormal;
        onStateChange();
    }

    public Color getTextPressed() {
        return textPressed;
    }

    public void setTextPressed(Color textPressed) {
        this.textPressed = textPressed;
        onStateChange();
    }

    public Color getHoverd() {
        return hoverd;
    }

    public void setHoverd(Color hoverd) {
        this.hoverd = hoverd;
        onStateChange();
    }

    public Color getTextHoverd() {
        return textHoverd;
    }

    public void setTextHoverd(Color textHoverd) {
        this.textHoverd = textHoverd;
        onStateChange();
    }

    /**
     * Compares by reference and skips repeated writes of the same object. A null color is recorded
     * as current but leaves the view as it was. Only colors set through this method are tracked;
     * onPresed, onReleased and setEnable write the view directly.
     */
    private void setViewBackGroundColor(Color color) {
        if (color != currentColor) {
            currentColor = color;
            if (currentColor != null) {
                view.setBackGroundColor(currentColor.getRGB());
            }
        }
    }

    private void setLabelForeGround(Color color) {
        if (color != currentTextColor) {
            currentTextColor = color;
            if (currentTextColor != null) {
                label.setForeGround(currentTextColor);
            }
        }
    }

    public IView setId(int id) {
        view.setId(id);
        return getIView();
    }

    /**
     * Same 500 ms filter as onClick, but it does not check enable.
     */
    @Override
    protected void doAction() {
        ClickListener cl = clickListener;
        if (cl != null) {
            long now = TimeTool.currentTimeMillis();
            // The check and the update of clickTimeStamp happen under one lock, so only one of two
            // concurrent clicks can pass. For example, with the last accepted click at 1000, a
            // click at 1300 has span 300 and is dropped. A click at 1600 is accepted and moves the
            // stamp to 1600. Dropped clicks do not move it.
            synchronized (this) {
                // 防连续快速点击
                long span = now - clickTimeStamp;
                if (span < 500) {
                    return;
                }
                clickTimeStamp = now;
            }
            Log.d(TAG, "点击 " + label.getText());
            cl.onClick(view);
        }
    }

    @Override
    public void onClick(CMouseEvent e) {
        if (enable) {
            ClickListener cl = clickListener;
            if (cl != null) {
                long now = TimeTool.currentTimeMillis();
                synchronized (this) {
                    // 防连续快速点击
                    long span = now - clickTimeStamp;
                    if (span < 500) {
                        return;
                    }
                    clickTimeStamp = now;
                }
                Log.d(TAG, "点击 " + label.getText());
                cl.onClick(view);
            }
        }
    }

    @Override
    public void mouseEntered(CMouseEvent e) {
    }

    @Override
    public void mouseExited(CMouseEvent e) {
    }

    /**
     * Paints the pressed colors directly and leaves mousePressed untouched. Each color is applied
     * only if it is set.
     */
    @Override
    public void onPresed(CMouseEvent e) {
        if (enable && e.getButton() == 1) {
            if (pressed != null) {
                view.setBackGroundColor(pressed.getRGB());
            }
            if (textPressed != null) {
                label.setForeground(textPressed);
            }
        }
    }

    /**
     * Restores the normal colors, not the hover colors, and does so only if the matching pressed
     * color exists.
     */
    @Override
    public void onReleased(CMouseEvent e) {
        if (enable && e.getButton() == 1) {
            if (pressed != null) {
                view.setBackGroundColor(normal.getRGB());
            }
            if (textPressed != null) {
                label.setForeground(textNormal);
            }
        }
    }

    public void setFont(Font font) {
        label.setFont(font);
    }

    public Font getFont() {
        return label.getFont();
    }

    public ILabel getLabel() {
        return label;
    }

    /**
     * A disabled panel gets the grey DISABLE_COLOR background, but its label color is unchanged.
     * Re-enabling restores the normal background.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        // hand cursor when enabled, default cursor otherwise
        view.setCursor(enable ? 12 : 0);
        view.setBackGroundColor((enable ? normal : DISABLE_COLOR).getRGB());
    }

    public boolean getEnable() {
        return enable;
    }
}
