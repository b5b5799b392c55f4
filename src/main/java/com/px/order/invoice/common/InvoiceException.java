/*
 * Unchecked exception that carries a numeric code, a message and an optional payload, which
 * TOCoverter copies into a result's code and msg; Lombok generates its accessors and its equality,
 * which includes the superclass.
 */
package com.px.order.invoice.common;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
/**
 * 发票服务异常
 */
public class InvoiceException extends RuntimeException{
    private int code;
    private String msg;
    private Object data;

    public InvoiceException(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public InvoiceException(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Takes both code and message from an InvoiceMsgCode constant, so the error matches the shared
     * code table.
     */
    public InvoiceException(InvoiceMsgCode code){
        this.code = code.getCode();
        this.msg = code.getMsg();
    }

    public InvoiceException(InvoiceMsgCode code,Object obj){
        this.code = code.getCode();
        this.msg = code.getMsg();
    }

}
