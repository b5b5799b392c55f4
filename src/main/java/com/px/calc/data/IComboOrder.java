package com.px.calc.data;

/**
 * A combo line as the bill calculators see it: a food line with the combo definition and the
 * lines of the dishes inside it.
 */
public interface IComboOrder extends ISingleOrder {
    IComboFood getComboInfo();

    ISingleOrder[] getDetails();

    /**
     * An int, in fen like getRealVipPrice of the line.
     */
    void setRealVipPrice(int realVipPrice);

    boolean isPreOrdianComboOrder();
}
