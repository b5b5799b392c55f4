package com.px.order;

/**
 * A combo order whose parts are themselves single orders.
 */
public interface IComboOrder extends ISingleOrder {

    ISingleOrder[] getDetails();

}
