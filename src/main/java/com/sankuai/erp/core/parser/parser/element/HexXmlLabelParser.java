/*
 * Deprecated hex tag parser; all parsing comes from the base text parser.
 */
package com.sankuai.erp.core.parser.parser.element;

/**
 * 十六进制打印数据解析器
 */
@Deprecated
public class HexXmlLabelParser extends BaseXmlTextLabelParser {

    public HexXmlLabelParser() {
        super("hex");
    }
}
