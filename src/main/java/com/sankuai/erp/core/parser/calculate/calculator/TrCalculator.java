/*
 * Lays out the cells of a table row as one or more stacked output rows. Each cell is computed into
 * one or more line elements, and line i of a cell is offered to output row i. fillMatrix adds a
 * line to a row when it starts at or after the end of that row's last cell; otherwise it pushes
 * the line down to the next row, creating rows as needed. After each placement, bottomAlign gives
 * every line in the row the row's tallest height, moves the lines onto a shared baseline and
 * passes the shift to all rows below. Finally, each output row gets a relative layout that spans
 * from its first cell to its last.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.bean.TableType;
import com.sankuai.erp.core.parser.calculate.MeasureToolFactory;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description: 多列混排行, 将<tr>下的<td>分成一行或多行, 将结果返回, 等待下一步处理
 */
public class TrCalculator extends AbstractCalculator<CalculateElement, PrintElement> {
    private static final Logger LOGGER = LoggerFactory.getLogger("TrCalculator");
    // 根据tdName匹配相应的计算器
    private static final Map<String, TdCalculator> CALCULATOR_MAP = new ConcurrentHashMap<>();
    static {
        TdCalculator tdCalculator = new TdCalculator();
        // Only this one calculator is registered, under its own id, so calculateElement skips any
        // td whose elementId differs from that id.
        CALCULATOR_MAP.put(tdCalculator.calculateId(), tdCalculator);
    }

    @Override
    public CalculateReceiptData<CalculateElement> calculateElement(PrintElement printElement, PrintReceiptParams printReceiptParams) {
        List<PrintElement> tds = printElement.childElements;
        CalculateReceiptData<CalculateElement> calculateReceiptData = new CalculateReceiptData<>();
        // With no cells, the result is returned without any elements set.
        if (CollectionsUtil.isEmpty(tds)) {
            return calculateReceiptData;
        }

        List<CalculateElement> calculateElements = new ArrayList<>();
        // Cells are handled in document order, so each cell is checked against the row end left by
        // the cells placed before it.
        for (PrintElement td : tds) {
            TdCalculator calculator = CALCULATOR_MAP.get(td.elementId);
            if (null == calculator) {
                continue;
            }
            CalculateReceiptData<CalculateElement> data = calculateChild(printReceiptParams, td, calculator);
            List<CalculateElement> elements = data.getElements();
            if (CollectionsUtil.isEmpty(elements)) {
                continue;
            }
            for (int i=0; i< elements.size(); i++) {
                // The line index only picks the first row to try; fillMatrix may move the line
                // further down.
                fillMatrix(calculateElements, elements.get(i), i);
            }
        }
        for (CalculateElement calculateElement : calculateElements) {
            // Every row is created with one child, so first and last child are never null here.
            // Alignment gives all children of a row the same height, so taking the last child's
            // height gives the row height.
            CalculateElement lastCrossElement = CollectionsUtil.lastOrNull(calculateElement.childElements);
            ReceiptLayout crossLayout = calculateElement.receiptLayout;
            crossLayout.height = lastCrossElement.receiptLayout.height;
            crossLayout.layoutType = LayoutType.RELATIVE;
            if (!CollectionsUtil.isEmpty(calculateElement.childElements)) {
                crossLayout.x = CollectionsUtil.firstOrNull(calculateElement.childElements).receiptLayout.x;
                crossLayout.y = CollectionsUtil.firstOrNull(calculateElement.childElements).receiptLayout.y;
                // Width is measured from the x of the first cell to the end of the last cell, so the
                // width of the last cell is included.
                ReceiptLayout lastLayout = CollectionsUtil.lastOrNull(calculateElement.childElements).receiptLayout;
                crossLayout.measureWidth = lastLayout.x + lastLayout.measureWidth - crossLayout.x;
            }
        }
        calculateReceiptData.setElements(calculateElements);
        return calculateReceiptData;
    }

