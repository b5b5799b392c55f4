/*
 * Read-only view of a pre-order: ids, table, contact, times and party size.
 */
package com.px.order;

public interface IPreOrderInfo
{
    String getCloudId();

    String getBillId();

    String getTableName();

    String getName();

    String getPhone();

    long getTime();

    long getOrderTime();

    int getPeople();
}
