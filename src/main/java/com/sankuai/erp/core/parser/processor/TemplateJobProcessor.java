/*
 * Turns parsed receipt layout data into printer output in three stages. Before-plugins first
 * adjust the layout data; then each print element is measured by the calculator registered for its
 * id, its relatively placed results are stacked below what is already accumulated, and convert
 * plugins run after each element. Finally TSPL XML jobs may be centred, after-plugins run, and the
 * generator controller renders the accumulated elements through the subclass's data converter and
 * hands the result to the listener. Subclasses supply the generators and converter, which the
 * constructor fetches, and define how a job is built.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.ReceiptHandler;
import com.sankuai.erp.core.parser.calculate.calculator.Calculator;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.parser.generator.DataGeneratorController;
import com.sankuai.erp.core.parser.generator.element.Generator;
import com.sankuai.erp.core.parser.instruction.InstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;
import com.sankuai.erp.core.parser.plugin.ConvertPluginSet;
import com.sankuai.erp.core.parser.plugin.ConverterPlugin;
import com.sankuai.erp.core.utils.CollectionsUtil;

import java.util.List;
import java.util.Map;

public abstract class TemplateJobProcessor<T extends DataConverter<R>, S extends OnBuildListener, R, U extends InstructionSet, V extends PrintElement, C extends CalculateElement> extends AbstractJobProcessor<S, U> {
    protected ReceiptHandler mReceiptHandler;
    protected T mDataConverter;
    protected DataGeneratorController<C, R, T> mDataGeneratorController;
    protected ReceiptXmlParseController<V> mReceiptXmlParseController;

    /**
     * getGenerators and getDataConverter are called from this constructor, before the subclass's
     * own field initialisers have run, so their implementations cannot rely on subclass fields.
     */
    public TemplateJobProcessor(U instructionSet, ReceiptHandler receiptHandler, ReceiptXmlParseController<V> xmlParseProxy) {
        super(instructionSet);
        mReceiptXmlParseController = xmlParseProxy;
        mReceiptHandler = receiptHandler;
        mDataGeneratorController = new DataGeneratorController<>(getGenerators());
        mDataConverter = getDataConverter();
    }

    public abstract int buildJob(PrintJobWrapper job, S listener) throws Exception;

    public abstract Map<String, Generator<C>> getGenerators();

    public abstract T getDataConverter();

    public int getFeedLine(PrintJobWrapper job) {
        // A job feed line of 0 falls back to the instruction set's end line; any other value,
        // negative included, is returned unchanged.
        return job.getFeedLine() == 0 ? mInstructionSet.getEndLine(): job.getFeedLine();
    }

    /**
     * 将多个打印元素 <code>PrintElement</code> 数据生成为一个完整的打印数据
     * @param receiptData  小票布局数据{@link PrintReceiptData}
     * @param calculatorMap    计算集合map
     * @param pluginSet         转换时的插件集合
     */
    public <L extends OnBuildListener<R>> void convertToData(PrintReceiptData<V> receiptData, Map<String, Calculator <C, V>> calculatorMap, ConvertPluginSet<V, C> pluginSet, L l) throws Exception {
        // Required inputs are checked up front; null receipt data, listener or plugin set, or an
        // empty calculator map, aborts with IllegalArgumentException before any plugin runs.
        if(null == receiptData) {
            throw new IllegalArgumentException("convertToData() -> receiptData is null");
        }
        if(null == l) {
            throw new IllegalArgumentException("convertToData() -> listener is null");
        }
        if(null == pluginSet) {
            throw new IllegalArgumentException("convertToData() -> pluginSet is null");
        }

        if(CollectionsUtil.isEmpty(calculatorMap)) {
            throw new IllegalArgumentException("convertToData() -> calculatorMap is null");
        }

        PrintReceiptParams printReceiptParams = receiptData.getPrintReceiptParams();
        if(printReceiptParams == null) {
            throw new IllegalArgumentException("convertToData() -> printReceiptParams is null");
        }
        // Accumulator for every element's calculated result in order; its height is the running
        // offset used to stack relative layouts.
        CalculateReceiptData<C> calculateData = new CalculateReceiptData<>();

        List<ConverterPlugin<PrintReceiptData<V>>> beforePlugins = pluginSet.getConvertBeforePlugins();
        List<ConverterPlugin<CalculateReceiptData<C>>> convertPlugins = pluginSet.getConvertPlugins();
        List<ConverterPlugin<CalculateReceiptData<C>>> afterPlugins = pluginSet.getConvertAfterPlugins();

        // convertBeforePlugin
        executeBeforePlugin(receiptData, beforePlugins, printReceiptParams);

        // ******* calculate ********
        List<V> printElements  = receiptData.getElements();
        // 获取初始化参数
        calculateData.setInitParameter(receiptData.getReceiptInitParameter());
        // Checked only after the before-plugins have run, so a plugin may still supply or replace
        // the element list; the init parameter is copied first regardless.
        if(printElements == null) {
            throw new NullPointerException("convertToData() -> elements is null");
        }
        for(V element : printElements) {
            if (null == element){
                continue;
            }
            // Elements whose id has no registered calculator are skipped silently and add no
            // height.
            Calculator<C, V> calculator = calculatorMap.get(element.elementId);
            if (null == calculator){
                continue;
            }
            CalculateReceiptData<C> calculateResultData = calculator.calculate(element, printReceiptParams);
            // Empty results are skipped before stacking, so convert plugins run once per element
            // that yields output, each time over all data accumulated so far.
            if (calculateResultData == null || CollectionsUtil.isEmpty(calculateResultData.getElements())) {
                continue;
            }
            // 处理Y坐标为相对布局的元素
            checkCalculateResult(calculateData, calculateResultData);
            // convertPlugin
            executePlugin(calculateData, convertPlugins, printReceiptParams);
        }
        // Centring comes after all elements are stacked because it needs the final content width
        // and height; after-plugins therefore see translated coordinates.
        translateCoordinateOrigin(receiptData, printReceiptParams, calculateData);
        //convertAfterPlugin
        executePlugin(calculateData, afterPlugins, printReceiptParams);

        //********* generate ************
        PrintReceiptConfig config = printReceiptParams.getPrintReceiptConfig();
        // TSPL XML jobs render onto the configured label height; other jobs use the accumulated
        // content height.
        int receiptHeight = printReceiptParams.getJobType() == JobType.TSPL_XML ? config.getReceiptHeight() : calculateData.getHeight();  //以xml配置项中的通道高度为准
        R r = mDataGeneratorController.generate(calculateData, mDataConverter, receiptData.getReceiptInitParameter(), config.getReceiptWidth(), receiptHeight);
        l.onBuildData(r, printReceiptParams.getReceiptRenderType());
    }

    /**
     * 校验calculate计算结果，根据布局方式处理element中的y坐标，并更新CalculateData数据
     *
     * @param calculateData 计算结果数据
     * @param calculateResultData element元素的计算结果数据
     */
    private void checkCalculateResult(CalculateReceiptData<C> calculateData, CalculateReceiptData<C> calculateResultData) {
        // The height before this element is the offset for its relative coordinates, so it is read
        // before the height is updated at the end.
        int calculateDataHeight = calculateData.getHeight();

        List<C> calculateElements = calculateResultData.getElements();
        for (C calculateElement : calculateElements) {
            ReceiptLayout receiptLayout = calculateElement.receiptLayout;
            // Only RELATIVE layouts are shifted and counted toward the content width; other
            // layouts keep their coordinates.
            if(receiptLayout.layoutType == LayoutType.RELATIVE) {
                // E.g. with 120 already accumulated, a relative element at y=8 moves to y=128.
                receiptLayout.y += calculateDataHeight;
                calculateData.setWidth(Math.max(calculateData.getWidth(), receiptLayout.measureWidth));
            }
            List<CalculateElement> childCalculateElements = calculateElement.childElements;
            if (CollectionsUtil.isEmpty(childCalculateElements)) {
                continue;
            }
            // Children get the same offset but never widen the content; only one level of children
            // is visited.
            for (CalculateElement childCalculateElement : childCalculateElements) {
                ReceiptLayout childReceiptLayout = childCalculateElement.receiptLayout;
                if (childReceiptLayout.layoutType == LayoutType.RELATIVE) {
                    childReceiptLayout.y += calculateDataHeight;
                }
            }
        }

        calculateData.addElements(calculateElements);
        // The element's result height is stacked on the old total: 120 plus 45 gives 165.
        calculateData.setHeight(calculateResultData.getHeight() + calculateDataHeight);
    }

    /**
     * 校验calculate计算结果，根据模版配置的屏幕方向平移坐标系原点
     *
     * @param receiptData 小票布局数据
     * @param printReceiptParams 打印小票所需参数
     * @param calculateData 计算结果数据
     */
    private void translateCoordinateOrigin(PrintReceiptData<V> receiptData, PrintReceiptParams printReceiptParams,
        CalculateReceiptData<C> calculateData) {
        // Only TSPL XML jobs are centred; missing data, config or init parameter leave coordinates
        // unchanged.
        if (null == printReceiptParams || JobType.TSPL_XML != printReceiptParams.getJobType()) {
            return;
        }
        if (null == receiptData || null == calculateData) {
            return;
        }
        ReceiptInitParameter initParameter = receiptData.getReceiptInitParameter();
        PrintReceiptConfig printReceiptConfig = printReceiptParams.getPrintReceiptConfig();
        if (null == initParameter || null == printReceiptConfig) {
            return;
        }
        int translateX = 0;
        int translateY = 0;

        String orientation = initParameter.getOrientation();
        switch (orientation) {
            case "horizontal":
                // Integer division halves the free space: a 400-wide label with 301-wide content
                // gives 49; content wider than the label gives a negative shift.
                translateX = (printReceiptConfig.getReceiptWidth() - calculateData.getWidth()) / 2;
                break;
            case "vertical":
                translateY = (printReceiptConfig.getReceiptHeight() - calculateData.getHeight()) / 2;
                break;
            case "center":
                translateX = (printReceiptConfig.getReceiptWidth() - calculateData.getWidth()) / 2;
                translateY = (printReceiptConfig.getReceiptHeight() - calculateData.getHeight()) / 2;
                break;
            // Any other orientation leaves the layout untouched.
            default:
                return;
        }

        if (0 == translateX && 0 == translateY) {
            return;
        }

        List<C> calculateElements = calculateData.getElements();
        for (C calculateElement : calculateElements) {
            ReceiptLayout receiptLayout = calculateElement.receiptLayout;
            if(receiptLayout.layoutType == LayoutType.RELATIVE) {
                receiptLayout.x += translateX;
                receiptLayout.y += translateY;
            }
            List<CalculateElement> childCalculateElements = calculateElement.childElements;
            if (CollectionsUtil.isEmpty(childCalculateElements)) {
                continue;
            }
            for (CalculateElement childCalculateElement : childCalculateElements) {
                ReceiptLayout childReceiptLayout = childCalculateElement.receiptLayout;
                if (childReceiptLayout.layoutType == LayoutType.RELATIVE) {
                    childReceiptLayout.x += translateX;
                    childReceiptLayout.y += translateY;
                }
            }
        }
        // Height grows by the vertical shift so it still reaches the bottom of the moved content,
        // e.g. 200 shifted by 50 becomes 250.
        calculateData.setHeight(calculateData.getHeight() + translateY);
    }

    /**
     * Runs plugins in list order on the shared accumulator; null entries are skipped and a plugin
     * exception propagates out of convertToData.
     */
    private void executePlugin(CalculateReceiptData<C> calculateData, List<ConverterPlugin<CalculateReceiptData<C>>> plugins, PrintReceiptParams printReceiptParams) throws Exception {

        for (ConverterPlugin<CalculateReceiptData<C>> plugin : plugins) {
            if (plugin == null){
                continue;
            }
            plugin.apply(calculateData, printReceiptParams);
        }
    }

    /**
     * Runs on the layout data before calculation, so these plugins can alter what the calculators
     * read next.
     */
    private void executeBeforePlugin(PrintReceiptData<V> receiptData, List<ConverterPlugin<PrintReceiptData<V>>> beforePlugins, PrintReceiptParams printReceiptParams) throws Exception {
        for (ConverterPlugin<PrintReceiptData<V>> beforePlugin : beforePlugins) {
            if (beforePlugin == null) {
                continue;
            }
            beforePlugin.apply(receiptData, printReceiptParams);
        }
    }
}
