package com.chen.ui;

import com.chen.iui.ILayout;

public interface TableTitleListener {
  /**
   * Table Title clicked.
   * @param label label
   * @param title title
   */
  void onTitleClicked(String label, ILayout title);
}
