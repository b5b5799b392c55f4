/*
 * Relative HTTP paths of the remote electronic-invoice endpoints: the qualification check, QR URL
 * creation, seller info lookup, invoice info change and URL cancel. Only static constants are
 * declared, so @Data adds no accessors.
 */
package com.px.order.invoice.common;

import lombok.Data;

@Data
/**
 *电子发票路由地址
 */
public class InvoiceTargetPath {

    //查询开票资格
    public static final String QUERY_INVOICE_STATUS = "/api/sjst/rms/invoice/queryQualification";

    //获取开票二维码
    public static final String GET_INVOICE_URL = "/api/sjst/rms/invoice/makeInvoiceUrl";

    //查询销方信息
    public static final String QUERY_INVOICE_QUALIFICATION_INFO = "/api/sjst/rms/invoice/querySellerInfo";

    //修改发票信息
    public static final String UPDATE_INVOICE_INFO = "/api/sjst/rms/invoice/modifyInvoiceInfo";

    //取消电子发票
    public static final String CANCEL_INVOICE_URL = "/api/sjst/rms/invoice/cancelInvoiceUrl";


}
