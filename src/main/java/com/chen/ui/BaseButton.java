/*
 * Abstract base for clickable widgets built on a frame layout from UiBuilder. The constructor
 * registers the object as the layout's mouse listener and gives the panel a hand cursor. Mouse
 * callbacks update the mouseEnter and mousePressed flags and call the onStateChange hook, so
 * subclasses can restyle. The subclass's doAction runs on a left-button press or release,
 * depending on pressAction.
 */
package com.chen.ui;

import com.chen.awt.Cursor;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.IViewGetter;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.CMouseEvent;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.MouseClickListener;

public abstract class BaseButton implements MouseClickListener, IViewGetter {
    private static final String TAG = "BaseButton";
    protected final ILayout view;
    protected boolean mouseEnter = false;
    protected boolean mousePressed = false;
    protected ClickListener clickListener;

    /**
     * The listener is registered here in the base constructor, so the layout reports mouse events
     * to this object from construction on.
     */
    protected BaseButton(UiBuilder ui) {
        this.view = ui.newFrameLayout();
        view.setMouseClickListener(this);
        // hand cursor
        view.toJPanel().setCursor(Cursor.HAND_CURSOR);
    }

    public void setOnClickListener(ClickListener l) {
        this.clickListener = l;
    }

    public IView getView() {
        return view.toJPanel();
    }

    public ILayout getLayout() {
        return view;
    }

    /**
     * Empty on purpose. In this class the action comes from onPresed/onReleased, not from the
     * click callback.
     */
    @Override
    public void onClick(CMouseEvent e) {

    }

    @Override
    public void onPresed(CMouseEvent e) {
        // Only button 1 counts, so other buttons neither change the pressed state nor trigger
        // doAction.
        if (e.getButton() == 1) {
            mousePressed = true;
            onStateChange();
            // With pressAction true, the action fires as soon as button 1 goes down. With the
            // default false, it fires on release instead.
            if (pressAction) {
                doAction();
            }
        }
    }

    @Override
    public void onReleased(CMouseEvent e) {
        if (e.getButton() == 1) {
            mousePressed = false;
            onStateChange();
            if (!pressAction) {
                doAction();
            }
        }
    }

    /**
     * Clears the pressed state without calling doAction, so a cancelled press never triggers the
     * action.
     */
    @Override
    public void onCancel(CMouseEvent e) {
        mousePressed = false;
        onStateChange();
    }

    @Override
    public void mouseEntered(CMouseEvent e) {
        mouseEnter = true;
        onStateChange();
    }

    @Override
    public void mouseExited(CMouseEvent e) {
        mouseEnter = false;
        onStateChange();
    }

    @Override
    public IView getIView() {
        return view.toJPanel();
    }

    /**
     * Hook called after every flag change. It does nothing here; subclasses override it to repaint
     * their look from mouseEnter and mousePressed.
     */
    protected void onStateChange() {
    }

    /**
     * Chooses press versus release as the trigger. It is read at event time, so changing it
     * affects the next event.
     */
    private boolean pressAction = false;

    public void setPressAction(boolean pressAction) {
        this.pressAction = pressAction;
    }

    protected abstract void doAction();
}
