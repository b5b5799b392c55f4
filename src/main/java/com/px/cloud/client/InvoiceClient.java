/*
 * Declares the invoice operations of the cloud client: adding invoice info, fetching an invoice
 * link, querying status and details, and cancelling an invoice. Each call takes one request object
 * and returns a matching response object. The interface fixes no call order, and SESSIONINVALID
 * and CODE are plain shared constants.
 */
package com.px.cloud.client;

import com.px.order.invoice.to.cloud.InvoiceBaseReq;
import com.px.order.invoice.to.cloud.InvoiceBaseResp;
import com.px.order.invoice.to.cloud.InvoiceCancelReq;
import com.px.order.invoice.to.cloud.InvoiceInfoResp;
import com.px.order.invoice.to.cloud.InvoiceStatusResp;
import com.px.order.invoice.to.cloud.InvoiceUpdateReq;
import com.px.order.invoice.to.cloud.InvoiceUrlReq;
import com.px.order.invoice.to.cloud.InvoiceUrlResp;

public interface InvoiceClient {
    /**
     * 会话超时通用状态码
     */
    public static final int SESSIONINVALID = 999;
    public static final String CODE = "code";

    /**
     * 新增发票信息
     */
    public InvoiceUrlResp updateInvoiceInfo(final InvoiceUpdateReq req);

    /**
     * 查询发票链接
     */
    public InvoiceUrlResp getInvoiceUrl(final InvoiceUrlReq req);

    /**
     * 查询发票状态
     */
    public InvoiceStatusResp getInvoiceStatus(final InvoiceBaseReq req);

    /**
     * 取消发票
     */
    public InvoiceBaseResp cancelInvoiceUrl(final InvoiceCancelReq req);

    /**
     * 发票信息查询
     */
    public InvoiceInfoResp InvoiceInfo(final InvoiceBaseReq req);
}
