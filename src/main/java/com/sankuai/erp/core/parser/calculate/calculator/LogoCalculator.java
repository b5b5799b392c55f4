/*
 * Handles "logo" elements with the inherited image calculation.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

/**
 * @func logo图标计算器
 */
@Deprecated
public class LogoCalculator extends ImageCalculator{
    @Override
    public String calculateId() {
        return "logo";
    }


}
