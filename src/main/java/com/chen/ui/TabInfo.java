/*
 * Pairs a tab's content view, fixed at construction, with the SelectButton shown for it in the tab
 * strip, which is set afterwards.
 */
package com.chen.ui;

import com.chen.iui.IView;

public class TabInfo {
  private static final String TAG = "TabInfo";
  private final IView view;
  private SelectButton button;

  /**
   * construct.
   * @param view view
   */
  public TabInfo(IView view) {
    this.view = view;
  }

  public IView getView() {
    return view;
  }

  public SelectButton getButton() {
    return button;
  }

  public void setButton(SelectButton button) {
    this.button = button;
  }

}
