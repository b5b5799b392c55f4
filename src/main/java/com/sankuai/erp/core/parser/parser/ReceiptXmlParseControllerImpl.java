/*
 * Parses an XML receipt template into PrintReceiptData by reading the root element twice. An
 * init-parameter parser, chosen by job type, reads the printer setup, and a ChildParserHelper maps
 * each direct child to a print element through the caller's tag map. Init parsers live in a
 * concurrent map keyed by id; the constructor fills it with the ESC and TSPL parsers, and
 * addInitLabelParser can extend it. parse checks its arguments and throws before any parsing
 * starts, and the result also carries the caller's params.
 */
package com.sankuai.erp.core.parser.parser;

import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.parser.parser.element.LabelParser;
import com.sankuai.erp.core.parser.parser.init.EscPrintLabelParser;
import com.sankuai.erp.core.parser.parser.init.TsplPrintLabelParser;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.core.utils.XmlUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 打印解析接口类
 *
 */
public class ReceiptXmlParseControllerImpl<T extends PrintElement> implements ReceiptXmlParseController<T> {

    /**
     * 初始化参数解析器，按id存放
     */
    private Map<String, LabelParser<? extends ReceiptInitParameter, Element>> mReceiptInitParserMap;

    /**
     * Registering the built-in parsers here means both job types can be parsed without any set-up
     * by callers.
     */
    public ReceiptXmlParseControllerImpl() {
        mReceiptInitParserMap = new ConcurrentHashMap<>();
        // 初始化参数解析器必须要存在
        EscPrintLabelParser escPrintLabelParser = new EscPrintLabelParser();
        TsplPrintLabelParser tsplPrintLabelParser = new TsplPrintLabelParser();
        mReceiptInitParserMap.put(escPrintLabelParser.id(), escPrintLabelParser);
        mReceiptInitParserMap.put(tsplPrintLabelParser.id(), tsplPrintLabelParser);
    }

    @Override
    public <I extends ReceiptInitParameter> ReceiptXmlParseController addInitLabelParser(LabelParser<I, Element> labelParser) {
        if (labelParser == null) {
            throw new NullPointerException("addInitLabelParser() -> labelParser is null");
        }
        // A parser whose id already exists replaces the old one, built-in parsers included. A null
        // id makes ConcurrentHashMap throw. Returning this allows chained registration.
        mReceiptInitParserMap.put(labelParser.id(), labelParser);
        return this;
    }

    @Override
    public PrintReceiptData<T> parse(String template, Map<String, LabelParser<T, Element>> parserMap,
                                     PrintReceiptParams printReceiptParams) {
        // Each of the three preconditions throws IllegalArgumentException, so an empty template,
        // an empty map or missing params never reaches the XML parser.
        if (StringUtil.isEmpty(template)) {
            throw new IllegalArgumentException("parse() -> template is empty");
        }
        if (CollectionsUtil.isEmpty(parserMap)) {
            throw new IllegalArgumentException("parse() -> labelParserMap is empty");
        }
        if (printReceiptParams == null) {
            throw new IllegalArgumentException("parse() -> printReceiptParams is null");
        }
        // 解析XML
        Document dom = XmlUtil.parserXml(template);
        // A null document from XmlUtil is reported as a NullPointerException with a message
        // instead of failing later on getDocumentElement.
        if (dom == null) {
            throw new NullPointerException("parse() -> document is null");
        }
        Element rootElement = dom.getDocumentElement();
        return parsePrintLabel(rootElement, parserMap, printReceiptParams);
    }


    /**
     * 解析打印标签
     *
     * @param element                  需要解析的元素
     * @param parserMap                解析器Map
     * @param printReceiptParams 打印第一步的参数
     * @return 返回解析出来的元素的数据或许结果
     */
    private PrintReceiptData<T> parsePrintLabel(Element element, Map<String, LabelParser<T, Element>> parserMap,
                                                PrintReceiptParams printReceiptParams) {
        // 解析出初始化参数信息
        PrintReceiptData<T> printReceiptData = new PrintReceiptData<>();
        // The init parameters, the params and the elements all come from the same root element;
        // the init parser reads the root itself, while the helper reads only its children.
        printReceiptData.setReceiptInitParameter(parseInitParameter(element, printReceiptParams));
        printReceiptData.setPrintReceiptParams(printReceiptParams);
        printReceiptData.setElements(parserLabelElement(element, parserMap, printReceiptParams));
        return printReceiptData;
    }

    /**
     * 解析标签子元素
     *
     * @param printElement             需要解析的根元素
     * @param parserMap                解析器的容器
     * @param printReceiptParams 打印第一步的参数
     * @return 返回解析结果的容器
     */
    private List<T> parserLabelElement(Element printElement, Map<String, LabelParser<T, Element>> parserMap,
                                       PrintReceiptParams printReceiptParams) {
        // 解析一级子节点
        ChildParserHelper<T> parserHelper = new ChildParserHelper<>();
        // A fresh helper is created on every call; it keeps no per-call state beyond its static
        // logger.
        return parserHelper.parseChildNodes(printElement, parserMap, printReceiptParams);
    }

    /**
     * 初始化参数解析
     *
     * @param element                  需要解析的元素
     * @param printReceiptParams 打印第一步的参数
     * @return 返回解析结果，参数的具体实现，由解析器决定
     */
    private ReceiptInitParameter parseInitParameter(Element element, PrintReceiptParams printReceiptParams) {
        // Params with isEsc true select ESC_XML and anything else selects TSPL_XML, e.g. a TSPL
        // job looks up the key "TSPL_XML".
        JobType jobType = printReceiptParams.isEsc() ? JobType.ESC_XML : JobType.TSPL_XML;
        // 获取初始化的参数解析器
        LabelParser<? extends ReceiptInitParameter, Element> receiptInitParser = mReceiptInitParserMap.get(jobType.name());
        // With no matching parser, the init parameter is null rather than an exception, and
        // PrintReceiptData then holds null.
        if (receiptInitParser == null) {
            return null;
        }
        return receiptInitParser.parseLabel(element, printReceiptParams);
    }


}
