/*
 * Builds InvoiceInfoBO business objects from a create or update request sent to the cloud invoice
 * service, together with its URL response. Each one copies the returned QR URL, the requested
 * expiry, the goods lines and the invoice type. Goods lines are copied element by element from the
 * request's InvoiceGoodsDetail array into InvoiceGoodDetailBO objects. All methods are static and
 * share no state.
 */
package com.px.order.invoice.coverter;

import com.px.order.invoice.bo.InvoiceGoodDetailBO;
import com.px.order.invoice.bo.InvoiceInfoBO;
import com.px.order.invoice.common.InvoiceType;
import com.px.order.invoice.to.cloud.InvoiceGoodsDetail;
import com.px.order.invoice.to.cloud.InvoiceUpdateReq;
import com.px.order.invoice.to.cloud.InvoiceUrlReq;
import com.px.order.invoice.to.cloud.InvoiceUrlResp;

/**
 * 发票服务，领域内部对象及接口入参出参的转换类定义
 */
public class BOCoverter {

    /**
     * InvoiceUrlReq->InvoiceInfoBO
     */
    public static InvoiceInfoBO covert(InvoiceUrlReq invoiceUrlReq,InvoiceUrlResp invoiceUrlResp, InvoiceType invoiceType){
        InvoiceInfoBO invoiceInfoBO = new InvoiceInfoBO();
        invoiceInfoBO.setCodeUrl(invoiceUrlResp.getUrl());
        invoiceInfoBO.setExpectedExpirationTime(invoiceUrlReq.getExpectedExpirationTime());
        invoiceInfoBO.setInvoiceGoodDetails(covert(invoiceUrlReq.getGoodsDetails()));
        invoiceInfoBO.setInvoiceType(invoiceType.getType());
        // Only the first order id is kept. A null or empty array leaves the order id unset instead
        // of failing.
        if(invoiceUrlReq.getOrderIds() != null && invoiceUrlReq.getOrderIds().length >= 1){
            invoiceInfoBO.setInvoiceOrderId(invoiceUrlReq.getOrderIds()[0]);
        }
        return invoiceInfoBO;
    }

    /**
     * Same mapping as the create variant, but it reads from an update request. The setters are
     * independent, so their order does not matter.
     */
    public static InvoiceInfoBO covert(InvoiceUpdateReq invoiceUpdateReq,InvoiceUrlResp invoiceUrlResp, InvoiceType invoiceType){
        InvoiceInfoBO invoiceInfoBO = new InvoiceInfoBO();
        if(invoiceUpdateReq.getOrderIds() != null && invoiceUpdateReq.getOrderIds().length >= 1){
            invoiceInfoBO.setInvoiceOrderId(invoiceUpdateReq.getOrderIds()[0]);
        }
        invoiceInfoBO.setCodeUrl(invoiceUrlResp.getUrl());
        invoiceInfoBO.setExpectedExpirationTime(invoiceUpdateReq.getExpectedExpirationTime());
        invoiceInfoBO.setInvoiceGoodDetails(covert(invoiceUpdateReq.getGoodsDetails()));
        invoiceInfoBO.setInvoiceType(invoiceType.getType());
        return invoiceInfoBO;
    }

    /**
     * InvoiceGoodsDetail[]->InvoiceGoodDetailBO[]
     */
    public static InvoiceGoodDetailBO[] covert(InvoiceGoodsDetail[] invoiceGoodsDetails){
        // The output keeps the length and order of the input. A null array throws
        // NullPointerException when its length is read, and a null element fails inside the
        // single-item converter when its getters are called.
        InvoiceGoodDetailBO[] invoiceGoods = new InvoiceGoodDetailBO[invoiceGoodsDetails.length];
        for(int i = 0;i < invoiceGoodsDetails.length; i++){
            invoiceGoods[i] = covert(invoiceGoodsDetails[i]);
        }
        return invoiceGoods;
    }

    /**
     * InvoiceGoodsDetail->InvoiceGoodDetailBO
     */
    public static InvoiceGoodDetailBO covert(InvoiceGoodsDetail invoiceGoodsDetail){
        // Copies name, code, line type, count, unit, unit price and fee field by field, passing
        // each value through unchanged.
        InvoiceGoodDetailBO invoiceGoodDetailBO = new InvoiceGoodDetailBO();
        invoiceGoodDetailBO.setGoodsName(invoiceGoodsDetail.getGoodsName());
        invoiceGoodDetailBO.setGoodsCode(invoiceGoodsDetail.getGoodsCode());
        invoiceGoodDetailBO.setInvoiceLineType(invoiceGoodsDetail.getInvoiceLineType());
        invoiceGoodDetailBO.setCount(invoiceGoodsDetail.getCount());
        invoiceGoodDetailBO.setUnit(invoiceGoodsDetail.getUnit());
        invoiceGoodDetailBO.setUnitPrice(invoiceGoodsDetail.getUnitPrice());
        invoiceGoodDetailBO.setFee(invoiceGoodsDetail.getFee());
        return invoiceGoodDetailBO;
    }

}
