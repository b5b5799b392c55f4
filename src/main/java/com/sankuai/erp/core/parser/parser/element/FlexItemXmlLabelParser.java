/*
 * Parses flex-item elements as text elements whose layout gains start and end margins. The margins
 * are given in characters and converted to pixels with the same per-character width used for
 * element widths.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.utils.StringUtil;

import org.w3c.dom.Element;

/**
 * flex-item标签解析器
 */
public class FlexItemXmlLabelParser extends BaseXmlTextLabelParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String MARGIN_START = "margin-start";
    private static final String MARGIN_END = "margin-end";


    public FlexItemXmlLabelParser() {
        super("flex-item");
    }

    /**
     * 解析出标签布局位置相关信息(额外增加了两个属性)
     *
     * @param element 标签元素
     * @param params  打印参数
     * @return 标签布局参数
     */
    @Override
    public ReceiptLayout parseLayout(Element element, PrintReceiptParams params) {
        // Keeps every base layout field, including the clamping of absolute coordinates, and only
        // adds the two margins.
        ReceiptLayout receiptLayout = super.parseLayout(element, params);
        // Margins are in characters: margin-start="2" at 12 px per character gives marginStart 24,
        // and a missing attribute gives 0.
        PrintReceiptConfig printReceiptConfig = params.getPrintReceiptConfig();
        if (receiptLayout == null) {
            receiptLayout = new ReceiptLayout();
        }
        //起始边距
        receiptLayout.marginStart = StringUtil.safeToInt(element.getAttribute(MARGIN_START), 0)
                * printReceiptConfig.getCharWidthToPx();
        //结束边距
        receiptLayout.marginEnd = StringUtil.safeToInt(element.getAttribute(MARGIN_END), 0)
                * printReceiptConfig.getCharWidthToPx();
        return receiptLayout;
    }
}
