package com.px.client;

/**
 * A food as a food search of the POS returns it: the strings the POS sent, and on the web-order
 * search also its spicy level and recommend mark.
 */
public class ClientFood {
    public String id;
    public String name;
    public String code;
    public String unit;
    /**
     * Prices are the strings as received, not parsed numbers. spicy and recommend stay 0 unless
     * the web-order search fills them.
     */
    public String price;
    public String vipPrice;
    public String type;
    public String style;
    public int spicy;
    public int recommend;
}
