/*
 * Appends mFeedCount blank elements, built by ReceiptUitl.buildCalculateElement, to the end of a
 * calculated receipt and grows the receipt height by their combined height.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.utils.ReceiptUitl;

import java.util.ArrayList;
import java.util.List;

public class BuildAfterElementPlugin implements ConverterPlugin<CalculateReceiptData<CalculateElement>> {
    /**
     * 末尾增加的空行数
     */
    private int mFeedCount;

    public BuildAfterElementPlugin(int feedCount) {
        this.mFeedCount = feedCount;
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData,
                      PrintReceiptParams printReceiptParams) throws Exception {
        if (calculateReceiptData == null) {
            throw new NullPointerException("BuildAfterAddElementPlugin -> receiptData is null");
        }
        List<CalculateElement> calculateElements = calculateReceiptData.getElements();
        if (calculateElements == null) {
            throw new NullPointerException("BuildAfterAddElementPlugin -> No element");
        }
        List<CalculateElement> list = new ArrayList<>();
        int y = 0;
        // Offsets start at 0 and are added to each new element's own y. With three elements 30
        // high, the offsets are 0, 30 and 60, and y ends at 90. A count of zero or less adds
        // nothing.
        for (int i = 0; i < mFeedCount; i++) {
            CalculateElement element = ReceiptUitl.buildCalculateElement();
            list.add(element);
            element.receiptLayout.y += y;
            y += element.receiptLayout.height;
        }
        calculateElements.addAll(list);
        // A negative height counts as 0 before the feed height is added, so height -5 with 90 of
        // feed becomes 90.
        calculateReceiptData.setHeight(Math.max(calculateReceiptData.getHeight(), 0) + y); // 单据修正最大高度
    }
}
