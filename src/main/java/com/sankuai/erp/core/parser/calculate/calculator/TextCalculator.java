/*
 * Handles "text" elements with the div calculation, under its own id.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

/**
 * func <br> 文本Calculate：解析文本节点的元素大小用的
 */
public class TextCalculator extends DivCalculator {

    @Override
    public String calculateId() {
        return "text";
    }
}
