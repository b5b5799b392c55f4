package com.chen.iui.table;

/**
 * Row and column indices are zero-based.
 */
public interface TableModel {

  /**
   * 获取表格行数
   */
  int getRowCount();

  /**
   * 获取表格列数
   */
  int getColumnCount();

  /**
   * 获取表格标题
   * 
   * @param colIndex
   *          列索引
   */
  String getColumnName(int colIndex);

  /**
   * 获取表格cell的值类型
   * 
   * @param colIndex
   *          列索引
   * @return 值类型
   */
  Class<?> getColumnClass(int colIndex);

  /**
   * 当前cell是否可以编辑
   * 
   * @param rowIndex
   *          行索引
   * @param colIndex
   *          列索引
   * @return true表示cell可以编辑
   */
  boolean isCellEditable(int rowIndex, int colIndex);

  /**
   * 获取表格cell的值
   * 
   * @param rowIndex
   *          行索引
   * @param colIndex
   *          列索引
   * @return cell的值
   */
  Object getValueAt(int rowIndex, int colIndex);

  /**
   * 设置表格cell的值
   * 
   * @param value
   *          值
   * @param rowIndex
   *          行索引
   * @param colIndex
   *          列索引
   */
  void setValueAt(Object value, int rowIndex, int colIndex);

  /**
   * 获取表格cell的double值
   * 
   * @param rowIndex
   *          行索引
   * @param colIndex
   *          列索引
   * @return cell的double值
   */
  double getDoubleValueAt(int rowIndex, int colIndex);

  /**
   * 添加TableModelListener监听器
   */
  void addTableModelListener(TableModelListener tableModelListener);

  /**
   * 移除TableModelListener监听器
   */
  void removeTableModelListener(TableModelListener tableModelListener);

}
