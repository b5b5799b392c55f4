/*
 * Registers id br; its element text is emitted unchanged through appendText.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * 换行元素生成器
 *
 */
public class BrGenerator extends BaseTextGenerator{
    @Override
    public String generateId() {
        return "br";
    }

}