    /**
     * 填充到打印矩阵
     * @param calculateElements
     * @param calculateElement
     * @param layer
     */
    private void fillMatrix(List<CalculateElement> calculateElements, CalculateElement calculateElement, int layer) {
        // 矩阵中没有对应的Row行, 创建一个新的Row行
        if (calculateElements.size() <= layer) {
            // The row's own layout stays empty until calculateElement fills its position and size
            // after all cells are placed.
            CalculateElement row = new CalculateElement();
            row.receiptLayout = new ReceiptLayout();
            row.elementId = calculateId();
            row.childElements = new ArrayList<>();
            row.childElements.add(calculateElement);
            calculateElements.add(row);
            bottomAlign(calculateElements,row.childElements, layer, false);

        } else {
            List<CalculateElement> rowChildren = calculateElements.get(layer).childElements;
            ReceiptLayout lastCellLayout = CollectionsUtil.lastOrNull(rowChildren).receiptLayout;
            // For example, a last cell at x 0 with width 100 gives 100, so the next line must
            // start at 100 or later to share this row.
            int nextStart = lastCellLayout.x + lastCellLayout.measureWidth;
            if (!isExistPhysicalLineAndHasEnoughWidth(rowChildren, nextStart, calculateElement.receiptLayout)) {
                // The pre-increment moves the line down one row; the recursion repeats the fit
                // test there, or creates the row when none exists yet.
                fillMatrix(calculateElements, calculateElement, ++layer);
            } else {
                rowChildren.add(calculateElement);
                bottomAlign(calculateElements, rowChildren, layer, false);
            }
        }
    }



    /**
     * 底部对齐, 调用在已经将元素放入到对应的位置之后
     * @param calculateElements
     * @param line
     * @param layer
     */
    private void bottomAlign(final List<CalculateElement> calculateElements, final List<CalculateElement> line, int layer, boolean fromNext) {
        // Stops the downward cascade once the last row has been aligned.
        if (layer >= calculateElements.size()) {
            return;
        }
        int max = 0;
        for (CalculateElement element: line) {
            max = Math.max(element.receiptLayout.height, max);
        }
        int maxHeight = max;
        // Rows above are stacked one after another, so their combined height is this row's top
        // edge.
        int frontLinesHeight = frontLinesHeight(layer, calculateElements);
        for (CalculateElement element : line) {
            ReceiptLayout receiptLayout = element.receiptLayout;
            ReceiptText receiptText = element.receiptText;
            PrintFont calculateFont = receiptText.printFont;
            receiptText.align = Align.LEFT;
            // For a first placement the new y is frontLinesHeight + maxHeight - fontDecent, the
            // row's baseline. For example, rows above totalling 40, row height 30 and descent 6
            // give y = 64, no matter what y was before.
            int defaultDelta = frontLinesHeight + maxHeight - (receiptLayout.y + calculateFont.fontDecent);
            // 如果是下一层才需要将基线加上, 不是下一层, 说明是第一层越过来的, 不需要加基线
            receiptLayout.y = fromNext ? Math.max(receiptLayout.y, calculateFont.baseLine + frontLinesHeight) : defaultDelta + receiptLayout.y;
            // All lines in the row share the tallest height, which frontLinesHeight and the final
            // row height rely on.
            receiptLayout.height = maxHeight;
            // 使用相对布局来布
            receiptLayout.layoutType = LayoutType.RELATIVE;
            element.elementId = calculateId();
        }
        // A change in this row's height moves every row below it, so the next row is realigned,
        // with fromNext set. That pass only raises each y to at least the new baseline.
        int nextLayer = layer +1;
        if (nextLayer < calculateElements.size()) {
            List<CalculateElement> nextLine = calculateElements.get(nextLayer).childElements;
            bottomAlign(calculateElements, nextLine, nextLayer, true);
        }
    }

