/*
 * Turns the direct children of one DOM element into print elements. It looks up each child's tag
 * name in the given parser map and calls that parser. Text, comment and other non-element nodes
 * are skipped silently, and tags with no registered parser are logged and skipped. Results keep
 * document order, and only direct children are visited here.
 */
package com.sankuai.erp.core.parser.parser;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.parser.parser.element.LabelParser;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 子节点解析的公用类
 *
 */
public class ChildParserHelper<T extends PrintElement> implements ReceiptXmlParseController.Parser<T> {

    /**
     * The logger is named after the controller implementation, so these messages appear under that
     * name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("ReceiptXmlParseControllerImpl");

    @Override
    public List<T> parseChildNodes(Element parentElement, Map<String, LabelParser<T, Element>> parserMap, PrintReceiptParams printReceiptParams) {
        // A null parent or an empty map gives an empty immutable list rather than an exception, so
        // callers always get a list back.
        if (parentElement == null || CollectionsUtil.isEmpty(parserMap)) {
            LOGGER.error("parseChildNodes() -> parentElement is null or parserMap is empty");
            return Collections.emptyList();
        }
        //通过Java的DOM接口获取当前节点的子节点
        NodeList nodeList = parentElement.getChildNodes();
        if (nodeList == null) {
            LOGGER.error("parseChildNodes() -> childNodes is null");
            return Collections.emptyList();
        }
        List<T> elementList = new ArrayList<>();
        int nodeCount = nodeList.getLength();
        for (int i = 0; i < nodeCount; i++) {
            Node node = nodeList.item(i);
            if (node == null || !(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            //获取对应的解释器去解析
            LabelParser<T, Element> labelParser = parserMap.get(element.getTagName());
            if (labelParser == null) {
                LOGGER.error("parseChildNodes() -> labelParser is null, element tag: {}", element.getTagName());
                continue;
            }
            // Whatever the tag parser returns is appended as is, one entry per matched child
            // element.
            elementList.add(labelParser.parseLabel(element, printReceiptParams));
        }
        return elementList;
    }
}
