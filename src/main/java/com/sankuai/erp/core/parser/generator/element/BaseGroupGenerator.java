/*
 * Emits a group element's children as text. Each child that has both text and a layout goes to the
 * converter's appendText in list order. The group element itself produces no output, and children
 * missing either part are skipped.
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.utils.CollectionsUtil;

import java.util.List;

/**
 * 组, flex, 集合元素类型
 *
 */
public abstract class BaseGroupGenerator implements Generator<CalculateElement> {

    @Override
    public void generate(CalculateElement element, DataConverter dataConvertor) {
        if (element == null || dataConvertor == null) {
            return;
        }
        List<CalculateElement> childElements = element.childElements;
        if (CollectionsUtil.isEmpty(childElements)) {
            return;
        }

        for (int i = 0; i < childElements.size(); i++) {
            CalculateElement calculateElement = childElements.get(i);
            ReceiptText receiptText = calculateElement.receiptText;
            ReceiptLayout receiptLayout = calculateElement.receiptLayout;
            if (receiptLayout == null || receiptText == null) {
                continue;
            }
            // feedLine is written onto the child's own layout and comes from
            // CollectionsUtil.isLast for index i. With three children, indices 0 and 1 get false
            // and 2 gets true. If the last child is skipped, no child in this group has feedLine
            // set.
            receiptLayout.feedLine = CollectionsUtil.isLast(childElements, i);
            dataConvertor.appendText(receiptText, receiptLayout);
        }
    }

}
