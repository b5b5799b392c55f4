/*
 * Declares only getters for a duty record's ids, names, memo, three money amounts, time range and
 * detail info.
 */
package com.px.duty;

public interface IDuty {
    String getId();

    String getUserId();

    String getName();

    String getToName();

    String getMemo();

    double getNeedMoney();

    double getRealMoney();

    double getImprestMoney();

    long getStartTime();

    long getEndTime();

    IDutyInfo getDutyInfo();
}
