package com.px.calc.data;

import com.px.db.Commission;
import com.px.order.FoodCommission;
import com.px.pay.ServiceCharge;

/**
 * A whole order as the bill calculators see it; money is in units of 1/10000 yuan. The setters
 * write the results of a calculation back into the order.
 */
public interface IServerOrder {
    ISingleOrder[] getFoods();

    IComboOrder[] getComboFoods();

    int getTableNum();

    Commission getCommission();

    void setCommission(FoodCommission commission);

    String getCommissionId();

    String getCommissionName();

    void setTimeDiscountMoney(long timeDiscountMoney);

    void setWipeMony(long wipeMony);

    void setWipeMethodWipe(long wipeMethodwipe);

    void setWipeMethod(int wipeMethod);

    void setServiceCharge(ServiceCharge serviceCharge);

    /**
     * The long getters are amounts in units of 1/10000 yuan.
     */
    long getMinMoney();

    boolean isOut();

    long getOutMealMoney();

    long getOutSendMoney();

    /**
     * This one is an int, not a long money amount like the getters around it.
     */
    int getPreferentialDiscount();

    boolean isPreOrdian();
}
