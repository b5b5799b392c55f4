/*
 * Deprecated; id hex elements are emitted as plain text like any other text element.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * 16进制元素生成器
 *
 */
@Deprecated
public class HexGenerator extends BaseTextGenerator {

    @Override
    public String generateId() {
        return "hex";
    }

}
