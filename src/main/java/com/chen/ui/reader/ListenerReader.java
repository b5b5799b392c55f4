/*
 * Records which listener kinds an element declares, as bits in one int. processListener maps each
 * listener attribute to a bit and sets that bit when the value is exactly "true". bindListener
 * later attaches the matching listeners from UiReaderArg to the built view. reset must be called
 * between elements, because bits are only ever set here and never cleared.
 */
package com.chen.ui.reader;

import com.chen.iui.ITextField;
import com.chen.iui.IView;

public class ListenerReader {
    private int listeners;

    void reset() {
        this.listeners = 0;
    }

    void bindListener(IView view, UiReaderArg arg) {
        // Does nothing when there is no arg or no bit is set.
        if (arg != null && listeners != 0) {
            if (isClickListener()) {
                view.setOnClickListener(arg.getClickListener());
            }
            if (isMouseClickListener()) {
                view.setMouseClickListener(arg.getMouseClickListener());
            }
            if (isMouseMoveListener()) {
                view.setMouseMoveListener(arg.getMouseMoveListener());
            }
            if (isFocusListener()) {
                view.addFocusListener(arg.getFocusListener());
            }
            if (isKeyListener()) {
                view.setKeyListener(arg.getKeyListener());
            }
            // The edit listener is attached only to ITextField views; for any other view the EDIT
            // bit is ignored.
            if (isEditListener() && (view instanceof ITextField)) {
                ((ITextField) view).addEditListener(arg.getEditListener());
            }
        }
    }

    /**
     * Each flag is a distinct power of two, so flags combine with |; for example, CLICK | FOCUS is
     * 33, and isFocusListener tests 33 & 32 > 0.
     */
    public static final int CLICK = 1, MOUSE_CLICK = 2, MOUSE_MOVE = 4, KEY = 8, EDIT = 16, FOCUS = 32,MOUSE_WHEEL=64;

    boolean isClickListener() {
        return (listeners & CLICK) > 0;
    }

    boolean isMouseClickListener() {
        return (listeners & MOUSE_CLICK) > 0;
    }

    boolean isMouseMoveListener() {
        return (listeners & MOUSE_MOVE) > 0;
    }

    boolean isKeyListener() {
        return (listeners & KEY) > 0;
    }

    boolean isFocusListener() {
        return (listeners & FOCUS) > 0;
    }

    boolean isEditListener() {
        return (listeners & EDIT) > 0;
    }

    /**
     * True as soon as any bit is set, because every flag used is positive and far below the sign
     * bit.
     */
    boolean haveListener() {
        return listeners > 0;
    }

    boolean processListener(short attr, String value) {
        switch (attr) {
            case UiReader.IATTR_CLICK_LISTENER:
                processValue(value, CLICK);
                break;
            case UiReader.IATTR_MOUSE_CLICK_LISTENER:
                processValue(value, MOUSE_CLICK);
                break;
            case UiReader.IATTR_MOUSE_MOVE_LISTENER:
                processValue(value, MOUSE_MOVE);
                break;
            case UiReader.IATTR_KEY_LISTENER:
                processValue(value, KEY);
                break;
            case UiReader.IATTR_FOCUS_LISTENER:
                processValue(value, FOCUS);
                break;
            case UiReader.IATTR_EDIT_LISTENER:
                processValue(value, EDIT);
                break;
            default:
                return false;
        }
        return true;
    }

    private void processValue(String value, int bit) {
        // Any value other than "true" leaves the bits unchanged, so "false" does not clear a bit
        // set earlier; a null value throws.
        if (value.equals("true")) {
            listeners |= bit;
        }
    }
}
