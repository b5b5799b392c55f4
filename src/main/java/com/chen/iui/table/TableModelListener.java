package com.chen.iui.table;

/**
 * Receives every change event fired by the model.
 */
public interface TableModelListener {
  /**
   * 表格数据改变通知
   * 
   * @param event
   *          事件
   */
  void tableChanged(TableModelEvent event);
}
