/*
 * Groups everything needed to print one kind of receipt job: the job type, a render type, and
 * three maps that look up tag parsers, element calculators and instruction generators by string
 * id. The constructor stores the references it is given without copying them, so a handler sees
 * any entry later added to those same maps. The registry builds each handler from its shared
 * static maps, so handlers differ only in job type and render type.
 */
package com.sankuai.erp.core.parser;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.calculate.calculator.Calculator;
import com.sankuai.erp.core.parser.generator.element.Generator;
import com.sankuai.erp.core.parser.parser.element.LabelParser;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * 小票打印处理器，包括Tag解析器({@link LabelParser})、元素计算器({@link Calculator})与指令生产器({@link Generator})
 */
public class ReceiptHandler {
    private JobType jobType;
    private ReceiptRenderType mReceiptRenderType;
    /**
     * Parsers keyed by the id each parser reports; the same map object the caller passed in.
     */
    private Map<String, LabelParser<PrintElement, Element>> labelParsers;
    /**
     * Calculators keyed by calculation id; shared by reference like the parser map.
     */
    private Map<String, Calculator<CalculateElement, PrintElement>> calculators;
    /**
     * Generators keyed by generation id; shared by reference like the other maps.
     */
    private Map<String, Generator<CalculateElement>> generatorElements;

    /**
     * Does no null or content check; handlers are expected to be built through the registry.
     */
    public ReceiptHandler(JobType jobType,
                          ReceiptRenderType receiptRenderType,
                          Map<String, LabelParser<PrintElement, Element>> labelParsers,
                          Map<String, Calculator<CalculateElement, PrintElement>> calculators,
                          Map<String, Generator<CalculateElement>> generatorElements) {
        this.jobType = jobType;
        this.mReceiptRenderType = receiptRenderType;
        this.labelParsers = labelParsers;
        this.calculators = calculators;
        this.generatorElements = generatorElements;
    }

    /**
     * Returns the live map, so changes made through it reach every handler sharing it.
     */
    public Map<String, LabelParser<PrintElement, Element>> getLabelParsers() {
        return labelParsers;
    }

    public Map<String, Calculator<CalculateElement, PrintElement>> getCalculators() {
        return calculators;
    }

    public Map<String, Generator<CalculateElement>> getGeneratorElements() {
        return generatorElements;
    }

    public JobType getJobType() {
        return jobType;
    }

    public ReceiptRenderType getReceiptRenderType() {
        return mReceiptRenderType;
    }
}
