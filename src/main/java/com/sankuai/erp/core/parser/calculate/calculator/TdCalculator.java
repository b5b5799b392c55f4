/*
 * Text calculator for "td" cells that reuses all of the base text calculation and supplies only
 * its own id and logger name.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * @func td标签
 */
public class TdCalculator extends BaseTextCalculator {

    @Override
    public Logger getLogger() {
        return LoggerFactory.getLogger("TdCalculator");
    }

    @Override
    public String calculateId() {
        return "td";
    }
}
