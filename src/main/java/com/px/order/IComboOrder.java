/*
 * A single order that also exposes component orders, combo info and an int VIP price.
 */
package com.px.order;

import com.px.food.IComboFood;

public interface IComboOrder extends ISingleOrder {

    ISingleOrder[] getDetails();

    IComboFood getComboInfo();

    int getRealVipPrice();

}
