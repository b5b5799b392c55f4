/*
 * Parses a qr element into an image. The element's text, cleaned with EscapeUtils, becomes the
 * code content, and the code-margin attribute sets the margin, with 4 passed as the fallback. The
 * default image width is overridden to 350.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.utils.EscapeUtils;
import com.sankuai.erp.core.utils.StringUtil;

import org.w3c.dom.Element;

/**
 * 二维码数据解析器
 */
public class QrXmlLabelParser extends BaseImageXmlLabelParser {

    /**
     * 默认二维码图片像素
     */
    private static final int DEFAULT_WIDTH = 350;
    /**
     * 默认二维码外边距
     */
    private static final int DEFAULT_CODE_MARGIN = 4;

    public QrXmlLabelParser() {
        super("qr");
    }

    @Override
    public ReceiptImage parseImage(Element labelNode, PrintReceiptParams params) {
        ReceiptImage receiptImage = super.parseImage(labelNode, params);
        // DEFAULT_CODE_MARGIN (4) is handed to safeToInt as the fallback value for code-margin.
        receiptImage.codeMargin = StringUtil.safeToInt(labelNode.getAttribute("code-margin"), DEFAULT_CODE_MARGIN);
        // Unlike img, the content comes only from the element text; any src attribute is not read.
        receiptImage.url = EscapeUtils.clearText(labelNode.getTextContent());
        return receiptImage;
    }

    @Override
    public int getDefaultImageWidth() {
        return DEFAULT_WIDTH;
    }
}
