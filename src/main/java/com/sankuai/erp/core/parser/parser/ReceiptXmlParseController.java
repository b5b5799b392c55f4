/*
 * Declares the contract for turning an XML receipt template into print data. Init-parameter
 * parsers are registered first, and parse then maps top-level tags to parsers supplied by the
 * caller for each call. The nested Parser interface is the hook for walking one element's children
 * with such a tag map.
 */
package com.sankuai.erp.core.parser.parser;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.parser.parser.element.LabelParser;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * 打印解析接口类
 *
 */
public interface ReceiptXmlParseController<T extends PrintElement> {


    /**
     * 标签解析器注册
     *
     * @param parser 标签解析器，用于侦测出需要解析的标签
     */
    <I extends ReceiptInitParameter> ReceiptXmlParseController addInitLabelParser(LabelParser<I, Element> parser);

    /**
     * xml解析
     *
     * @param template                 XML模板
     * @param tagParserMap             标签名到标签解析器的映射
     * @param printReceiptParams 打印第一步的参数
     * @return 返回解析出的打印数据
     */
    PrintReceiptData<T> parse(String template, Map<String, LabelParser<T, Element>> tagParserMap, PrintReceiptParams printReceiptParams);

    /**
     * ChildParserHelper implements this; it returns one result for each child element whose tag
     * has a parser in the map.
     */
    interface Parser<T extends PrintElement> {
        List<T> parseChildNodes(Element element, Map<String, LabelParser<T, Element>> map, PrintReceiptParams printReceiptParams);
    }
}
