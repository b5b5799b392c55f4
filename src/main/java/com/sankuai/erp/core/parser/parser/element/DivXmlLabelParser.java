/*
 * Registers the shared text parsing under the element name div, adding no behaviour of its own.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 表示文本行的解释器
 */
public class DivXmlLabelParser extends BaseXmlTextLabelParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DivXmlLabelParser() {
        super("div");
    }
}
