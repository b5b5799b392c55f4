package com.sankuai.erp.core.parser.calculate.calculator;

/**
 * @func span标签, 用于内联样式元素
 * <p>
 * 跟div一样处理
 */
public class SpanCalculator extends DivCalculator {

    @Override
    public String calculateId() {
        return "span";
    }
}
