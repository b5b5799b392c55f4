package com.chen.iui.table;

/**
 * 表格数据的改变: 行的范围 (firstRow 为 -1 表示结构改变), 列 (-1 表示所有列) 与类型
 */
public class TableModelEvent {

    /**
     * Type codes INSERT 1, UPDATE 0, DELETE -1. HEADER_ROW and ALL_COLUMNS are both -1 but apply
     * to rows and columns.
     */
    public static final int INSERT = 1;
    public static final int UPDATE = 0;
    public static final int DELETE = -1;
    public static final int ALL_COLUMNS = -1;
    public static final int HEADER_ROW = -1;

    private final TableModel source;
    private final int firstRow;
    private final int lastRow;
    private final int column;
    private final int type;

    /**
     * 所有的行都改变了
     */
    public TableModelEvent(TableModel source) {
        // lastRow Integer.MAX_VALUE reaches the last row whatever the row count.
        this(source, 0, Integer.MAX_VALUE, ALL_COLUMNS, UPDATE);
    }

    /**
     * row 这一行改变了 (HEADER_ROW 表示结构改变)
     */
    public TableModelEvent(TableModel source, int row) {
        // firstRow equals lastRow, so one row; HEADER_ROW gives -1 to -1.
        this(source, row, row, ALL_COLUMNS, UPDATE);
    }

    public TableModelEvent(TableModel source, int firstRow, int lastRow, int column) {
        this(source, firstRow, lastRow, column, UPDATE);
    }

    public TableModelEvent(TableModel source, int firstRow, int lastRow, int column, int type) {
        this.source = source;
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.column = column;
        this.type = type;
    }

    public TableModel getSource() {
        return source;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public int getLastRow() {
        return lastRow;
    }

    public int getColumn() {
        return column;
    }

    public int getType() {
        return type;
    }
}
