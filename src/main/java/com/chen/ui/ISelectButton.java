/*
 * Selectable button contract with an id, a selected flag and a group; setId returns an IView.
 */
package com.chen.ui;

import com.chen.iui.IView;

public interface ISelectButton {

	IView getButtonView();

	int getId();

	IView setId(int id);

	boolean isSelected();

	void setSelected(boolean selected);

	void setGroup(SelectButtonGroup group);

}
