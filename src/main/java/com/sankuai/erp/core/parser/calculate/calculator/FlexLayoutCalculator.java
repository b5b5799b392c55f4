/*
 * Lays out a flex container's text children into receipt lines. calculateElement measures each
 * child and packs it onto the open line until widths plus margins pass the receipt width. At that
 * point foldLine closes the line, optionally keeping the part of the text that still fits, and
 * handlePrintFoldLine spreads the rest over further lines. Each finished line then goes through
 * handleLineElement and calculateItem, which place the items by the align type and stack lines by
 * adding up their heights as the top offset. The input texts and layouts are changed in place, and
 * checkResult finally stamps ids and relative layout on all output elements.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.FlexAlignType;
import com.sankuai.erp.core.bean.FlexWrapType;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.calculate.MeasureToolFactory;
import com.sankuai.erp.core.parser.calculate.TextMeasurer;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * flex布局计算
 */
public class FlexLayoutCalculator extends AbstractCalculator<CalculateElement, PrintElement> {
    @Override
    public CalculateReceiptData<CalculateElement> calculateElement(PrintElement originalElement, PrintReceiptParams receiptParams) {
        ReceiptLayout receiptLayout = originalElement.receiptLayout;
        FlexWrapType flexWrapType = receiptLayout.flexWrapType;
        FlexAlignType flexAlignType = receiptLayout.flexAlignType;
        // 处理非法参数
        flexAlignType = flexAlignType == null ? FlexAlignType.LEFT : flexAlignType;
        flexWrapType = flexWrapType == null ? FlexWrapType.WRAP : flexWrapType;

        // A container without children yields an empty result with no elements.
        final List<PrintElement> print = originalElement.childElements;
        if (CollectionsUtil.isEmpty(print)) {
            return new CalculateReceiptData<>();
        }

        List<PrintElement> lineElements = new ArrayList<>();      // 组成一行的元素
        List<PrintElement> lines = new ArrayList<>();       // 断行的元素
        PrintReceiptConfig config = receiptParams.getPrintReceiptConfig();
        TextMeasurer measurer = MeasureToolFactory.createMeasurer(receiptParams);

        // 组装断行信息
        int receiptWidth = config.getReceiptWidth();
        // Width already used on the open line, margins included; after a fold it becomes the width
        // of the text carried onto the new open line.
        int allWidth = 0;

        int size = print.size();

        for (int i = 0; i < size; i++) {
            PrintElement printElement = print.get(i);
            ReceiptText receiptText = printElement.receiptText;
            ReceiptLayout layout = printElement.receiptLayout;

            // Children lacking text or layout are dropped here, so every element that reaches a
            // line can be measured.
            if (receiptText == null || layout == null) {
                continue;
            }

            PrintMeasurementData data = textMetrics(receiptText, measurer);

            // Example: receipt width 384, line at 300, item width 70 with margins 4 and 4 gives
            // 378, which fits; an item of width 80 gives 388 and is folded.
            int itemAllWidth = layout.marginStart + layout.marginEnd + data.width + allWidth;
            if (itemAllWidth > receiptWidth) {
                allWidth = foldLine(receiptParams,
                        lines,
                        lineElements,
                        printElement,
                        flexWrapType, measurer, allWidth);
            } else {
                lineElements.add(printElement);
                allWidth = itemAllWidth;
            }
        }

        // Whatever is still open becomes the last line; if it is empty, handleLineElement returns
        // a container without id and it is skipped below.
        PrintElement lineElement = new PrintElement();
        lineElement.childElements = new ArrayList<>(lineElements);
        lines.add(lineElement);

        // 处理断行后的计算信息
        List<CalculateElement> containers = new ArrayList<>();
        int top = 0;

        for (PrintElement line : lines) {
            if (line == null) {
                continue;
            }

            // 计算元素信息
            CalculateElement container = handleLineElement(flexAlignType, line, receiptParams, top);
            // Empty lines, such as one closed by foldLine before any item fit, give a container
            // with no id and add no height.
            if (StringUtil.isEmpty(container.elementId)) {
                continue;
            }

            // 更新行高
            top += container.receiptLayout.height;
            containers.add(container);
        }

        // 检查结果
        checkResult(containers);

        CalculateReceiptData<CalculateElement> result = new CalculateReceiptData<>();
        result.setElements(containers);
        return result;
    }

