/*
 * Base text view that reads and sets text, horizontal and vertical alignment, and font.
 */
package com.chen.iui;

import com.chen.awt.Font;

public interface ITextView extends IView {
    String getText();

    void setText(String text);

    void setHorizontalAlignment(int align);

    void setVerticalAlignment(int align);

    void setFont(Font font);

    Font getFont();

}
