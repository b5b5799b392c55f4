/*
 * Deprecated padded tag parser; all parsing comes from the base text parser.
 */
package com.sankuai.erp.core.parser.parser.element;

/**
 * 交易和金额数据解析器
 */
@Deprecated
public class PaddedXmlLabelParser extends BaseXmlTextLabelParser {

    public PaddedXmlLabelParser() {
        super("padded");
    }
}
