/*
 * Parses an img element, starting from the base image result. The URL comes from the src
 * attribute, or from the element's text when src is empty, and is cleaned with EscapeUtils. The
 * cache-id attribute becomes the mapping id.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.utils.EscapeUtils;
import com.sankuai.erp.core.utils.StringUtil;

import org.w3c.dom.Element;

/**
 * img数据解析器
 */
public class ImageXmlLabelParser extends BaseImageXmlLabelParser {

    /**
     * 映射ID
     */
    private static final String CACHE_ID = "cache-id";
    /**
     * 图片url
     */
    private static final String SRC = "src";

    public ImageXmlLabelParser() {
        super("img");
    }

    @Override
    public ReceiptImage parseImage(Element labelNode, PrintReceiptParams params) {
        ReceiptImage receiptImage = super.parseImage(labelNode, params);
        String url = labelNode.getAttribute(SRC);
        // A missing src comes back as an empty string, so a URL written as the element body is
        // used instead.
        if (StringUtil.isEmpty(url)) {
            url = labelNode.getTextContent();
        }
        // A missing cache-id gives an empty string, not null.
        receiptImage.mappingId = labelNode.getAttribute(CACHE_ID);
        receiptImage.url = EscapeUtils.clearText(url);
        return receiptImage;
    }
}
