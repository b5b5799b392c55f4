/*
 * Tracks which one of the added buttons is selected and reports each newly selected button's id to
 * one listener. Once a button's group is set, its own setSelected calls back into onSelectChange,
 * which deselects the previous choice.
 */
package com.chen.ui;

import com.chen.iui.listener.SelectChangeListener;

public class SelectButtonGroup {
  private static final String TAG = "SelectButtonGroup";
  protected ISelectButton selected = null;
  private SelectChangeListener selectChangeListener;
  public SelectButtonGroup() {}

  /**
   * 添加按钮.
   * @param button button
   */
  public void addButton(ISelectButton button) {
    if (button != null) {
      // The group is cleared while the state is forced, so a SelectButton's setSelected does not
      // call back here; the first button added becomes the selection and later ones start
      // deselected.
      button.setGroup(null);
      if (selected == null) {
        button.setSelected(true);
        selected = button;
      } else {
        button.setSelected(false);
      }
      button.setGroup(this);
    }
  }

  /**
   * selectedChange.
   * @param button button.
   */
  public void onSelectChange(ISelectButton button) {
    // Deselecting the previous button calls back here too, but that call does nothing because that
    // button is no longer selected.
    if (button.isSelected() && button != selected) {
      if (selected != null) {
        selected.setSelected(false);
      }
      selected = button;

      if (selectChangeListener != null) {
        selectChangeListener.onSelectChange(0, button.getId());
      }
    }
  }

  /**
   * onCRMSelectChange.
   * @param button button
   */
  public void onCRMSelectChange(ISelectButton button) {
    // Unlike onSelectChange, the listener fires again when the already selected button is selected
    // again.
    if (button.isSelected()) {
      if (selected != null && selected != button) {
        selected.setSelected(false);
      }
      selected = button;
      if (selectChangeListener != null) {
        selectChangeListener.onSelectChange(0, button.getId());
      }
    }
  }

  /**
   * getSelectChangeListener.
   * @return selectChangeListener
   */
  public SelectChangeListener getSelectChangeListener() {
    return selectChangeListener;
  }

  public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
    this.selectChangeListener = selectChangeListener;
  }

  /**
   * reset.
   */
  public void reset() {
    // Only forgets the reference, so buttons keep their drawn state and the next addButton selects
    // its button.
    selected = null;
  }
}
