/*
 * Concrete text calculator for div containers. All measuring and folding comes from the base
 * class; it only supplies the id "div" and its own named logger.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * DivCalculator
 *
 * 1.div 是文本容器，需要对里面存放的文本进行折叠处理
 * 2.计算文本的宽，高，baseline
 */

public class DivCalculator extends BaseTextCalculator {

    @Override
    public String calculateId() {
        return "div";
    }

    @Override
    public Logger getLogger() {
        return LoggerFactory.getLogger("DivCalculator");
    }
}
