/*
 * Supplies text measurers to the core. Each factory builds one AndroidTextMeasurer when it is
 * constructed and returns that same object for every request, ignoring the render type.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.calculate.MeasureToolFactory;
import com.sankuai.erp.core.parser.calculate.TextMeasurer;
import com.sankuai.erp.print.image.AndroidTextMeasurer;

public class AndroidMeasureFactory implements MeasureToolFactory.ITextMeasurerFactory {
    private TextMeasurer mAndroidTextMeasurer;

    public AndroidMeasureFactory() {
        mAndroidTextMeasurer = new AndroidTextMeasurer();
    }

    @Override
    public TextMeasurer createTextMeasurer(ReceiptRenderType receiptRenderType) {
        return mAndroidTextMeasurer;
    }
}
