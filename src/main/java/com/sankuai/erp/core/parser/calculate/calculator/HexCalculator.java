/*
 * Deprecated calculator that reuses DivCalculator unchanged under the "hex" id.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

/**
 * Hex Calculator，已废弃
 */
@Deprecated
public class HexCalculator extends DivCalculator {
    @Override
    public String calculateId() {
        return "hex";
    }
}
