/*
 * Declares invoice operations: requesting a code from goods details, querying info, refreshing the
 * URL, setting paper mode by invoice id, updating fees from goods details, and a status query
 * taking no arguments.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.order.invoice.to.InvoiceBaseResult;
import com.px.order.invoice.to.InvoiceGoodDetailTO;
import com.px.order.invoice.to.InvoiceInfoResult;
import com.px.order.invoice.to.InvoiceStatusResult;
import com.px.order.invoice.to.InvoiceUrlResult;

public interface InvoiceClient extends BaseClient {

    InvoiceUrlResult getInvoiceCode(InvoiceGoodDetailTO goodDetail);

    InvoiceInfoResult getInvoiceInfo(String invoiceId);

    InvoiceUrlResult refreshInvoiceUrl(String invoiceId);

    InvoiceStatusResult getInvoiceStatus();

    InvoiceBaseResult paperInvoice(String invoiceId, boolean isPaper);

    InvoiceBaseResult invoiceUpdateFee(InvoiceGoodDetailTO detailTO);
}
