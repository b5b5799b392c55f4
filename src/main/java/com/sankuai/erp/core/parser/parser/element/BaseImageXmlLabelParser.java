/*
 * Shared parsing for image-like elements: parseImage creates a ReceiptImage and fills width,
 * alignment, gray conversion, threshold and outer margin from attributes. Subclasses call it first
 * and then add their own fields. Text and child parts are always null.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.utils.StringUtil;

import java.util.List;

import org.w3c.dom.Element;

/**
 * 图片标签
 */
public abstract class BaseImageXmlLabelParser extends BaseXmlLabelParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseImageXmlLabelParser(String labelName) {
        super(labelName);
    }

    public static final String THRESHOLD = "threshold";
    public static final String GRAY = "gray";
    public static final int DEFAULT_THRESHOLD = 128;

    private static final String WIDTH_TO_PX = "width-px";
    private static final String ATTRIBUTE_MARGIN_NAME = "margin-px";
    protected static final String ATTRIBUTE_CODE_MARGIN_NAME = "code-margin";

    private static final int DEFAULT_MARGIN = 0;
    private static final int DEFAULT_WIDTH = 0;

    /**
     * Serves both as the fallback width and as the "unset" marker in parseImage, so a subclass
     * overriding it changes both roles.
     */
    public int getDefaultImageWidth(){
        return DEFAULT_WIDTH;
    }

    @Override
    public ReceiptText parseText(Element element, PrintReceiptParams context) {
        return null;
    }

    @Override
    public List<PrintElement> parseChild(Element element, PrintReceiptParams context) {
        return null;
    }

    @Override
    public ReceiptImage parseImage(Element element, PrintReceiptParams context) {
        ReceiptImage receiptImage = new ReceiptImage();
        //支持宽度的两种配置
        int imgWidthToPx = StringUtil.safeToInt(element.getAttribute(WIDTH_TO_PX), getDefaultImageWidth());
        // Falls back to the width attribute when width-px is missing or equals the default. With
        // the default 0, width-px="0" also defers to width, so width="200" then gives 200.
        if(imgWidthToPx == getDefaultImageWidth()){
            imgWidthToPx = StringUtil.safeToInt(element.getAttribute(ATTRIBUTE_WIDTH_NAME),getDefaultImageWidth());
        }
        receiptImage.imageWidth =  imgWidthToPx;

        //支持居中的默认配置
        String align = element.getAttribute(ATTRIBUTE_ALIGN_NAME);
        // A missing or empty align means center here, while text elements pass the raw attribute
        // straight to Align.fromAlign.
        if (StringUtil.isEmpty(align)) {
            align = Align.CENTER.getAlign();
        }
        receiptImage.align = Align.fromAlign(align);

        receiptImage.grayType = GrayType.fromType(element.getAttribute(GRAY),
                GrayType.WEIGHT_AVE_GRAY);
        receiptImage.threshold = StringUtil.safeToInt(element.getAttribute(THRESHOLD),
                DEFAULT_THRESHOLD);
        receiptImage.margin = StringUtil.safeToInt(element.getAttribute(ATTRIBUTE_MARGIN_NAME),DEFAULT_MARGIN);
        return receiptImage;
    }
}
