/*
 * Splits a calculated receipt into bitmap chunks until nothing remains: apply measures the height
 * to render, hands it to the inherited convertBitmapData, then measures again on what is left. The
 * measuring helper takes the larger of the model height and the lowest bottom of non-relative
 * elements, capped at the maximum split height passed to the constructor.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.parser.generator.DataGeneratorController;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;

public class BitmapRemainSpiltPlugin<T, S extends DataConverter<T>> extends BitmapSplitPlugin<T, S> {

    private static final Logger LOGGER = LoggerFactory.getLogger("BitmapRemainSpiltPlugin");

    public BitmapRemainSpiltPlugin(int bitmapMaxSplitHeight,
                                   DataGeneratorController<CalculateElement, T, S> controller,
                                   S dataConverter, OnBuildListener<T> onBuildListener) {
        super(bitmapMaxSplitHeight, controller, dataConverter, onBuildListener);
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams params) throws Exception {
        if (calculateReceiptData == null) {
            LOGGER.error("apply() -> calculateReceiptData is null");
            return;
        }
        List<CalculateElement> calculateElements = calculateReceiptData.getElements();
        if (CollectionsUtil.isEmpty(calculateElements)) {
            LOGGER.error("apply() -> calculateElements is empty");
            return;
        }

        // The loop ends only when the measured height drops to 0 or the element list is empty, so
        // each convertBitmapData pass has to shrink the remaining data for it to stop.
        int maxElementBottom = this.calculateAbsoluteHeight(calculateReceiptData);
        while (maxElementBottom > 0) {
            if (calculateElements.isEmpty()) {
                // With no elements left, the remaining height is reset to 0 before leaving.
                calculateReceiptData.setHeight(0);
                break;
            }
            this.convertBitmapData(calculateReceiptData, params, calculateElements, maxElementBottom);
            maxElementBottom = this.calculateAbsoluteHeight(calculateReceiptData);
        }
    }

    private int calculateAbsoluteHeight(CalculateReceiptData<CalculateElement> calculateReceiptData) {
        List<CalculateElement> calculateElements = calculateReceiptData.getElements();
        if (calculateElements == null || calculateElements.isEmpty()) {
            return 0;
        }
        int modelHeight = calculateReceiptData.getHeight();
        // If every element is null, has no layout or is relative, maxBottom stays at MIN_VALUE and
        // the result falls back to the model height.
        int maxBottom = Integer.MIN_VALUE;
        for (CalculateElement calculateElement : calculateElements) {
            if (calculateElement == null) {
                continue;
            }
            ReceiptLayout tempLayout = calculateElement.receiptLayout;
            if (tempLayout == null || tempLayout.layoutType == LayoutType.RELATIVE) {
                continue;
            }
            maxBottom = Math.max(maxBottom, tempLayout.y + tempLayout.height);
        }

        // For example, a model height of 200, a deepest element bottom of 350 and a split limit of
        // 300 give min(max(200, 350), 300) = 300.
        return Math.min(Math.max(modelHeight, maxBottom), mBitmapMaxSplitHeight);
    }
}
