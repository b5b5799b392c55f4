/*
 * Cuts a calculated receipt into bitmap slices of a fixed height, but only when it holds
 * relatively laid-out elements. apply checks the data, then splitBitmap calls convertBitmapData
 * while the remaining height is at least mBitmapMaxSplitHeight. Each pass has mGeneratorController
 * build converter data for the top slice and hands it to mDataListener as BITMAP_TO_INSTRUCTION.
 * It then drops the elements already fully drawn, moves the rest up by the slice height and lowers
 * the receipt height. The element list and height are changed in place, so whatever is shorter
 * than one slice stays in calculateReceiptData for the next step.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.parser.generator.DataGeneratorController;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.ReceiptUitl;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class BitmapSplitPlugin<T, S extends DataConverter<T>> implements ConverterPlugin<CalculateReceiptData<CalculateElement>> {
    /**
     * bitmap拆分时的最大高度
     */
    protected int mBitmapMaxSplitHeight;

    private static final Logger LOGGER = LoggerFactory.getLogger("BitmapSplitPlugin");

    /**
     * 指令/xml生成器
     */
    private S mDataConverter;
    /**
     * 将calculateElement转成dataGenerator需要的数据结构
     */
    protected DataGeneratorController<CalculateElement, T, S> mGeneratorController;

    /**
     * 构建任务
     */
    private OnBuildListener<T> mDataListener;

    /**
     * 打印拆分图片，生成打印任务
     * @param mBitmapMaxSplitHeight 一张单据最大拆分的图片高度
     * @param mGeneratorController
     * @param mDataConverter
     * @param mDataListener
     */
    public BitmapSplitPlugin(int mBitmapMaxSplitHeight, DataGeneratorController<CalculateElement, T, S> mGeneratorController,
                             S mDataConverter, OnBuildListener<T> mDataListener) {
        this.mBitmapMaxSplitHeight = mBitmapMaxSplitHeight;
        this.mDataConverter = mDataConverter;
        this.mGeneratorController = mGeneratorController;
        this.mDataListener = mDataListener;
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData,
                      PrintReceiptParams printReceiptParams) throws Exception {
        if (calculateReceiptData == null) {
            LOGGER.error("apply() -> calculateReceiptData is null");
            return;
        }
        List<CalculateElement> list = calculateReceiptData.getElements();
        if (list == null) {
            LOGGER.error("apply() -> No element");
            return;
        }
        // Returns without splitting when no top-level non-null element has a RELATIVE layout,
        // which includes an empty list.
        if (isAllAbsolute(list)) {
            return;
        }

        splitBitmap(calculateReceiptData, printReceiptParams);
    }

    /**
     * 实际的拆分图片逻辑
     * @param calculateReceiptData
     * @param printReceiptParams
     * @throws Exception
     */
    private void splitBitmap(CalculateReceiptData<CalculateElement> calculateReceiptData,
                             PrintReceiptParams printReceiptParams) throws Exception {
        List<CalculateElement> calculateElements = calculateReceiptData.getElements();
        // With height 2500 and a split height of 1000, two slices are emitted and 500 remains. A
        // receipt lower than one split height produces no slice. The list fetched above is the
        // same list that filterElement edits on each pass.
        while (calculateReceiptData.getHeight() >= mBitmapMaxSplitHeight) {
            convertBitmapData(calculateReceiptData, printReceiptParams, calculateElements, mBitmapMaxSplitHeight);
        }
    }


    /**
     * Only top-level elements are checked, not their children, and an element with a null layout
     * does not count as relative.
     */
    private boolean isAllAbsolute(List<CalculateElement> calculateElements) {
        for (CalculateElement calculateElement : calculateElements) {
            if (calculateElement == null) {
                continue;
            }
            ReceiptLayout receiptLayout = calculateElement.receiptLayout;
            if (receiptLayout != null && receiptLayout.layoutType == LayoutType.RELATIVE) { // 存在相对布局元素时，流程结束
                return false;
            }
        }
        return true;
    }

    /**
     * 生成图片打印实际的逻辑
     * @param calculateReceiptData
     * @param printReceiptParams
     * @param calculateElements
     * @param bitmapMaxSplitHeight
     * @throws Exception
     */
    public void convertBitmapData(CalculateReceiptData<CalculateElement> calculateReceiptData,
                                  PrintReceiptParams printReceiptParams, List<CalculateElement> calculateElements,
                                  int bitmapMaxSplitHeight) throws Exception {
        // Each slice spans the full configured receipt width. Data is generated before elements
        // are filtered and the height is lowered, so the generator sees the elements at their
        // current y.
        int receiptWidth = printReceiptParams.getPrintReceiptConfig().getReceiptWidth();

        handleData(calculateReceiptData, mDataListener, receiptWidth, bitmapMaxSplitHeight);
        filterElement(calculateElements, bitmapMaxSplitHeight);
        calculateReceiptData.setHeight(calculateReceiptData.getHeight() - bitmapMaxSplitHeight);
    }

    /**
     * 实际将calculateElement数据生成dataConverter中的数据，并执行监听
     * @param calculateReceiptData
     * @param dataListener
     * @param containerWidth
     * @param height
     * @throws Exception
     */
    public void handleData(CalculateReceiptData<CalculateElement> calculateReceiptData,
                           OnBuildListener<T> dataListener, int containerWidth, int height) throws Exception {
        // Passes the whole receipt data, the container width and the slice height to the
        // generator, and delivers the result to dataListener at once, one call per slice.
        T converterData = mGeneratorController.generate(calculateReceiptData, mDataConverter,
                calculateReceiptData.getInitParameter(), containerWidth, height);
        dataListener.onBuildData(converterData, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
    }

    /**
     * 过滤掉已经打印过的元素
     * @param elements
     * @param filterHeight
     */
    public void filterElement(List<CalculateElement> elements, int filterHeight) {
        // Removal goes through the iterator, so elements must be a modifiable list.
        Iterator<CalculateElement> iterator = elements.iterator();
        CalculateElement calculateElement;
        while (iterator.hasNext()) {
            calculateElement = iterator.next();
            if (calculateElement == null) {
                continue;
            }
            ReceiptLayout layout = calculateElement.receiptLayout;
            if (hasChild(calculateElement)) { // 有孩子
                // A container is recursed into and removed once all its children are gone. The
                // container's own layout y is never shifted.
                filterElement(calculateElement.childElements, filterHeight);
                if (CollectionsUtil.isEmpty(calculateElement.childElements)) {
                    iterator.remove();
                }
                continue;
            }
            // Leaves without a layout are kept unchanged on every pass.
            if (layout == null) {
                continue;
            }
            if (isAllDrawable(calculateElement, filterHeight)) {
                iterator.remove();
                continue;
            }
            // An element not fully drawn moves into the next slice's coordinates: y 1200 with
            // filterHeight 1000 becomes 200. An image at y 900 with height 200 becomes y -100, so
            // it starts above the next slice's top.
            layout.y -= filterHeight;
        }
    }

    /**
     * An empty child list counts as no children, so such an element is judged as a leaf.
     */
    private boolean hasChild(CalculateElement calculateElement) {
        return !CollectionsUtil.isEmpty(calculateElement.childElements);
    }

    /**
     * 判断元素是否已在拆分高度内完整绘制
     * @param calculateElement
     * @param filterHeight
     * @return
     */
    private boolean isAllDrawable(CalculateElement calculateElement, int filterHeight) {
        boolean isDrawable = false;
        boolean isImage = ReceiptUitl.isImage(calculateElement.elementId);
        ReceiptText receiptText = calculateElement.receiptText;
        ReceiptLayout layout = calculateElement.receiptLayout;
        // An image counts as drawn only when its bottom edge, y plus height, lies within the
        // slice. For example, y 850 with height 150 passes for filterHeight 1000.
        if (isImage) {
            int y = layout.y;
            isDrawable = y + layout.height <= filterHeight;
        } else if (receiptText == null) {
            isDrawable = true;
        } else {
            PrintFont printFont = receiptText.printFont;
            // Text uses y plus the font's fontDecent rather than a full height, so text at y 990
            // with fontDecent 8 counts as drawn within 1000.
            isDrawable = layout.y + printFont.fontDecent <= filterHeight;
        }
        return isDrawable;
    }
}