    /**
     * 计算之前层的Td的高度
     * @param layer
     * @param calculateElements
     */
    private int frontLinesHeight(int layer, List<CalculateElement> calculateElements) {
        int height = 0;
        for (int i=0; i<layer; i++) {
            // The first child's height stands for the whole row, since alignment made every child
            // in it equally tall.
            height+=CollectionsUtil.firstOrNull(calculateElements.get(i).childElements).receiptLayout.height;
        }
        return height;
    }
    /**
     * 行是否存在物理物理行且有足够的宽度进行放置, 若存在, 且有足够的宽度, 则放置到物理行中, 否则创建新的行
     * @param cells
     * @param startX
     * @param startLayout
     * @return
     */
    private boolean isExistPhysicalLineAndHasEnoughWidth(List<CalculateElement> cells, int startX, ReceiptLayout startLayout) {
        boolean isPhysicalLine = false;
        boolean hasEnoughWidth = false;
        boolean isWrapNotExpand = false;
        CalculateElement lastCross = getPhysicalLineLastCross(cells);
        // If the row's last cross-row cell measures wider than its declared width, it overflows
        // past that width, so the row takes no more cells and the line goes down a row.
        if (null != lastCross && (isWrapNotExpand = (lastCross.receiptLayout.userCustomWidth < lastCross.receiptLayout.measureWidth))) {
            return isPhysicalLine;
        }
        // The line fits only if its declared x offset is not left of where the row's last cell
        // ends. For example, an offset of 120 fits after an end at 100, but 80 does not.
        hasEnoughWidth = startX <= startLayout.xOffset;
        isPhysicalLine =  hasEnoughWidth && !isWrapNotExpand;
        return isPhysicalLine;
    }

    /**
     * 查找物理行, 获得最后一个元素
     * @param cells
     * @return
     */
    private CalculateElement getPhysicalLineLastCross(List<CalculateElement> cells) {
        CalculateElement lastCross = null;
        for (CalculateElement element: cells) {
            ReceiptLayout receiptLayout = element.receiptLayout;
            // Only cells that cross rows count; the last one in the row is the one checked.
            if (receiptLayout.tdType != TableType.CROSS_ROW) {
                continue;
            }
            lastCross = element;
        }
        return lastCross;
    }

    /**
     * 调用子元素的计算器进行计算
     * @param printReceiptParams
     * @param tdElement
     * @param calculator
     * @return
     */
    private CalculateReceiptData<CalculateElement> calculateChild(PrintReceiptParams printReceiptParams, PrintElement tdElement,
                                                                  TdCalculator calculator) {
        // Cross-row cells may be widened before they are split into lines; other cells are
        // computed as they are.
        if (tdElement.receiptLayout.tdType == TableType.CROSS_ROW) {
            return calculateCross(tdElement, printReceiptParams, calculator);
        }
        return calculator.calculateElement(tdElement, printReceiptParams);
    }

    /**
     * 跨行元素计算
     * @param tdElement
     * @param printReceiptParams
     * @param calculator
     * @return
     */
    private CalculateReceiptData<CalculateElement> calculateCross(PrintElement tdElement, PrintReceiptParams printReceiptParams, TdCalculator calculator) {
        ReceiptLayout receiptLayout = tdElement.receiptLayout;
        ReceiptText receiptText = tdElement.receiptText;
        PrintFont printFont = receiptText.printFont;
        int customWidth = receiptLayout.userCustomWidth;

        // Text that fits within the declared width needs no wrapping, so it is calculated
        // unchanged.
        if (MeasureToolFactory.createMeasurer(printReceiptParams).measureText(receiptText.content, printFont).width <= customWidth) {
            // 单行元素, 不需要换行
            return calculator.calculateElement(tdElement, printReceiptParams);
        }
        // Otherwise the declared width is widened to run from the cell's x offset to the paper
        // edge. For example, a paper width of 384 and an offset of 100 give 284. This width is set
        // on the td's layout before calculating.
        receiptLayout.userCustomWidth = printReceiptParams.getPrintReceiptConfig().getReceiptWidth() - receiptLayout.xOffset;
        CalculateReceiptData<CalculateElement> calculateReceiptData = calculator.calculateElement(tdElement, printReceiptParams);
        List<CalculateElement> elements = calculateReceiptData.getElements();
        if (CollectionsUtil.isEmpty(elements)) {
            return calculateReceiptData;
        }
        // The declared width is restored on the last line, so it measures wider than its declared
        // width. isExistPhysicalLineAndHasEnoughWidth then refuses later cells in that line's row.
        CollectionsUtil.lastOrNull(elements).receiptLayout.userCustomWidth = customWidth;
        return calculateReceiptData;
    }
    @Override
    public String calculateId() {
        // This id is also written to each output row and to every line element that has been
        // aligned.
        return "tr";
    }
}
