/*
 * Wraps each concrete calculator's calculateElement with shared post-processing. A null element or
 * an empty result collapses to an empty CalculateReceiptData. Otherwise the overall width and
 * height are derived from the layouts of the relatively positioned elements, which subclasses must
 * have filled in.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;

/**
 * 抽象计算器类，封装公用的
 */
public abstract class AbstractCalculator<T extends CalculateElement, S extends PrintElement> implements Calculator<T, S> {

    private static final Logger LOGGER = LoggerFactory.getLogger("AbstractCalculator");

    public abstract CalculateReceiptData<T> calculateElement(S element, PrintReceiptParams printReceiptParams);

    @Override
    public CalculateReceiptData<T> calculate(S printElement, PrintReceiptParams printReceiptParams) {
        if (printElement == null) {
            LOGGER.error("calculate() -> printElement is null");
            return new CalculateReceiptData<>();
        }

        int width = Integer.MIN_VALUE;
        // height holds the smallest x seen, not a height, and width holds the largest right edge:
        // x plus measured width plus both margins.
        int height = Integer.MAX_VALUE;

        CalculateReceiptData<T> calculateReceiptData = calculateElement(printElement, printReceiptParams);
        if (calculateReceiptData == null || CollectionsUtil.isEmpty(calculateReceiptData.getElements())) {
            return new CalculateReceiptData<>();
        }

        List<T> elements = calculateReceiptData.getElements();
        if (!CollectionsUtil.isEmpty(elements)) {
            int allReceiptHeight = 0;
            for (T element : elements) {
                ReceiptLayout receiptLayout = element.receiptLayout;
                // Absolute elements are skipped, so they add nothing to the height sum or the
                // horizontal extent.
                if (receiptLayout.layoutType != LayoutType.RELATIVE) {
                    continue;
                }
                allReceiptHeight += receiptLayout.height;

                height = Math.min(height, element.receiptLayout.x);
                width = Math.max(width, element.receiptLayout.x + element.receiptLayout.measureWidth
                        + element.receiptLayout.marginStart + element.receiptLayout.marginEnd);
            }
            // Width is the span from the leftmost x to the furthest right edge; e.g. x=10 with
            // width 100 and x=0 with width 50 and margins 5 each give 110-0=110. If no element is
            // relative, the subtraction wraps around to 1 and the height stays 0.
            calculateReceiptData.setWidth(width - height);
            calculateReceiptData.setHeight(allReceiptHeight);
        }
        return calculateReceiptData;
    }

}
