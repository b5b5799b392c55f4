/*
 * Checkable control that joins IControl text and enabling with ISelectButton. It adds checked
 * state, a change listener, and separate icons for the normal, disabled and checked looks.
 */
package com.chen.iui;

import com.chen.iui.listener.SelectChangeListener;
import com.chen.swing.Icon;
import com.chen.ui.ISelectButton;

public interface ICheckBox extends IControl,ISelectButton {

    boolean isChecked();

    void setChecked(boolean checke);

    void setSelectChangeListener(SelectChangeListener selectChangeListener);

    SelectChangeListener getSelectChangeListener();

    void setNormalImg(Icon normalImg);

    void setDisableImg(Icon disableImg);

    void setCheckedImg(Icon checkedImg);

}
