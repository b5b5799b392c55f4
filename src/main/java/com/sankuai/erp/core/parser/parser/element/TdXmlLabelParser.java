/*
 * Parses a td cell as text and adds its table cell type to the layout returned by the base text
 * parser.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.TableType;

import org.w3c.dom.Element;

/**
 * td数据解析器
 */
public class TdXmlLabelParser extends BaseXmlTextLabelParser {

    private static final String MODE = "mode";

    public TdXmlLabelParser() {
        super("td");
    }

    @Override
    public ReceiptLayout parseLayout(Element element, PrintReceiptParams params) {
        ReceiptLayout receiptLayout = super.parseLayout(element, params);
        // A missing mode attribute passes an empty string to formType.
        receiptLayout.tdType = TableType.formType(element.getAttribute(MODE));
        return receiptLayout;
    }
}