    /**
     * Runs after all heights are summed; every container and every child gets the same id from
     * calculateId and is switched to RELATIVE layout.
     */
    private void checkResult(List<CalculateElement> containers) {
        for (CalculateElement element : containers) {
            element.elementId = calculateId();

            List<CalculateElement> childElements = element.childElements;
            if (childElements == null) {
                continue;
            }

            for (CalculateElement childElement : childElements) {
                childElement.elementId = calculateId();
                childElement.receiptLayout.layoutType = LayoutType.RELATIVE;
            }

            element.receiptLayout.layoutType = LayoutType.RELATIVE;
        }
    }


    /**
     * Builds one line container: calculateItem positions the children, the tallest child sets the
     * height, and x and y come from the first child; an empty line returns a container with no id.
     */
    private CalculateElement handleLineElement(FlexAlignType alignType, PrintElement originalElement, PrintReceiptParams receiptParams, int top) {
        CalculateElement container = new CalculateElement();

        List<PrintElement> print = originalElement.childElements;
        if (CollectionsUtil.isEmpty(print)) {
            return container;
        }

        List<CalculateElement> calculateElements = new ArrayList<>();

        // 重置位置
        int lineHeight = calculateItem(alignType, receiptParams, calculateElements, print, top);

        // Setting an id marks the line as non-empty for the check in calculateElement; checkResult
        // overwrites it later.
        container.elementId = calculateId();
        container.childElements = new ArrayList<>(calculateElements);

        ReceiptLayout layout = new ReceiptLayout();
        layout.height = lineHeight;
        if (!CollectionsUtil.isEmpty(container.childElements)) {
            layout.x = CollectionsUtil.firstOrNull(container.childElements).receiptLayout.x;
            layout.y = CollectionsUtil.firstOrNull(container.childElements).receiptLayout.y;
            // Width spans from the first child's x to the end of the last child, so the last
            // child's own width is included.
            ReceiptLayout lastLayout = CollectionsUtil.lastOrNull(container.childElements).receiptLayout;
            layout.measureWidth = lastLayout.x + lastLayout.measureWidth - layout.x;
        }

        container.receiptLayout = layout;

        return container;
    }

    /**
     * 计算并生成CalculateElements
     */
    private int calculateItem(FlexAlignType alignType, PrintReceiptParams receiptParams, List<CalculateElement> handledList, List<PrintElement> flexItems, int top) {
        // Returns the tallest item height as the line height, and writes x, y and measureWidth
        // into each item's own layout while adding one generated element per item to handledList.
        int lineDetailHeight = 0;

        PrintReceiptConfig config = receiptParams.getPrintReceiptConfig();
        TextMeasurer measurer = MeasureToolFactory.createMeasurer(receiptParams);
        // Sum of text widths plus both margins of every item, so freeWidth is what alignment can
        // distribute.
        int itemWidth = getAllItemWidth(measurer, flexItems);
        // Free width excludes both the items and their margins; margins are then placed through
        // realWidth and xWithFlexAlign.
        int freeWidth = config.getReceiptWidth() - itemWidth;       // 剩余宽度

        FlexItemCalculator calculator = new FlexItemCalculator();

        int realWidth = 0;      // 真实元素占用宽度（非计算宽度）
        for (int index = 0; index < flexItems.size(); index++) {
            PrintElement flexItem = flexItems.get(index);

            ReceiptLayout layout = flexItem.receiptLayout;
            ReceiptText text = flexItem.receiptText;

            if (layout == null || text == null) {
                continue;
            }

            PrintMeasurementData data = textMetrics(text, measurer);
            // realWidth is the width of the items already placed, margins included, so with LEFT
            // the items follow each other directly.
            layout.x = xWithFlexAlign(alignType, layout.marginStart, freeWidth, realWidth, flexItems.size(), index);
            // y is the item's baseline below the line top, where top is the sum of all earlier
            // line heights.
            layout.y = data.baseline + top;
            layout.measureWidth = data.width;
            text.printFont.fontDecent = data.descent;   // 矫正一下

            realWidth += data.width + layout.marginStart + layout.marginEnd;
            lineDetailHeight = Math.max(data.height, lineDetailHeight);

            handledList.add(calculator.generateElement(text, layout, receiptParams.isBitmap()));
        }

        return lineDetailHeight;
    }

