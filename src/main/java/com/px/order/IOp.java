/*
 * Read-only record of an operation: operator, time, memo, table, bill, id, type and action.
 */
package com.px.order;

public interface IOp {

    String getOpId();

    String getOpName();

    long getTime();

    String getMemo();

    String getTableName();

    long getId();

    String getBillId();

    int getType();

    String getAction();

}
