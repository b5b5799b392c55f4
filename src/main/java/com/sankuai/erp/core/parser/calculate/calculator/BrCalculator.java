/*
 * Handles br text exactly like div, labelling its elements with the id "br".
 */
package com.sankuai.erp.core.parser.calculate.calculator;

/**
 * @Description: Br 文本解析Calculator
 */

public class BrCalculator extends DivCalculator {

    @Override
    public String calculateId() {
        return "br";
    }
}
