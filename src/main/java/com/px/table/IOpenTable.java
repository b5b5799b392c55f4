/*
 * Read-only view of an opened table's record: the ids and names of the people involved, plus times
 * and integer counters. OpenTable.copy builds an OpenTable from any implementation.
 */
package com.px.table;

public interface IOpenTable {
    String getId();
    String getTableId();
    String getAreaId();
    String getAreaName();
    String getCheckerId();
    String getCheckerName();
    String getOpenerId();
    String getOpenerName();
    String getReOpterId();
    String getReOpterName();
    String getWaiterId();
    String getWaiterName();
    String getBillId();
    long getStartTime();
    long getUpTime();
    long getCheckTime();
    int getDutyId();
    int getPeopleNum();
    int getState();
    int getDelState();
}