    /**
     * Same width sum that calculateElement uses for fitting: text width plus start and end margin,
     * over items with both text and layout.
     */
    private int getAllItemWidth(TextMeasurer measurer, List<PrintElement> flexItems) {
        int allWidth = 0;
        for (PrintElement flexItem : flexItems) {
            ReceiptLayout layout = flexItem.receiptLayout;
            ReceiptText text = flexItem.receiptText;

            if (layout == null || text == null) {
                continue;
            }

            PrintMeasurementData data = textMetrics(text, measurer);

            allWidth += data.width + layout.marginStart + layout.marginEnd;
        }
        return allWidth;
    }

    /**
     * 计算flex坐标
     *
     * @param alignType      排布位置
     * @param margin         当前元素的起始边距
     * @param freeWidth      当前剩余的宽度
     * @param realWidth      当前行所占用的元素宽度
     * @param flexItemsCount 未换行的组成元素个数
     * @param index          当前元素所在index
     * @return x坐标
     */
    private int xWithFlexAlign(FlexAlignType alignType, int margin, int freeWidth, int realWidth, int flexItemsCount, int index) {
        int x;

        // Example with receipt width 384 and three items of width 100 without margins, so
        // freeWidth 84: LEFT gives 0, 100, 200; CENTER adds 42 to each; RIGHT adds 84;
        // SPACE_BETWEEN adds 0, 42, 84, so the last item ends at 384; SPACE_AROUND adds 14, 42,
        // 70.
        switch (alignType) {
            case LEFT:       // flex-start 初始方式
                x = realWidth;
                break;
            case CENTER:     // 中
                x = realWidth + freeWidth / 2;
                break;
            case RIGHT:      // flex-end 右
                x = realWidth + freeWidth;
                break;
            case SPACE_BETWEEN:      // 平均
                // The division comes before the multiply, so a remainder is lost: freeWidth 85
                // with three items still steps by 42. A single item is placed at 0 plus its
                // margin.
                x = flexItemsCount > 1 ? realWidth + freeWidth / (flexItemsCount - 1) * index : 0;
                break;
            case SPACE_AROUND:      // 环绕
                // Each item gets freeWidth/(2n) on both sides, so item index sits after
                // (2*index+1) such shares.
                x = realWidth + (index * 2 + 1) * (freeWidth / (flexItemsCount * 2));
                break;
            default:
                x = 0;
                break;
        }

        // The start margin is added after alignment in every case, the default included.
        return x + margin;
    }

    /**
     * 处理断行布局排布
     *
     * @param lines           记录行的所有元素
     * @param lineElements    记录行元素
     * @param currentElements 当前需要判断的元素
     * @param wrapType        换行模式
     * @return 断行后的当前行真实宽度
     */
    private int foldLine(PrintReceiptParams receiptParams, List<PrintElement> lines, List<PrintElement> lineElements, PrintElement currentElements, FlexWrapType wrapType, TextMeasurer measurer, int realWidth) {
        // Called when the current item would overflow the open line; it closes that line and
        // returns the width used on the new open line, which is 0 for NOWRAP.
        PrintReceiptConfig config = receiptParams.getPrintReceiptConfig();
        TextCalculator textCalculator = new TextCalculator();

        int receiptWidth = config.getReceiptWidth();

        int itemRemain = currentElements.receiptLayout.marginStart;
        ReceiptText text = currentElements.receiptText;
        int fontSize = text.printFont.fontSize;

        // Room left after the used width and this item's start margin; it can be zero or negative.
        int remainWidth = receiptWidth - realWidth - itemRemain;

        List<String> strings = textCalculator.splitPrintTextWithMaxWidth(measurer, text, remainWidth);

        // The first fitting piece stays on the current line only if more than half a font size is
        // left and the mode is not ITEM_WRAP; with font size 24 that needs at least 13. Otherwise
        // the whole text moves down.
        boolean keepFirst = remainWidth > (fontSize / 2) && wrapType != FlexWrapType.ITEM_WRAP;
        if (keepFirst) {
            // This overwrites the original text's content, so the copy made below starts from the
            // first piece.
            text.content = CollectionsUtil.firstOrNull(strings);
            lineElements.add(currentElements);
        }

        // The line is closed even when lineElements is empty; such a line is dropped later because
        // its container gets no id.
        PrintElement lineElement = new PrintElement();
        lineElement.childElements = new ArrayList<>(lineElements);
        lines.add(lineElement);
        lineElements.clear();

        // With NOWRAP, any text past the kept first piece is discarded, and the next item starts a
        // fresh line at width 0.
        if (wrapType == FlexWrapType.NOWRAP) {
            return 0;
        }

        ReceiptText afterWrapText = new ReceiptText(text);
        if (keepFirst) {
            afterWrapText.content = getWrapAfterContent(wrapType, afterWrapText, strings);
        }

        // 处理需要换行的内容
        return handlePrintFoldLine(receiptParams, lines, lineElements, currentElements, afterWrapText);
    }

