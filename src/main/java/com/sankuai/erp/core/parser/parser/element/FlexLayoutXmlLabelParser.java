/*
 * Parses a flex-layout element into a layout plus child elements. The layout is the base group
 * result, or a new one if that is null, with wrap and justify-content settings read from
 * attributes. Children are sent through ChildParserHelper with a static map keyed by parser id.
 * The static block fills that map once, at class load, with the flex-item parser.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.FlexAlignType;
import com.sankuai.erp.core.bean.FlexWrapType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.parser.ChildParserHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

/**
 * flex-layout节点解析器
 */
public class FlexLayoutXmlLabelParser extends BaseGroupXmlLabelParser {

    /**
     * flex-wrap选项类型
     */
    private static final String FLEX_WRAP = "flex-wrap";

    /**
     * flex-align对齐方式
     */
    private static final String JUSTIFY_CONTENT = "justify-content";

    /**
     * 子节点解析器集合
     */
    private static final Map<String, LabelParser<PrintElement, Element>> CHILD_LABEL_PARSER_MAP = new ConcurrentHashMap<>();

    /**
     * 默认添加子节点解析器
     */
    static {
        addChildLabelParser(new FlexItemXmlLabelParser());
    }

    /**
     * 添加子节点解析器
     *
     * @param childLabelParser 子节点解析器
     */
    private static void addChildLabelParser(LabelParser<PrintElement, Element> childLabelParser) {
        // Keyed by id(), so adding a second parser with the same id replaces the first.
        CHILD_LABEL_PARSER_MAP.put(childLabelParser.id(), childLabelParser);
    }

    public FlexLayoutXmlLabelParser() {
        super("flex-layout");
    }

    @Override
    public ReceiptLayout parseLayout(Element element, PrintReceiptParams params) {
        ReceiptLayout receiptLayout = super.parseLayout(element, params);
        // The base result may be null; a fresh layout is made here so the flex settings are still
        // stored.
        if (receiptLayout == null) {
            receiptLayout = new ReceiptLayout();
        }
        // A missing attribute makes getAttribute return an empty string, so fromType gets an empty
        // string rather than null.
        receiptLayout.flexWrapType = FlexWrapType.fromType(element.getAttribute(FLEX_WRAP));
        receiptLayout.flexAlignType = FlexAlignType.fromType(element.getAttribute(JUSTIFY_CONTENT));
        return receiptLayout;
    }

    @Override
    public List<PrintElement> parseChild(Element container, PrintReceiptParams params) {
        // A new helper is created on each call, while the parser map is shared by every instance.
        return new ChildParserHelper<PrintElement>().parseChildNodes(container, CHILD_LABEL_PARSER_MAP, params);
    }
}
