/*
 * Reorders a print receipt's elements so absolute-layout elements come first and all others follow
 * in their original order, dropping null elements and those without a layout.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;

import java.util.ArrayList;
import java.util.List;

public class BitmapSortPlugin implements ConverterPlugin<PrintReceiptData<PrintElement>> {
    private static final int FIRST_INDEX = 0;

    @Override
    public void apply(PrintReceiptData<PrintElement> printReceiptData, PrintReceiptParams params) {
        // Null data or a null element list throws, whereas an empty list just yields an empty
        // result.
        if (printReceiptData == null) {
            throw new NullPointerException("BitmapSortPlugin -> receiptData is null");
        }
        List<PrintElement> sourceElements = printReceiptData.getElements();
        if (sourceElements == null) {
            throw new NullPointerException("BitmapSortPlugin -> No element");
        }
        printReceiptData.setElements(this.sortElements(sourceElements));
    }

    private List<PrintElement> sortElements(List<PrintElement> sourceElements) {
        // A new list replaces the source one, so the source list itself is not reordered.
        List<PrintElement> targetElements = new ArrayList<>();
        for (PrintElement element : sourceElements) {
            if (element == null) {
                continue;
            }
            ReceiptLayout tempLayout = element.receiptLayout;
            if (tempLayout == null) {
                continue;
            }

            if (tempLayout.layoutType == LayoutType.ABSOLUTE) {
                // Inserting at index 0 reverses the absolute elements among themselves: a source
                // of A1, R1, A2 becomes A2, A1, R1.
                targetElements.add(FIRST_INDEX, element);
            } else {
                targetElements.add(element);
            }
        }
        return targetElements;
    }
}
