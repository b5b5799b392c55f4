/*
 * Receives receipt images and text with their layouts once init sets the page size, then yields a
 * T from toData before destroy.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;

public interface DataConverter<T> {
    void init(ReceiptInitParameter parameter, int width, int height);

    void appendBitmap(ReceiptImage receiptImage, ReceiptLayout receiptLayout);

    void appendText(ReceiptText receiptText, ReceiptLayout receiptLayout);

    void destroy();

    T toData();
}
