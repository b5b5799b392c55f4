/*
 * Text label with an icon, a tooltip, opacity, a fixed width and an input filter.
 */
package com.chen.iui;

import com.chen.iui.listener.EditFilter;
import com.chen.swing.Icon;

public interface ILabel extends ITextView {

    /**
     * Position values; CENTER has the same value, 0, as ITextField.CENTER.
     */
    int CENTER=0;
    int TOP=1;
    int LEFT=2;
    int BOTTOM=3;
    int RIGHT=4;

    void setEditFilter(EditFilter filter);

    void setOpaque(boolean isOpaque);

    Icon getIcon();

    void setIcon(Icon icon);

    void setToolTipText(String text);

    void setLabelWidth(int width);

}
