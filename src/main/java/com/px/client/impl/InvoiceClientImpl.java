/*
 * Requests invoice status, invoice details, invoice links, paper-invoice flags and fee updates
 * from the server through the shared client, using the fixed code 176 and a per-method pair of
 * codes. Each public method decodes only the first reply string as base64, using the matching
 * result type's READER at the client's version. A null or empty reply gives null.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.px.client.InvoiceClient;
import com.px.order.invoice.to.InvoiceBaseResult;
import com.px.order.invoice.to.InvoiceGoodDetailTO;
import com.px.order.invoice.to.InvoiceGoodTypeTO;
import com.px.order.invoice.to.InvoiceInfoResult;
import com.px.order.invoice.to.InvoiceStatusResult;
import com.px.order.invoice.to.InvoiceUrlResult;

public class InvoiceClientImpl extends AdaptClient implements InvoiceClient {

    public InvoiceClientImpl(Client client) {
        super(client);
    }

    @Override
    public InvoiceStatusResult getInvoiceStatus() {
        String[] result = client.list(12, 176, 11);
        if (result == null || result.length <= 0)
            return null;
        return InvoiceStatusResult.READER.readBase64(result[0], client.getVersion());
    }

    /**
     * Builds a status result in memory with status true and code 200, without any server call.
     */
    private InvoiceStatusResult mockStatusResult() {
        InvoiceStatusResult result = new InvoiceStatusResult();
        result.setInvoiceStatus(true);
        result.setCode(200);
        return result;
    }

    @Override
    public InvoiceInfoResult getInvoiceInfo(String orderId) {
        String[] result = client.list(14, 176, 13, orderId);
        if (result == null || result.length <= 0)
            return null;
        return InvoiceInfoResult.READER.readBase64(result[0], client.getVersion());
    }

    /**
     * Builds an InvoiceInfoResult in memory with code 200, one goods type and amounts held as
     * plain long values such as 20000 and 18000, without any server call.
     */
    private InvoiceInfoResult mockInvoiceInfo() {
        InvoiceInfoResult result = new InvoiceInfoResult();
        result.setCode(200);
        result.setCompanyName("test 门店");
        result.setNeedMoney(20000L);
        result.setReceiveMoney(18000L);
        InvoiceGoodTypeTO[] invoiceGoodTypeTOS = new InvoiceGoodTypeTO[1];
        InvoiceGoodTypeTO goodTypeTO = new InvoiceGoodTypeTO();
        goodTypeTO.setGoodsCode("123456");
        goodTypeTO.setGoodsName("test 商品");
        goodTypeTO.setInvoiceMoney(10000L);
        goodTypeTO.setRate("2");
        invoiceGoodTypeTOS[0] = goodTypeTO;
        result.setInvoiceGoodTypeTOS(invoiceGoodTypeTOS);
        return result;
    }

    @Override
    public InvoiceUrlResult getInvoiceCode(InvoiceGoodDetailTO detailTO) {
        // The detail object is encoded with toBase64() and no version argument, while the reply is
        // still decoded at the client's version.
        String[] result = client.list(16, 176, 15, detailTO.toBase64());
        if (result == null || result.length <= 0)
            return null;
        return InvoiceUrlResult.READER.readBase64(result[0], client.getVersion());
    }



    @Override
    public InvoiceUrlResult refreshInvoiceUrl(String orderId) {
        String[] result = client.list(18, 176, 17, orderId);
        if (result == null || result.length <= 0)
            return null;
        return InvoiceUrlResult.READER.readBase64(result[0], client.getVersion());
    }

    @Override
    public InvoiceBaseResult paperInvoice(String orderId, boolean needPaper) {
        // needPaper is sent as a boolean argument. The reader's result is cast to
        // InvoiceBaseResult before it is returned.
        String[] result = client.list(20, 176, 19, orderId, needPaper);
        if (result == null || result.length <= 0)
            return null;
        return (InvoiceBaseResult) InvoiceBaseResult.READER.readBase64(result[0], client.getVersion());
    }

    @Override
    public InvoiceBaseResult invoiceUpdateFee(InvoiceGoodDetailTO detailTO) {
        // Encodes the fee details like getInvoiceCode but decodes the reply as an
        // InvoiceBaseResult.
        String[] result = client.list(22, 176, 21, detailTO.toBase64());
        if (result == null || result.length <= 0)
            return null;
        return (InvoiceBaseResult) InvoiceBaseResult.READER.readBase64(result[0], client.getVersion());
    }
}
