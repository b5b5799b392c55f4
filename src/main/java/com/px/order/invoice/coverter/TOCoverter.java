/*
 * Turns cloud invoice service responses, or local InvoiceMsgCode values, into the result objects
 * returned to callers. Each response-based converter copies the remote code and replaces the
 * message with the local table's text for that code. Goods tax entries are mapped element by
 * element, with the rate rendered as a percentage string. All methods are static and share no
 * state.
 */
package com.px.order.invoice.coverter;

import com.px.order.invoice.common.InvoiceException;
import com.px.order.invoice.common.InvoiceMsgCode;
import com.px.order.invoice.to.InvoiceBaseResult;
import com.px.order.invoice.to.InvoiceGoodTypeTO;
import com.px.order.invoice.to.InvoiceInfoResult;
import com.px.order.invoice.to.InvoiceStatusResult;
import com.px.order.invoice.to.InvoiceUrlResult;
import com.px.order.invoice.to.cloud.GoodsTaxInfo;
import com.px.order.invoice.to.cloud.InvoiceBaseResp;
import com.px.order.invoice.to.cloud.InvoiceInfoResp;
import com.px.order.invoice.to.cloud.InvoiceStatusResp;
import com.px.order.invoice.to.cloud.InvoiceUrlResp;

/**
 * 发票服务，领域内部对象及接口入参出参的转换类定义
 */
public class TOCoverter {

    /**
     * The message depends only on the response code. For example, 80002 gives the "bill does not
     * exist" text, and a code missing from the table, such as 12345, gives the POS_DEFAULT_ERROR
     * message.
     */
    private static String getMsg(InvoiceBaseResp invoiceBaseResp){
        InvoiceMsgCode invoiceMsgCode = InvoiceMsgCode.findByCode(invoiceBaseResp.getCode());
        if(invoiceMsgCode != null){
            return invoiceMsgCode.getMsg();
        }
        return InvoiceMsgCode.POS_DEFAULT_ERROR.getMsg();
    }

    public static InvoiceStatusResult covert(InvoiceStatusResp invoiceStatusResp){
        InvoiceStatusResult result = new InvoiceStatusResult();
        result.setMsg(getMsg(invoiceStatusResp));
        result.setCode(invoiceStatusResp.getCode());
        // A remote status of 0 means qualified (true); any other value means false.
        result.setInvoiceStatus(invoiceStatusResp.getStatus() == 0?true:false);
        return result;
    }

    public static InvoiceInfoResult covert(InvoiceInfoResp invoiceInfoResp,long receiveFee,long noInvoiceFee){
        InvoiceInfoResult result = new InvoiceInfoResult();
        result.setMsg(getMsg(invoiceInfoResp));
        result.setCode(invoiceInfoResp.getCode());
        result.setCompanyName(invoiceInfoResp.getCompanyName());
        // A null goods tax array makes the array converter throw NullPointerException.
        result.setInvoiceGoodTypeTOS(covert(invoiceInfoResp.getGoodsTaxInfo()));
        result.setNeedMoney(receiveFee);
        result.setReceiveMoney(noInvoiceFee);
        return result;
    }

    /**
     * The result keeps the input's length and order. A null element fails when its getters are
     * called.
     */
    public static InvoiceGoodTypeTO[] covert(GoodsTaxInfo[] invoiceGoodTypeTOS){
        InvoiceGoodTypeTO[] result = new InvoiceGoodTypeTO[invoiceGoodTypeTOS.length];
        for(int i = 0;i < result.length;i++){
            result[i] = covert(invoiceGoodTypeTOS[i]);
        }
        return result;
    }

    public static InvoiceGoodTypeTO covert(GoodsTaxInfo goodsTaxInfo){
        InvoiceGoodTypeTO result = new InvoiceGoodTypeTO();
        result.setGoodsCode(goodsTaxInfo.getGoodsCode());
        result.setGoodsName(goodsTaxInfo.getGoodsName());
        // The rate is rendered with a percent sign, so a rate of 6 becomes "6%".
        result.setRate(goodsTaxInfo.getRate() + "%");
        return result;
    }

    public static InvoiceUrlResult covert(InvoiceUrlResp invoiceUrlResp){
        InvoiceUrlResult invoiceUrlResult = new InvoiceUrlResult();
        invoiceUrlResult.setUrl(invoiceUrlResp.getUrl());
        invoiceUrlResult.setCode(invoiceUrlResp.getCode());
        invoiceUrlResult.setMsg(getMsg(invoiceUrlResp));
        return invoiceUrlResult;
    }

    public static InvoiceBaseResult covert(InvoiceBaseResp invoiceBaseResp){
        InvoiceBaseResult invoiceBaseResult = new InvoiceBaseResult();
        invoiceBaseResult.setCode(invoiceBaseResp.getCode());
        invoiceBaseResult.setMsg(getMsg(invoiceBaseResp));
        return invoiceBaseResult;
    }

    /**
     * Builds a URL result from a local code instead of a remote response, so the message is taken
     * directly from that code.
     */
    public static InvoiceUrlResult covert(InvoiceMsgCode invoiceMsgCode,String url){
        InvoiceUrlResult invoiceUrlResult = new InvoiceUrlResult();
        invoiceUrlResult.setUrl(url);
        invoiceUrlResult.setCode(invoiceMsgCode.getCode());
        invoiceUrlResult.setMsg(invoiceMsgCode.getMsg());
        return invoiceUrlResult;
    }

    /**
     * Builds a plain result from a local code; for example, SUCCESS gives code 200.
     */
    public static InvoiceBaseResult covert(InvoiceMsgCode invoiceMsgCode){
        InvoiceBaseResult result = new InvoiceBaseResult();
        result.setCode(invoiceMsgCode.getCode());
        result.setMsg(invoiceMsgCode.getMsg());
        return result;
    }

    /**
     * Writes the exception's code and message into the caller's existing result in place and
     * returns nothing; any payload on the exception is not copied.
     */
    public static void covert(InvoiceException e,InvoiceBaseResult invoiceBaseResult){
        invoiceBaseResult.setCode(e.getCode());
        invoiceBaseResult.setMsg(e.getMsg());
    }
}
