/*
 * Builds the request objects sent to the cloud invoice service from a customer id, an order id and
 * a single goods line. Every request built here uses business type 22 and carries the customer id
 * as a decimal string. Create, update and refresh requests expire seven days after the current
 * time. covertOrderId derives the order id those requests carry from a bill.
 */
package com.px.order.invoice.coverter;

import com.chen.util.TimeTool;
import com.px.order.ServerOrder;
import com.px.order.invoice.to.InvoiceGoodDetailTO;
import com.px.order.invoice.to.cloud.InvoiceBaseReq;
import com.px.order.invoice.to.cloud.InvoiceCancelReq;
import com.px.order.invoice.to.cloud.InvoiceGoodsDetail;
import com.px.order.invoice.to.cloud.InvoiceUpdateReq;
import com.px.order.invoice.to.cloud.InvoiceUrlReq;

/**
 * 发票服务，领域内部对象及接口入参出参的转换类定义
 */
public class CloudCoverter {

    public static InvoiceBaseReq covert(long customerId){
        InvoiceBaseReq invoiceBaseReq = new InvoiceBaseReq();
        invoiceBaseReq.setBizCustomerId(customerId + "");
        // The base request carries only the customer and business type; it has no order ids or
        // expiry.
        invoiceBaseReq.setBizType(22);
        return invoiceBaseReq;
    }

    public static InvoiceUrlReq covert(InvoiceGoodDetailTO invoiceGoodDetailTO,String orderId,long customerId){
        InvoiceUrlReq invoiceUrlReq = new InvoiceUrlReq();
        invoiceUrlReq.setOrderIds(new String[]{orderId});
        invoiceUrlReq.setGoodsDetails(covert(invoiceGoodDetailTO));
        invoiceUrlReq.setBizCustomerId(customerId + "");
        invoiceUrlReq.setBizType(22);
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days. The product fits in int
        // before it is added to the long time.
        invoiceUrlReq.setExpectedExpirationTime(TimeTool.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
        return invoiceUrlReq;
    }

    public static InvoiceUpdateReq covertUpdateInvoice(InvoiceGoodDetailTO invoiceGoodDetailTO,String orderId,long customerId){
        InvoiceUpdateReq invoiceUpdateReq = new InvoiceUpdateReq();
        invoiceUpdateReq.setOrderIds(new String[]{orderId});
        // Same shape as the create request, sent as an update with the same seven-day expiry.
        invoiceUpdateReq.setGoodsDetails(covert(invoiceGoodDetailTO));
        invoiceUpdateReq.setBizCustomerId(customerId + "");
        invoiceUpdateReq.setBizType(22);
        invoiceUpdateReq.setExpectedExpirationTime(TimeTool.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
        return invoiceUpdateReq;
    }

    /**
     * Always yields a one-element array: line type 0, count "1", and a unit price equal to the
     * fee, so a fee of 2500 gives unitPrice 2500 and fee 2500. No unit is set.
     */
    public static InvoiceGoodsDetail[] covert(InvoiceGoodDetailTO invoiceGoodDetailTO){
        InvoiceGoodsDetail invoiceGoodsDetail = new InvoiceGoodsDetail();
        invoiceGoodsDetail.setGoodsName(invoiceGoodDetailTO.getGoodsName());
        invoiceGoodsDetail.setGoodsCode(invoiceGoodDetailTO.getGoodsCode());
        invoiceGoodsDetail.setInvoiceLineType(0);
        invoiceGoodsDetail.setCount("1");
        invoiceGoodsDetail.setUnitPrice(invoiceGoodDetailTO.getFee());
        invoiceGoodsDetail.setFee(invoiceGoodDetailTO.getFee());
        return new InvoiceGoodsDetail[]{invoiceGoodsDetail};
    }

    /**
     * The id is customerId_billId_time. When bill.isReopt() holds, the first bill time is used;
     * otherwise the finish time is used. For example, customer 1001, bill 55 and time
     * 1700000000000 give "1001_55_1700000000000".
     */
    public static String covertOrderId(long customerId, ServerOrder bill){
        long orderTime;
        if(bill.isReopt()){
            orderTime = bill.getFirstBillTime();
        }else{
            orderTime = bill.getFinishTime();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(customerId);
        sb.append("_");
        sb.append(bill.getBillId());
        sb.append("_");
        sb.append(orderTime);
        return sb.toString();
    }

    /**
     * The refresh request sets no goods details; it renews only the expiry for the given order id.
     */
    public static InvoiceUpdateReq covertRefreshUrlReq(long customerId,String orderId){
        InvoiceUpdateReq updateReq = new InvoiceUpdateReq();
        updateReq.setBizType(22);
        updateReq.setOrderIds(new String[]{orderId});
        updateReq.setBizCustomerId(customerId + "");
        updateReq.setExpectedExpirationTime(TimeTool.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
        return updateReq;
    }

    /**
     * The cancel request has no expiry, only the order id, business type and customer.
     */
    public static InvoiceCancelReq covert(long customerId,String orderId){
        InvoiceCancelReq invoiceCancelReq = new InvoiceCancelReq();
        invoiceCancelReq.setOrderIds(new String[]{orderId});
        invoiceCancelReq.setBizType(22);
        invoiceCancelReq.setBizCustomerId("" + customerId);
        return invoiceCancelReq;
    }
}
