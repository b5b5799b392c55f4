/*
 * Builds the init parameters for an ESC XML job from an init element: it reads the gray conversion
 * type and the threshold, passing weighted-average gray and 128 as fallbacks, and reports the
 * ESC_XML job type name as its id.
 */
package com.sankuai.erp.core.parser.parser.init;

import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.parser.parser.element.LabelParser;
import com.sankuai.erp.core.utils.StringUtil;

import org.w3c.dom.Element;

public class EscPrintLabelParser implements LabelParser<ReceiptInitParameter, Element> {

    @Override
    public ReceiptInitParameter parseLabel(Element initLabel, PrintReceiptParams params) {
        String grayAttr = initLabel.getAttribute("gray");
        GrayType grayType = GrayType.fromType(grayAttr, GrayType.WEIGHT_AVE_GRAY);

        // getAttribute returns an empty string rather than null for a missing attribute, and 128
        // is the default handed to safeToInt alongside it.
        int threshold = StringUtil.safeToInt(initLabel.getAttribute("threshold"), 128);
        ReceiptInitParameter receiptInitParameter = new ReceiptInitParameter();
        receiptInitParameter.setGrayType(grayType);
        receiptInitParameter.setThreshold(threshold);
        return receiptInitParameter;
    }

    @Override
    public String id() {
        return JobType.ESC_XML.name();
    }
}
