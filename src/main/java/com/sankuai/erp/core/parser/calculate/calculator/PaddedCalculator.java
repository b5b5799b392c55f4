/*
 * Handles "padded" elements exactly as div elements, under its own id.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

/**
 * @func padded间隔
 */
@Deprecated
public class PaddedCalculator extends DivCalculator {

    @Override
    public String calculateId() {
        return "padded";
    }
}
