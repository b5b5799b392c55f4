/*
 * Describes one table column: its title, layout weight, preferred width, minimum and maximum
 * width, left margin and an optional title listener. The convenience constructors fill unspecified
 * sizes with 0 and use a weight of 1 when none is given. newLayoutParams turns the width, weight
 * and limits into a fresh LayoutParams for a given row height. The left margin and the listener
 * are not copied into it.
 */
package com.chen.ui;

public class ColumnInfo {
    private static final String TAG = "ColumnInfo";
    private final String title;
    private int weight;
    private int width;
    private int maxWidth;
    private int minWidth;
    /**
     * Defaults to 5 until setLeftMargin changes it.
     */
    private int leftMargin = 5;
    private TableTitleListener tableTitleListener = null;

    /**
     * Values are stored as given, with no check that minWidth ≤ width ≤ maxWidth.
     */
    public ColumnInfo(String title, int weight, int width, int minWidth, int maxWidth) {
        this.title = title;
        this.weight = weight;
        this.width = width;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    public ColumnInfo(String title) {
        this(title, 1, 0, 0, 0);
    }

    public ColumnInfo(String title, int weight) {
        this(title, weight, 0, 0, 0);
    }

    public ColumnInfo(String title, int weight, int width) {
        this(title, weight, width, 0, 0);
    }

    public ColumnInfo(String title, int weight, int width, int minWidth) {
        this(title, weight, width, minWidth, 0);
    }

    /**
     * Returns this so that calls can be chained after construction.
     */
    public ColumnInfo setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        return this;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public ColumnInfo setTableTitleListener(TableTitleListener tableTitleListener) {
        this.tableTitleListener = tableTitleListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public int getWeight() {
        return weight;
    }

    public int getWidth() {
        return width;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public TableTitleListener getTableTitleListener() {
        return tableTitleListener;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * Builds a new LayoutParams on each call, so width or limit changes made afterwards do not
     * reach layouts that were already created.
     */
    public LayoutParams newLayoutParams(int height) {
        LayoutParams layoutParams = new LayoutParams(width, height).setWeight(weight);
        layoutParams.maxWidth = maxWidth;
        layoutParams.minWidth = minWidth;
        return layoutParams;
    }
}
