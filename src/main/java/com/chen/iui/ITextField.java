/*
 * Editable text control with selection and caret access, edit listeners and an input filter. It
 * also sets a placeholder color and background, a default value, allowed digits and the input
 * type; getInput exposes the underlying input object.
 */
package com.chen.iui;

import com.chen.awt.Color;
import com.chen.iui.listener.EditFilter;
import com.chen.iui.listener.EditListener;

public interface ITextField extends IControl {
    /**
     * This is the only alignment value declared here, and it equals ILabel.CENTER.
     */
    int CENTER=0;

    void setSelection(int selectionStart, int selectionEnd);

    void enableInputMethods(boolean enable);

    int getCaretPosition();

    int getSelectionEnd();

    int getSelectionStart();

    void setCaretPosition(int caretPosition);

    void addEditListener(EditListener editListener);

    void setEditable(boolean editable);

    void setEmptyColor(Color color);
    void setEmptyBackGround(boolean draw);

    EditFilter getEditFilter();

    void setEditFilter(EditFilter editFilter);

    void setDefaultValue(String defaultValue);

    String getDefaultValue();
    boolean isEnable();

    /**
     * Takes a length together with the set of allowed characters.
     */
    void setDigits(int length, char[] digits);

    void removeEditListener(EditListener editListener);

    Object getInput();

    void setInputType(int type);

    void setRawInputType(int textMultiLine);
}
