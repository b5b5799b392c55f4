/*
 * Callback that receives built content of type T and its render type.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.ReceiptRenderType;

public interface OnBuildListener<T> {

    void onBuildData(T content, ReceiptRenderType receiptRenderType) throws Exception;
}
