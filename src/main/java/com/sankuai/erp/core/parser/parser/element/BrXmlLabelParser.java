/*
 * Registers the shared text parsing under the element name br, adding no behaviour of its own.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 换行标签解析器
 */
public class BrXmlLabelParser extends BaseXmlTextLabelParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BrXmlLabelParser() {
        super("br");
    }
}
