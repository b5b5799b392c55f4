/*
 * Parses a tr row. Its children are parsed through ChildParserHelper with a static map that holds
 * only the td parser. Each resulting cell with a layout then gets a horizontal offset equal to the
 * sum of the custom widths of the cells before it.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.parser.ChildParserHelper;
import com.sankuai.erp.core.utils.CollectionsUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

/**
 * tr数据解析器
 */
public class TrXmlLabelParser extends BaseGroupXmlLabelParser {

    /**
     * 子节点解析器集合
     */
    private static final Map<String, LabelParser<PrintElement, Element>> CHILD_LABEL_PARSER_MAP = new ConcurrentHashMap<>();

    /**
     * 默认添加子节点解析器
     */
    static {
        addChildLabelParser(new TdXmlLabelParser());
    }

    /**
     * 添加子节点解析器
     *
     * @param childLabelParser 子节点解析器
     */
    private static void addChildLabelParser(LabelParser<PrintElement, Element> childLabelParser) {
        CHILD_LABEL_PARSER_MAP.put(childLabelParser.id(), childLabelParser);
    }

    public TrXmlLabelParser() {
        super("tr");
    }

    @Override
    public List<PrintElement> parseChild(Element container, PrintReceiptParams params) {
        List<PrintElement> tdList = new ChildParserHelper<PrintElement>().parseChildNodes(container, CHILD_LABEL_PARSER_MAP, params);
        // A null or empty list is returned as is, with no offsets set.
        if (CollectionsUtil.isEmpty(tdList)) {
            return tdList;
        }
        // Running total of userCustomWidth; for example, widths 10, 20 and 15 give offsets 0, 10
        // and 30.
        int xOffset = 0;
        for (PrintElement tdElement : tdList) {
            // Null cells and cells without a layout are skipped and add no width, so the next cell
            // takes their position.
            if (tdElement == null) {
                continue;
            }
            ReceiptLayout receiptLayout = tdElement.receiptLayout;
            if (receiptLayout == null) {
                continue;
            }
            //按各列宽度依次累加横向偏移
            receiptLayout.xOffset = xOffset;
            xOffset += receiptLayout.userCustomWidth;
        }
        return tdList;
    }
}