    /**
     * 处理需要换行的元素
     *
     * @param lines           记录行
     * @param lineElements    记录的行元素
     * @param currentElements 当前需要判断的元素
     * @param afterWrapText   换行后需要出现的内容，一般为第二行开始的所有内容
     * @return 最后一行的宽度
     */
    private int handlePrintFoldLine(PrintReceiptParams receiptParams, List<PrintElement> lines, List<PrintElement> lineElements, PrintElement currentElements, ReceiptText afterWrapText) {
        // Splits the text by the full receipt width. Every piece but the last becomes its own
        // closed line, and the last stays open in lineElements so that following items can join
        // it. Example: pieces of width 384, 384 and 120 give two full lines and return 120, which
        // is the text width alone, without the end margin.
        int countWidth = 0;
        TextMeasurer measurer = MeasureToolFactory.createMeasurer(receiptParams);
        FlexItemCalculator textCalculator = new FlexItemCalculator();
        List<String> strings = textCalculator.splitPrintTextWithMaxWidth(measurer, afterWrapText, receiptParams.getPrintReceiptConfig().getReceiptWidth());

        for (int i = 0; i < strings.size(); i++) {
            String s = strings.get(i);
            PrintElement element = getFoldPrintElement(lineElements, currentElements, s);
            PrintMeasurementData data = textMetrics(element.receiptText, measurer);

            if (CollectionsUtil.isLast(strings, i)) {
                // 最后一行，会记录，会继续处理
                countWidth = data.width;
                continue;
            }

            PrintElement lastLineElement = new PrintElement();
            lastLineElement.childElements = new ArrayList<>(lineElements);
            lines.add(lastLineElement);
            lineElements.clear();
        }
        return countWidth;
    }

    /**
     * Builds a continuation element from copies of the original text and layout, keeping its
     * element id and child list, and appends it to the open line.
     */
    private PrintElement getFoldPrintElement(List<PrintElement> lineElements, PrintElement currentElements, String content) {
        ReceiptText originText = currentElements.receiptText;
        ReceiptLayout originLayout = currentElements.receiptLayout;

        ReceiptText text = new ReceiptText(originText);
        text.content = content;

        PrintElement receiptElement = new PrintElement();
        receiptElement.receiptText = text;

        ReceiptLayout layout = new ReceiptLayout(originLayout);
        // Wrapped pieces are placed without the item's start margin, both in fitting and in
        // alignment.
        layout.marginStart = 0;     // 强力清空
        receiptElement.receiptLayout = layout;

        receiptElement.elementId = currentElements.elementId;
        if (currentElements.childElements != null) {
            receiptElement.childElements = new ArrayList<>(currentElements.childElements);
        }

        lineElements.add(receiptElement);
        return receiptElement;
    }

    /**
     * For WRAP the pieces from index 1 on are joined so the caller can re-split them at full
     * width; for any other type the copy's content is returned unchanged.
     */
    private String getWrapAfterContent(FlexWrapType wrapType, ReceiptText afterWrapText, List<String> strings) {
        if (wrapType == FlexWrapType.WRAP) {
            StringBuilder fulContent = new StringBuilder();
            for (int i = 1; i < strings.size(); i++) {
                fulContent.append(strings.get(i));
            }
            return fulContent.toString();
        }
        return afterWrapText.content;
    }



    /**
     * Measures the current content with the text's own font; the result feeds both fitting and
     * placing.
     */
    private PrintMeasurementData textMetrics(ReceiptText text, TextMeasurer measurer) {
        PrintFont font = text.printFont;
        return measurer.measureText(text.content, font);
    }



    /**
     * This id is also written into every output container and child by checkResult.
     */
    @Override
    public String calculateId() {
        return "flex-layout";
    }
}
