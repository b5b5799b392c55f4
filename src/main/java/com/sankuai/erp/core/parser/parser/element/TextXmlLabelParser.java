/*
 * Text tag parser; all parsing comes from the base text parser.
 */
package com.sankuai.erp.core.parser.parser.element;

/**
 * 文本数据解析器
 */
public class TextXmlLabelParser extends BaseXmlTextLabelParser {

    public TextXmlLabelParser() {
        super("text");
    }
}
