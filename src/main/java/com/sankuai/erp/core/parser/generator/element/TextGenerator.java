/*
 * Text element generator reusing BaseTextGenerator, identified by the id "text".
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * @Des 普通的字符
 */
public class TextGenerator extends BaseTextGenerator {

    public TextGenerator() {
    }

    @Override
    public String generateId() {
        return "text";
    }
}
