/*
 * Registers id line; its element text and layout are passed on unchanged.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * 水平线元素生成器
 *
 */
public class LineGenerator extends BaseTextGenerator {

    @Override
    public String generateId() {
        return "line";
    }

}
