/*
 * Base for grouping elements that produce neither text nor image: both parts are always null,
 * layout comes from the base class, and subclasses supply only the child elements through
 * parseChild.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptText;

import org.w3c.dom.Element;

/**
 * 分组标签
 */
public abstract class BaseGroupXmlLabelParser extends BaseXmlLabelParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseGroupXmlLabelParser(String labelName) {
        super(labelName);
    }

    @Override
    public ReceiptText parseText(Element element, PrintReceiptParams context) {
        return null;
    }

    @Override
    public ReceiptImage parseImage(Element element, PrintReceiptParams context) {
        return null;
    }
}
