package com.chen.iui.table;

/**
 * One table row; each column index maps to a single value.
 */
public interface TableRowModel {
  /**
   * 获取指定列索引的值
   * 
   * @param colIndex
   *          列索引
   */
  Object getValue(int colIndex);

  /**
   * 设置指定列索引的值
   * 
   * @param value
   *          值
   * @param colIndex
   *          列索引
   */
  void setValue(Object value, int colIndex);

  /**
   * 获取指定列索引的double值
   * 
   * @param colIndex
   *          列索引
   */
  double getDoubleValue(int colIndex);
}
