/*
 * Concrete text calculator for flex items. It shares the base class's measuring and folding and
 * supplies the id "flex-item" and its own named logger.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * FlexItemCalculator
 */

public class FlexItemCalculator extends BaseTextCalculator {
    @Override
    public Logger getLogger() {
        return LoggerFactory.getLogger("FlexItemCalculator");
    }

    @Override
    public String calculateId() {
        return "flex-item";
    }
}
