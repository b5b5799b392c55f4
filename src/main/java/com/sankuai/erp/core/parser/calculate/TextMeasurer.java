/*
 * Contract for measuring a string's printed size under a given font.
 */
package com.sankuai.erp.core.parser.calculate;

import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;

public interface TextMeasurer {

    /**
     * 测量文本
     */
    public PrintMeasurementData measureText(String content, PrintFont printFont);

}
