package com.px.db;

/**
 * Visits stored records one by one, e.g. the orders of a time range for a sheet.
 */
public interface DataTravoler<T> {
    /**
     * Takes one record; false stops the walk.
     */
    boolean processOrder(T data);

    /**
     * Called once after the last record.
     */
    void end();
}
