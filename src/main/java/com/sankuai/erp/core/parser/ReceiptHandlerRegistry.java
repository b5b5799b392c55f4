/*
 * Keeps process-wide static tables of tag parsers, element calculators and instruction generators,
 * plus the receipt handlers built on top of them. init fills each table and then registers
 * handlers for the ESC and TSPL job types. Every handler is given the same three map objects, so a
 * parser, calculator or generator added later is visible to handlers that already exist.
 * getReceiptHandler looks a handler up by job type and render type, falling back to the ESC
 * instruction handler.
 */
package com.sankuai.erp.core.parser;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.calculate.calculator.BarcodeCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.BrCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.Calculator;
import com.sankuai.erp.core.parser.calculate.calculator.DivCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.FlexLayoutCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.HexCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.ImageCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.LineCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.LogoCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.PaddedCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.QrCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.SpanCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.TextCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.TrCalculator;
import com.sankuai.erp.core.parser.generator.element.BarcodeGenerator;
import com.sankuai.erp.core.parser.generator.element.BrGenerator;
import com.sankuai.erp.core.parser.generator.element.DivGenerator;
import com.sankuai.erp.core.parser.generator.element.FlexGenerator;
import com.sankuai.erp.core.parser.generator.element.Generator;
import com.sankuai.erp.core.parser.generator.element.HexGenerator;
import com.sankuai.erp.core.parser.generator.element.ImageGenerator;
import com.sankuai.erp.core.parser.generator.element.LineGenerator;
import com.sankuai.erp.core.parser.generator.element.LogoGenerator;
import com.sankuai.erp.core.parser.generator.element.PaddedGenerator;
import com.sankuai.erp.core.parser.generator.element.QrGenerator;
import com.sankuai.erp.core.parser.generator.element.SpanGenerator;
import com.sankuai.erp.core.parser.generator.element.TextGenerator;
import com.sankuai.erp.core.parser.generator.element.TrGenerator;
import com.sankuai.erp.core.parser.parser.element.BarcodeXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.BrXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.DivXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.FlexLayoutXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.HexXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.ImageXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.LabelParser;
import com.sankuai.erp.core.parser.parser.element.LineXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.LogoXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.PaddedXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.QrXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.SpanXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.TextXmlLabelParser;
import com.sankuai.erp.core.parser.parser.element.TrXmlLabelParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

/**
 * 小票打印处理器注册表
 */
public class ReceiptHandlerRegistry {

    /**
     * Keyed by job type name followed directly by render type name, e.g. "ESC_XML" +
     * "INSTRUCTION".
     */
    private static final Map<String, ReceiptHandler> RECEIPT_HANDLER_MAP = new ConcurrentHashMap<>();
    /**
     * Parsers keyed by id(); a second parser with the same id replaces the first.
     */
    private static final Map<String, LabelParser<PrintElement, Element>> DEFAULT_LABEL_PARSERS = new ConcurrentHashMap<>();
    /**
     * Calculators keyed by calculateId(); a duplicate id replaces the earlier entry.
     */
    private static final Map<String, Calculator<CalculateElement, PrintElement>> DEFAULT_CALCULATORS = new ConcurrentHashMap<>();
    /**
     * Generators keyed by generateId(); the registry passes this map to every handler it creates.
     */
    private static final Map<String, Generator<CalculateElement>> GENERATOR_ELEMENTS = new HashMap<>();


    /**
     * Every member is static, so an instance holds no state of its own.
     */
    public ReceiptHandlerRegistry() {
    }

