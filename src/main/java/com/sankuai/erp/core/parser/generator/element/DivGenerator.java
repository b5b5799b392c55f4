/*
 * Registers id div; its text goes to appendText with no extra handling.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * div生成器
 *
 */
public class DivGenerator extends BaseTextGenerator{
    @Override
    public String generateId() {
        return "div";
    }

}
