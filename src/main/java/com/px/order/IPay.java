/*
 * Payment entry exposing its method object, method id and a double amount.
 */
package com.px.order;

import com.px.pay.IPayMethod;

public interface IPay {
    public IPayMethod getPm();

    public String getPayMethodId();

    public double getMoney();
}
