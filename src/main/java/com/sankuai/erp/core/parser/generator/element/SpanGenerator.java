/*
 * Registers id span; its text and layout go straight to appendText.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * span元素
 *
 */
public class SpanGenerator extends BaseTextGenerator {
    @Override
    public String generateId() {
        return "span";
    }

}
