/*
 * Inserts blank text elements into a calculated receipt so that the horizontal gap before each
 * element is filled with spaces. fillInSpace walks a list in order while tracking the previous
 * layout, recurses into child lists first, and measures the gap as the current x minus the
 * previous element's x plus measureWidth. fillSpace turns a positive gap into a filler that starts
 * at the previous right edge. For single-line text it instead wraps the filler and a copy of the
 * text in a tr with two td children, and only when Environment.CONFIG allows absolute area
 * printing. The new list replaces the receipt's elements.
 */
package com.sankuai.erp.core.parser.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.ReceiptUitl;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于计算左右两边元素之间的空占位元素，填补元素间的空隙
 */
public class EscResultSpacePlugin implements ConverterPlugin<CalculateReceiptData<CalculateElement>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    //日志接口
    private static final Logger LOGGER = LoggerFactory.getLogger("EscResultSpacePlugin");

    public EscResultSpacePlugin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb7b81eb6b29c0f75ef64cbc2c66e051", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb7b81eb6b29c0f75ef64cbc2c66e051", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams printReceiptParams) throws Exception {
        if (PatchProxy.isSupport(new Object[]{calculateReceiptData, printReceiptParams}, this, changeQuickRedirect, false, "da1a5b1803cfbd6af69edd58ae6a97c7", 4611686018427387904L, new Class[]{CalculateReceiptData.class, PrintReceiptParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calculateReceiptData, printReceiptParams}, this, changeQuickRedirect, false, "da1a5b1803cfbd6af69edd58ae6a97c7", new Class[]{CalculateReceiptData.class, PrintReceiptParams.class}, Void.TYPE);
            return;
        }
        // When the data or its element list is null, the plugin logs and leaves the receipt
        // unchanged.
        if (calculateReceiptData == null) {
            LOGGER.error("apply() -> calculateReceiptData is null");
            return;
        }

        List<CalculateElement> elements = calculateReceiptData.getElements();
        if (elements == null) {
            LOGGER.error("apply() -> No element");
            return;
        }
        //填补空白间距
        elements = fillInSpace(elements);
        // fillInSpace returns a new list rather than editing the old one, so the list must be
        // stored back for the fillers to appear.
        calculateReceiptData.setElements(elements);
    }

    /**
     * 将空隙用空白字符填入到元素中
     */
    private List<CalculateElement> fillInSpace(List<CalculateElement> elements) {
        if (PatchProxy.isSupport(new Object[]{elements}, this, changeQuickRedirect, false, "d127232ef86472183f4a5f796033c07d", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{elements}, this, changeQuickRedirect, false, "d127232ef86472183f4a5f796033c07d", new Class[]{List.class}, List.class);
        }
        List<CalculateElement> result = new ArrayList<>();
        // Each list level starts from a fresh layout, so child gaps are measured only against
        // siblings, never against the parent's neighbours.
        ReceiptLayout lastLayout = new ReceiptLayout();
        for (CalculateElement currentElement : elements) {
            // Images are kept as they are and do not become lastLayout, so the next element's gap
            // is measured from the element before the image.
            if (ReceiptUitl.isImage(currentElement.elementId)) {
                result.add(currentElement);
                continue;
            }

            boolean needReplaySpaceInTr = ReceiptUitl.isLineTextElement(currentElement.elementId);

            //1.获得当前元素排版信息，并将元素递归填补剩余空间
            ReceiptLayout currentLayout = currentElement.receiptLayout;
            List<CalculateElement> childElements = currentElement.childElements;
            // Children are filled first, and the new child list replaces the old one.
            if (!CollectionsUtil.isEmpty(childElements)) {
                currentElement.childElements = fillInSpace(childElements);
            }

            //对于空layout，创建一个空对象
            if (currentLayout == null) {
                // The fresh layout is local only; the element keeps its null layout but is still
                // placed, and the fresh layout becomes lastLayout.
                currentLayout = new ReceiptLayout();
            }
            // 单行文本元素从行首重新计算空隙
            if (needReplaySpaceInTr){
                // A single-line text element measures its gap from a fresh layout instead of from
                // the previous element.
                lastLayout=new ReceiptLayout();
            }
            //得到元素的空隙大于0，才会添加空元素进去。
            int space = currentLayout.x - (lastLayout.x + lastLayout.measureWidth);
            if (space > 0) {
                //填充空隙
                CalculateElement spaceElement = fillSpace(lastLayout, currentElement, currentLayout, space);
                if (spaceElement == null) {
                    // A null filler comes only from the line-text path with absolute area printing
                    // off; the element is kept without a filler, and lastLayout is not updated.
                    result.add(currentElement);
                    continue;
                } else {
                    result.add(spaceElement);
                    //对于在需要在tr 元素中包含填充元素的，将当前存入，但是不改变lastLayout
                    if (needReplaySpaceInTr){
                        // For line text, the tr returned by fillSpace already holds a copy of the
                        // element, so the element is not added again and lastLayout stays
                        // unchanged.
                        continue;
                    }
                }
            }
            result.add(currentElement);
            lastLayout = currentLayout;
        }
        return result;
    }

    /**
     * 填充空格
     *
     * @param space 空隙宽度
     */
    private CalculateElement fillSpace(ReceiptLayout lastLayout, CalculateElement lastel, ReceiptLayout currentLayout, int space) {
        if (PatchProxy.isSupport(new Object[]{lastLayout, lastel, currentLayout, new Integer(space)}, this, changeQuickRedirect, false, "d9e1a88535ccab35065d8f33d39d0db5", 4611686018427387904L, new Class[]{ReceiptLayout.class, CalculateElement.class, ReceiptLayout.class, Integer.TYPE}, CalculateElement.class)) {
            return (CalculateElement) PatchProxy.accessDispatch(new Object[]{lastLayout, lastel, currentLayout, new Integer(space)}, this, changeQuickRedirect, false, "d9e1a88535ccab35065d8f33d39d0db5", new Class[]{ReceiptLayout.class, CalculateElement.class, ReceiptLayout.class, Integer.TYPE}, CalculateElement.class);
        }
        //创建一个空位元素信息
        ReceiptText receiptText = generateEmptyElement(space);
        ReceiptLayout receiptLayout = new ReceiptLayout(currentLayout);
        receiptLayout.userCustomWidth = space;
        receiptLayout.measureWidth = space;
        // The filler starts at the previous element's right edge and otherwise copies the layout
        // of the element after the gap, which fillInSpace passes as lastel.
        receiptLayout.x = lastLayout.x + lastLayout.measureWidth;

        CalculateElement calculateElement = new CalculateElement();
        // The filler takes the id of the element it precedes, so in the plain case it sits in the
        // list as that kind of element.
        calculateElement.elementId = lastel.elementId;
        calculateElement.receiptText = receiptText;
        calculateElement.receiptLayout = receiptLayout;

        // 只对单行的text做特殊处理，即对出现在td里面的元素进行处理
        if (!ReceiptUitl.isLineTextElement(lastel.elementId)) {
            return calculateElement;
        }

        // 如果配置为不支持绝对位置渲染打印，则不处理.
        if(!Environment.CONFIG.isEnableAbsoluteAreaPrint()){
            return null;
        }

        //创建一个tr标签元素
        CalculateElement trElement = new CalculateElement();

        List<CalculateElement> tds = new ArrayList<>();

        //创建一个td标签元素，包含所有的计算后空白元素
        calculateElement.elementId = "td";
        tds.add(calculateElement);

        //创建一个td标签元素，包含文字元素
        CalculateElement tdTextElement = new CalculateElement(lastel);
        tdTextElement.receiptText.align = Align.LEFT;
        tdTextElement.elementId = "td";
        tds.add(tdTextElement);

        //设置trElement 的layout 和元素集合
        trElement.elementId = "tr";
        // The tr takes a copy of the text element's layout, not the filler's.
        trElement.receiptLayout = new ReceiptLayout(tdTextElement.receiptLayout);
        trElement.childElements = tds;

        return trElement;
    }

    /**
     * 创建一个空位元素信息
     */
    private ReceiptText generateEmptyElement(int length) {
        if (PatchProxy.isSupport(new Object[]{new Integer(length)}, this, changeQuickRedirect, false, "37c1f0a4116a3d204e25280dacd2fa23", 4611686018427387904L, new Class[]{Integer.TYPE}, ReceiptText.class)) {
            return (ReceiptText) PatchProxy.accessDispatch(new Object[]{new Integer(length)}, this, changeQuickRedirect, false, "37c1f0a4116a3d204e25280dacd2fa23", new Class[]{Integer.TYPE}, ReceiptText.class);
        }
        ReceiptText receiptText = new ReceiptText();
        // The blank string is sized from the gap by getFixedWidthEmptyStr and left aligned, with a
        // new font at scale 1.0 on both axes and DEFAULT deformation, so no styling comes from
        // neighbouring elements.
        receiptText.content = StringUtil.getFixedWidthEmptyStr(length);
        receiptText.align = Align.LEFT;
        PrintFont font = new PrintFont();
        font.fontDeformation = FontDeformation.DEFAULT;
        font.yFontScale = 1.0f;
        font.xFontScale = 1.0f;
        receiptText.printFont = font;
        return receiptText;
    }
}
