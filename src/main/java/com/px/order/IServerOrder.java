/*
 * Read-only view of a served order, as a set of getters with no behaviour. It covers who and where
 * (bill, member, table, parent bill, waiter), timing, the single and combo items ordered, the
 * payments made, and the money breakdown (received, due, wiped, discounted, gifted and
 * service-charged amounts).
 */
package com.px.order;

import com.px.pay.IServiceCharge;

public interface IServerOrder
{
    String getBillId();

    String getVipId();

    String getCreditId();

    String getOldTableId();

    String getTableId();

    String getParentBillId();

    String getMemo();

    String getOpenId();

    int getPeople();

    long getStartTime();

    long getOpTime();

    long getFinishTime();

    ISingleOrder[] getFoods();

    IComboOrder[] getComboFoods();

    String getDutyId();

    String getWaiterId();

    IFoodCommission getCommission();

    double getRecieveMony();

    float getRecieve();

    IPay[] getPays();

    float getMoney();

    IServiceCharge getServiceCharge();

    float getWipeMony();

    int getWipeMethod();

    float getWipeMethodwipe();

    float getDiscountMony();

    float getVipWipe();

    float getGiftMony();

    String getFreeReason();

    float getNeedMony();

    int getOption();

    float getOverFlowGroupon();

    String[] getDiscoundIds();

    long getClearTime();

    long getOrderTime();
}
