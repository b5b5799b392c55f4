/*
 * Builds the image part of a barcode element. The image parser's shared width, alignment, gray and
 * margin settings are applied first. Barcode-specific bar widths, height, caption size, code
 * margin and display flag are then read from attributes. The element's cleaned text becomes the
 * encoded content stored in url, under the element name barcode.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.utils.EscapeUtils;
import com.sankuai.erp.core.utils.StringUtil;

import org.w3c.dom.Element;

/**
 * 条形码标签
 */
public class BarcodeXmlLabelParser extends BaseImageXmlLabelParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 窄的条形码块宽度 px
     */
    private static final int DEFAULT_NARROW_WIDTH = 1;
    /**
     * 默认的宽条形码块
     */
    private static final int DEFAULT_WIDE_WIDTH = 1;
    /**
     * 默认的条形码高度 px
     */
    private static final int DEFAULT_HEIGHT = 40;
    /**
     * 默认的上下文边距
     */
    private static final int DEFAULT_CODE_MARGIN = 10;

    /**
     * 窄的条形码块属性名称
     */
    private static final String ATTR_NARROW_WIDTH = "narrowWidth";
    /**
     * 宽的条形码块配置属性名
     */
    private static final String ATTR_WIDE_WIDTH = "wideWidth";
    /**
     * 条形码块高度属性名
     */
    private static final String ATTR_HEIGHT = "height";
    /**
     * 条形码尺寸
     */
    private static final String ATTR_BARCODE_SIZE = "size";
    private static final String ATTR_DISPLAY = "display";


    public BarcodeXmlLabelParser() {
        super("barcode");
    }

    /**
     * 解析barcode标签
     */
    @Override
    public ReceiptImage parseImage(Element element, PrintReceiptParams params) {
        // Must run first because it creates the ReceiptImage; every field set below is layered on
        // top of these inherited settings.
        ReceiptImage receiptImage = super.parseImage(element, params);
        receiptImage.barcodeNarrowWidth = StringUtil.safeToInt(element.getAttribute(ATTR_NARROW_WIDTH), DEFAULT_NARROW_WIDTH);
        receiptImage.barcodeWideWidth = StringUtil.safeToInt(element.getAttribute(ATTR_WIDE_WIDTH), DEFAULT_WIDE_WIDTH);
        receiptImage.imageHeight = StringUtil.safeToInt(element.getAttribute(ATTR_HEIGHT), DEFAULT_HEIGHT);
        // Zero is passed as the fallback, so a barcode without a size attribute carries font size
        // 0.
        receiptImage.barcodeFontSize = StringUtil.safeToInt(element.getAttribute(ATTR_BARCODE_SIZE), 0);
        receiptImage.codeMargin = StringUtil.safeToInt(element.getAttribute(ATTRIBUTE_CODE_MARGIN_NAME), DEFAULT_CODE_MARGIN);
        receiptImage.displayBarcodeContent= StringUtil.safeToBoolean(element.getAttribute(ATTR_DISPLAY),false);
        // The text between the tags, not an attribute, is the barcode value:
        // <barcode>123456</barcode> gives url "123456" after clearText.
        receiptImage.url = EscapeUtils.clearText(element.getTextContent());
        return receiptImage;
    }

}
