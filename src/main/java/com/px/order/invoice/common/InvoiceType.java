/*
 * Invoice kind whose integer type BOCoverter stores on InvoiceInfoBO: 0 for none, 1 for electronic
 * and 2 for paper.
 */
package com.px.order.invoice.common;

public enum  InvoiceType {

    NOINVOICETYPE(0,"无法票类型"),
    ELECTRONICINVOICE(1,"电子发票"),
    PAPERINVOICE(2,"纸质发票")
    ;
    private int type;
    private String desc;

    InvoiceType(int type,String desc){
        this.type = type;
        this.desc = desc;
    }

    public int getType(){
        return type;
    }
    public String getDesc(){
        return desc;
    }


}
