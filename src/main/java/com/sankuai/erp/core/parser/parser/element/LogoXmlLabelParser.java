/*
 * Deprecated logo tag parser; all parsing comes from the base image parser.
 */
package com.sankuai.erp.core.parser.parser.element;

/**
 * logo数据解析器
 */
@Deprecated
public class LogoXmlLabelParser extends BaseImageXmlLabelParser {

    public LogoXmlLabelParser() {
        super("logo");
    }
}
