/*
 * Select item that exposes its current text field and a setter for its text.
 */
package com.px.ui;

import com.chen.iui.ITextField;
import com.px.view.uis.SelectItemData;

public interface IEditableSelect extends SelectItemData {

	ITextField getCurrentInput();

	void setText(String text);

}
