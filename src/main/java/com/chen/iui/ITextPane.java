/*
 * Text view that can be made editable or switched to HTML; print takes a message, a color and two
 * boolean flags.
 */
package com.chen.iui;

import com.chen.awt.Color;

public interface ITextPane extends ITextView {
    void setEditable(boolean editable);

    void setHtml();
    void setRequestFocusEnabled(boolean requestFocusEnabled);

    void print(String msg, Color color, boolean b, boolean msgIsAndCr);
}
