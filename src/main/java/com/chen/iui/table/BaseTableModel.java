/*
 * Keeps table rows in a list and column titles in an array, and answers cell reads with bounds
 * checks that fall back to an empty string or 0 instead of throwing. Writes go to the row objects.
 * Change notices are built as TableModelEvent objects and handed to one stored listener.
 * Subclasses fill the protected rows list directly, and changing that list notifies no one: one of
 * the fire methods must be called afterwards.
 */
package com.chen.iui.table;

import java.util.ArrayList;
import java.util.List;

public class BaseTableModel implements TableModel {
  private static final String TAG = "BaseTableModel";

  /**
   * Only one listener is held, so a later addTableModelListener call replaces the earlier one, and
   * null is ignored.
   */
  private TableModelListener tableModelListener;

  /**
   * 表格行数据
   */
  protected final List<TableRowModel> rows = new ArrayList<>(512);

  /**
   * 表格标题行
   */
  private final String[] titles;

  /**
   * 创建一个标题为指定字符串的表格
   * 
   * @param titles
   *          标题
   */
  public BaseTableModel(String[] titles) {
    this.titles = titles;
  }

  @Override
  public int getRowCount() {
    return rows.size();
  }

  @Override
  public int getColumnCount() {
    return titles.length;
  }

  @Override
  public String getColumnName(int columnIndex) {
    // No bounds check here: an index outside 0..titles.length-1 throws
    // ArrayIndexOutOfBoundsException, unlike the cell getters below.
    return titles[columnIndex];
  }

  @Override
  public Class<?> getColumnClass(int columnIndex) {
    // Every column reports String, whatever the row actually returns from getValue.
    return String.class;
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Cells are never editable through this model, yet setValueAt still writes when called
    // directly.
    return false;
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // Rows out of range and null row entries give "" instead of throwing, so with 3 rows
    // getValueAt(3, 0) returns "". The column index goes to the row unchecked.
    if (rowIndex >= 0 && rowIndex < rows.size()) {
      TableRowModel row = rows.get(rowIndex);
      if (row != null) {
        return row.getValue(columnIndex);
      }
    }
    return "";
  }

  @Override
  public void setValueAt(Object value, int rowIndex, int columnIndex) {
    // Writes to missing rows or null entries are dropped silently, and no event is fired here, so
    // the caller must fire one, such as fireTableCellUpdated.
    if (rowIndex >= 0 && rowIndex < rows.size()) {
      TableRowModel row = rows.get(rowIndex);
      if (row != null) {
        row.setValue(value, columnIndex);
      }
    }
  }

  @Override
  public void addTableModelListener(TableModelListener l) {
    if (l != null) {
      this.tableModelListener = l;
    }
  }

  @Override
  public void removeTableModelListener(TableModelListener l) {
    // Removal is by identity and only clears the listener currently held.
    if (tableModelListener == l) {
      tableModelListener = null;
    }
  }

  /**
   * 标记整个表格数据改变了
   */
  public void fireTableDataChanged() {
    fireTableChanged(new TableModelEvent(this));
  }

  /**
   * 标记整个表格的结构改变了，如列数改变
   */
  public void fireTableStructureChanged() {
    fireTableChanged(new TableModelEvent(this, -1));
  }

  /**
   * 标记表格行数据插入操作
   * 
   * @param firstRow
   *          开始插入的行索引
   * @param endRow
   *          结束插入的行索引
   */
  public void fireTableRowsInserted(int firstRow, int endRow) {
    // The three row notices differ only in the last argument: 1 here, 0 for updated and -1 for
    // deleted, each with column -1.
    fireTableChanged(new TableModelEvent(this, firstRow, endRow, -1, 1));
  }

  /**
   * 标记表格行数据修改操作
   * 
   * @param firstRow
   *          开始修改的行索引
   * @param endRow
   *          结束修改的行索引
   */
  public void fireTableRowsUpdated(int firstRow, int endRow) {
    fireTableChanged(new TableModelEvent(this, firstRow, endRow, -1, 0));
  }

  /**
   * 标记表格行数据删除操作
   * 
   * @param firstRow
   *          开始删除的行索引
   * @param endRow
   *          结束删除的行索引
   */
  public void fireTableRowsDeleted(int firstRow, int endRow) {
    fireTableChanged(new TableModelEvent(this, firstRow, endRow, -1, -1));
  }

  /**
   * 标记表格单个cell数据修改操作
   * 
   * @param row
   *          行索引
   * @param column
   *          列索引
   */
  public void fireTableCellUpdated(int row, int column) {
    fireTableChanged(new TableModelEvent(this, row, row, column));
  }

  /**
   * 表格数据已改变的通知
   * 
   * @param event
   *          TableModelEvent
   */
  public void fireTableChanged(TableModelEvent event) {
    // With no listener registered the event is simply dropped.
    if (tableModelListener != null) {
      tableModelListener.tableChanged(event);
    }
  }

  @Override
  public double getDoubleValueAt(int rowIndex, int columnIndex) {
    // Same bounds rule as getValueAt, but the fallback is 0.
    if (rowIndex >= 0 && rowIndex < rows.size()) {
      TableRowModel row = rows.get(rowIndex);
      if (row != null) {
        return row.getDoubleValue(columnIndex);
      }
    }
    return 0;
  }
}
