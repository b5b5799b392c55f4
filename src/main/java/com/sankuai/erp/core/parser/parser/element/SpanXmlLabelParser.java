/*
 * Span tag parser; all parsing comes from the base text parser.
 */
package com.sankuai.erp.core.parser.parser.element;

/**
 * span文本数据解析器
 */
public class SpanXmlLabelParser extends BaseXmlTextLabelParser {

    public SpanXmlLabelParser() {
        super("span");
    }
}