    /**
     * 初始化处理器
     */
    public static void init() {
        //解析器初始化
        addParser(new BarcodeXmlLabelParser());
        // The order of calls in this group does not matter for lookup, since entries are keyed by
        // id and a later duplicate replaces an earlier one.
        addParser(new ImageXmlLabelParser());
        addParser(new QrXmlLabelParser());
        addParser(new TextXmlLabelParser());
        addParser(new DivXmlLabelParser());
        addParser(new SpanXmlLabelParser());
        addParser(new PaddedXmlLabelParser());
        addParser(new LogoXmlLabelParser());
        addParser(new LineXmlLabelParser());
        addParser(new HexXmlLabelParser());
        addParser(new BrXmlLabelParser());
        addParser(new TrXmlLabelParser());
        addParser(new FlexLayoutXmlLabelParser());

        //计算器初始化
        addCalculator(new ImageCalculator());
        addCalculator(new QrCalculator());
        addCalculator(new BarcodeCalculator());
        addCalculator(new LogoCalculator());
        addCalculator(new TextCalculator());
        addCalculator(new LineCalculator());
        addCalculator(new DivCalculator());
        addCalculator(new BrCalculator());
        addCalculator(new SpanCalculator());
        addCalculator(new HexCalculator());
        addCalculator(new PaddedCalculator());
        addCalculator(new TrCalculator());
        addCalculator(new FlexLayoutCalculator());

        //指令生产器初始化
        addGenerator(new ImageGenerator());
        addGenerator(new QrGenerator());
        addGenerator(new BarcodeGenerator());
        addGenerator(new LogoGenerator());
        addGenerator(new LineGenerator());
        addGenerator(new BrGenerator());
        addGenerator(new DivGenerator());
        addGenerator(new TextGenerator());
        addGenerator(new SpanGenerator());
        addGenerator(new PaddedGenerator());
        addGenerator(new HexGenerator());
        addGenerator(new TrGenerator());
        addGenerator(new FlexGenerator());

        //处理器注册
        addReceiptHandler(JobType.ESC_XML); //ESC指令
        // Handlers can be registered after the tables are filled, or before, because they hold the
        // maps by reference rather than copies.
        addReceiptHandler(JobType.TSPL_XML); //TSPL指令
    }

    /**
     * 根据Job类型增加处理器，每种渲染类型各注册一个
     *
     * @param jobType 类型
     */
    public static void addReceiptHandler(JobType jobType) {
        // A null job type registers nothing.
        if (jobType == null) {
            return;
        }

        // One handler per render type value, so a job type with N render types adds N entries.
        ReceiptRenderType[] receiptRenderTypes = ReceiptRenderType.values();
        for (ReceiptRenderType renderType : receiptRenderTypes) {
            ReceiptHandler receiptHandler = new ReceiptHandler(jobType, renderType, DEFAULT_LABEL_PARSERS, DEFAULT_CALCULATORS, GENERATOR_ELEMENTS);
            // Registering the same job type again replaces its handlers with new ones over the
            // same shared maps.
            RECEIPT_HANDLER_MAP.put(receiptHandler.getJobType().name() + receiptHandler.getReceiptRenderType().name(), receiptHandler);
        }
    }

    /**
     * 获取小票处理器
     *
     * @param jobType           打印类型
     * @param receiptRenderType 渲染类型
     * @return ReceiptHandler
     */
    public static ReceiptHandler getReceiptHandler(JobType jobType, ReceiptRenderType receiptRenderType) {
        // A null job type is treated as ESC_XML.
        jobType = jobType == null ? JobType.ESC_XML : jobType;
        // A null render type is treated as INSTRUCTION.
        receiptRenderType = receiptRenderType == null ? ReceiptRenderType.INSTRUCTION : receiptRenderType;
        // For TSPL_XML with INSTRUCTION the key is "TSPL_XMLINSTRUCTION".
        ReceiptHandler handler = RECEIPT_HANDLER_MAP.get(jobType.name() + receiptRenderType.name());
        // An unregistered pair falls back to the ESC_XML/INSTRUCTION handler; if even that is
        // absent, as before init runs, the result is null.
        return handler == null ? RECEIPT_HANDLER_MAP.get(JobType.ESC_XML.name() + ReceiptRenderType.INSTRUCTION.name()) : handler;
    }

    /**
     * 增加指令生产器
     *
     * @param generator 指令生产器
     */
    public static void addGenerator(Generator<CalculateElement> generator) {
        // Null generators are ignored rather than stored.
        if (generator == null) {
            return;
        }
        // Handlers already created see this generator at once, because they share this map.
        GENERATOR_ELEMENTS.put(generator.generateId(), generator);
    }

    /**
     * 增加标签解析器
     *
     * @param labelParser 标签解析器
     */
    public static void addParser(LabelParser<PrintElement, Element> labelParser) {
        // Null parsers are ignored.
        if (labelParser == null) {
            return;
        }
        // Visible to existing handlers at once through the shared map.
        DEFAULT_LABEL_PARSERS.put(labelParser.id(), labelParser);
    }

    /**
     * 增加元素计算器{@link Calculator}
     *
     * @param calculator 计算器
     */
    public static void addCalculator(Calculator<CalculateElement, PrintElement> calculator) {
        // Null calculators are ignored.
        if (calculator == null) {
            return;
        }
        // Visible to existing handlers at once through the shared map; same-id entries are
        // replaced.
        DEFAULT_CALCULATORS.put(calculator.calculateId(), calculator);
    }
}
