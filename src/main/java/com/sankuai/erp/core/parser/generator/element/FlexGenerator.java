/*
 * Registers id flex-layout; each child's text is emitted, with feedLine marking the last child.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * 弹性元素生成器
 *
 */
public class FlexGenerator extends BaseGroupGenerator {
    @Override
    public String generateId() {
        return "flex-layout";
    }

}
