/*
 * Parses a divider line as text. It adds the fill character from the value attribute and an
 * internal alignment, which is centred when internal-align is missing or empty.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.utils.StringUtil;

import org.w3c.dom.Element;

/**
 * 分割线数据解析器
 */
public class LineXmlLabelParser extends BaseXmlTextLabelParser {
    /**
     * 填充字符
     */
    private static final String VALUE = "value";

    /**
     * 分割线内部对齐方式
     */
    private static final String LINE_ALIGN = "internal-align";

    public LineXmlLabelParser() {
        super("line");
    }

    @Override
    public ReceiptText parseText(Element element, PrintReceiptParams params) {
        ReceiptText receiptText = super.parseText(element, params);
        // A missing value attribute stores an empty string.
        receiptText.lineChar = element.getAttribute(VALUE);
        // getAttribute returns an empty string for a missing attribute, so a line with only a
        // value attribute takes this branch and is centred.
        if (StringUtil.isEmpty(element.getAttribute(LINE_ALIGN))) {
            //默认居中
            receiptText.internalAlign = Align.CENTER;
        } else {
            receiptText.internalAlign = Align.fromAlign(element.getAttribute(LINE_ALIGN));
        }
        return receiptText;
    }

}
