/*
 * Passes a single element's text and layout to the converter's appendText. It does nothing when
 * the element, converter, text or layout is null.
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.generator.DataConverter;

/**
 * 文本类型的元素生成器
 *
 */
public abstract class BaseTextGenerator implements Generator<CalculateElement> {

    @Override
    public void generate(CalculateElement element, DataConverter dataConvertor) {
        if (element == null || dataConvertor == null) {
            return;
        }

        ReceiptText receiptText = element.receiptText;
        ReceiptLayout receiptLayout = element.receiptLayout;
        if (receiptText == null || receiptLayout == null) {
            return;
        }

        dataConvertor.appendText(receiptText, receiptLayout);
    }
}
