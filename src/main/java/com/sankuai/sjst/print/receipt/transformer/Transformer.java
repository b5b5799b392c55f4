/*
 * Prepares a parsed receipt or label layout tree for rendering by rewriting its attributes and
 * structure in place. For TSPL widths, pretreat first writes print defaults and label dimensions
 * on the root. A post-order pass then marks hidden elements: empty text divs, images, QR codes and
 * barcodes with no source, and containers whose children are all hidden. It compensates for hidden
 * row cells by merging or restoring their widths, and for hidden block children by adding if
 * conditions. A pre-order pass then skips hidden elements and applies paper-specific widths,
 * heights and fonts, splits indented elements into an indent cell and a content cell, and fills
 * text lines with dashes. The hide pass must come first because the second pass reads the hide
 * flags it sets.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.NodeEnum;
import com.sankuai.sjst.print.receipt.definition.ValueConst;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Transformer {

    public Transformer() {
    }

    /**
     * Entry point; the tree is changed in place and nothing is returned. The TSPL branch always
     * overwrites density, direction, gap, offset and speed, but keeps any x or y the template
     * already set.
     */
    public void pretreat(Element rootNode, Width maxWidth, boolean autoEmphasize) {
        if (maxWidth.isTspl()) {
            // 验证 degrees
            int degrees = XmlUtil.getAttrIntValue(rootNode, AttrEnum.DEGREES.getName());
            // The root's degrees value is passed to ValueConst.IS_DEGREES_VERTICAL before any
            // default is written.
            ValueConst.IS_DEGREES_VERTICAL(degrees);
            // 默认参数
            rootNode.setAttribute("density", "8");
            rootNode.setAttribute("direction", "1");
            rootNode.setAttribute("gap", "2");
            rootNode.setAttribute("offset", "0");
            rootNode.setAttribute("speed", "6");
            if (!rootNode.hasAttribute(AttrEnum.X.getName())) {
                rootNode.setAttribute(AttrEnum.X.getName(), "8");
            }
            if (!rootNode.hasAttribute(AttrEnum.Y.getName())) {
                rootNode.setAttribute(AttrEnum.Y.getName(), "10");
            }
            // Label size depends only on the width value: width101 gives 40 by 30, width103 gives
            // 50 by 40, and any other TSPL width gives 50 by 30.
            rootNode.setAttribute("width", maxWidth == Width.width101 ? "40" : "50");
            rootNode.setAttribute("height", maxWidth == Width.width103 ? "40" : "30");
        }

        // Hide marking must finish over the whole tree before traversalPre runs, because that pass
        // skips every element whose hide attribute is true.
        traversalSub(rootNode, rootNode, maxWidth, autoEmphasize);
        traversalPre(rootNode, rootNode, maxWidth, autoEmphasize);
    }

    /**
     * 后序遍历：先处理子结点，再对当前结点做隐藏处理
     *
     * @param rootNode
     * @param element          当前操作的元素
     * @param maxWidth         最大可用宽度
     * @param autoBold
     *
     */
    private void traversalSub(Element rootNode, Element element, Width maxWidth,
            boolean autoBold) {
        // Each child's subtree is processed before the child itself is inspected, so a container's
        // all-children-hidden check sees flags already set deeper down. The element passed in as
        // rootNode is never tested for hiding itself; only its descendants are.
        for (Element sub : XmlUtil.getChildrenElement(element)) {
            traversalSub(rootNode, sub, maxWidth, autoBold);
            // A non-empty result means sub is a container with at least one visible child. Only tr
            // and block containers then get compensation; other tags leave their hidden children
            // as they are.
            List<Element> tdElements = pretreatHide(sub);
            if (!tdElements.isEmpty()) {
                if (NodeEnum.TR.getName().equals(sub.getTagName())) {
                    pretreatHideTr(rootNode, sub, tdElements);
                } else if (NodeEnum.BLOCK.getName().equals(sub.getTagName())) {
                    pretreatHideBlock(sub, tdElements);
                }
            }
        }
    }

    /**
     * 从根结点向叶子结点遍历，跳过隐藏的元素
     *
     * @param rootNode
     * @param element          当前操作的元素
     * @param maxWidth         最大可用宽度
     * @param autoEmphasize
     *
     */
    private void traversalPre(Element rootNode, Element element, Width maxWidth, boolean autoEmphasize) {
        boolean isHide = XmlUtil.getAttrBooleanValue(element, AttrEnum.HIDE.getName());
        List<Element> children = XmlUtil.getChildrenElement(element);
        // 隐藏项本身无需处理
        if (!isHide) {
            pretreatWidth(element, maxWidth);
            pretreatHeight(element, maxWidth);
            // When indent is set, the returned element is the content td, which font and text-line
            // handling must target instead of the original element.
            Element fontElement = pretreatIndent(rootNode, element, maxWidth);
            pretreatFont(rootNode, fontElement, maxWidth, autoEmphasize);
            pretreatTextLine(rootNode, fontElement, maxWidth);
        }
        for (Element child : children) {
            traversalPre(rootNode, child, maxWidth, autoEmphasize);
        }

    }

    /**
     * 隐藏项 hide 处理，修改的是 hide 属性
     * <p>
     * 规则一：div 可填充文本且内容为空，设置隐藏项
     * 规则二：图片、二维码、条形码无 src 且无 cacheId，设置隐藏项
     * 规则三：其他元素的一级子元素全部隐藏，设置隐藏项
     *
     * @param element
     *
     * @return 未全部隐藏时的一级子元素，否则为空列表
     */
    private List<Element> pretreatHide(Element element) {
        String elementName = element.getTagName();
        // Stays empty for div, img, qr and barcode, so those tags never trigger tr or block
        // compensation in traversalSub.
        List<Element> tdElements = Collections.emptyList();
        if (NodeEnum.DIV.getName().equals(elementName)) {
            // 仅处理可填充文本的 div
            if (XmlUtil.getAttrBooleanValue(element, AttrEnum.TEXT_ABLE.getName())
                    && StringUtil.isBlank(element.getTextContent())) {
                // Only a div flagged as text-able whose text is blank is hidden; other divs keep
                // their current hide value.
                element.setAttribute(AttrEnum.HIDE.getName(), "true");
            }
        } else if (NodeEnum.IMG.getName().equals(elementName) || NodeEnum.QR.getName().equals(elementName)
                || NodeEnum.BARCODE.getName().equals(elementName)) {
            String src = XmlUtil.getAttrString(element, AttrEnum.SRC.getName());
            String cacheId = XmlUtil.getAttrString(element, AttrEnum.CACHE_ID.getName());
            // Either a src or a cacheId is enough to keep an image, QR code or barcode visible.
            if (StringUtil.isBlank(src) && StringUtil.isBlank(cacheId)) {
                element.setAttribute(AttrEnum.HIDE.getName(), "true");
            }
        } else if (NodeEnum.QR.getName().equals(elementName) || NodeEnum.BARCODE.getName().equals(elementName)) {
            if (StringUtil.isBlank(XmlUtil.getAttrString(element, AttrEnum.SRC.getName()))) {
                element.setAttribute(AttrEnum.HIDE.getName(), "true");
            }
        } else {
            // Any other tag is treated as a container of its direct child elements. A childless
            // element is never hidden by this rule and returns an empty list.
            tdElements = XmlUtil.getChildrenElement(element);
            if (!tdElements.isEmpty()) {
                // isHide stays true only while every child is hidden; one visible child makes it
                // false for the rest of the loop. For example, children with hide values true,
                // false, true give false, so the list is returned for compensation.
                boolean isHide = true;
                for (Element tdElement : tdElements) {
                    boolean hide = XmlUtil.getAttrBooleanValue(tdElement, AttrEnum.HIDE.getName());
                    if (isHide && hide) {
                        isHide = true;
                    } else {
                        isHide = false;
                    }
                }

                if (isHide) {
                    element.setAttribute(AttrEnum.HIDE.getName(), "true");
                    // A fully hidden container returns an empty list, so its hidden children are
                    // neither merged nor restored.
                    return Collections.emptyList();
                }
            }
        }
        return tdElements;
    }

    /**
     * Gives a block that links to neighbours through next or prev an if condition. The block is
     * then shown only when a visible child's condition holds or the collection named in its
     * expression is non-empty. Blocks with neither attribute are left unchanged.
     */
    private void pretreatHideBlock(Element block, List<Element> tdElements) {
        List<String> next = XmlUtil.getAttrList(block, AttrEnum.NEXT.getName());
        List<String> prev = XmlUtil.getAttrList(block, AttrEnum.PREV.getName());
        if (next.size() != 0 || prev.size() != 0) {
            StringBuilder ifBuilder = new StringBuilder();
            String expression = XmlUtil.getAttrString(block, AttrEnum.EXPRESSION.getName());
            // Without an expression, the if attributes of the visible children are ORed, each in
            // parentheses. Visible children with if "a" and "b" give "((a)||(b))"; hidden children
            // are ignored.
            if (expression == null) {
                for (Element tdElement : tdElements) {
                    if (XmlUtil.getAttrBooleanValue(tdElement, AttrEnum.HIDE.getName())) {
                        continue;
                    }
                    String ifAttr = XmlUtil.getAttrString(tdElement, AttrEnum.IF.getName());
                    if (ifAttr == null) {
                        // A visible child without an if always shows, so the built condition is
                        // dropped entirely and the block's own if stays as it was.
                        ifBuilder.setLength(0);
                        break;
                    }
                    if (ifBuilder.length() != 0) {
                        ifBuilder.append("||");
                    }
                    ifBuilder.append("(");
                    ifBuilder.append(ifAttr);
                    ifBuilder.append(")");
                }
                if (ifBuilder.length() != 0) {
                    ifBuilder.insert(0, "(").append(")");
                }
            } else {
                // The expression needs at least three whitespace-separated tokens. The third token
                // is tested for presence and non-zero size, so "x y list" gives
                // "list&&list.size()!=0".
                String field = expression.split("\\s+")[2];
                ifBuilder.append(field);
                ifBuilder.append("&&");
                ifBuilder.append(field);
                ifBuilder.append(".size()!=0");
            }

            String ifValue = XmlUtil.getAttrString(block, AttrEnum.IF.getName());
            if (ifBuilder.length() != 0) {
                StringBuilder blockIf = new StringBuilder();
                // An existing block if is kept and ANDed in front: "show" combined with
                // "((a)||(b))" becomes "(show)&&((a)||(b))".
                if (ifValue != null) {
                    blockIf.append("(");
                    blockIf.append(ifValue);
                    blockIf.append(")");
                    blockIf.append("&&");
                }
                blockIf.append(ifBuilder);
                block.setAttribute(AttrEnum.IF.getName(), blockIf.toString());
            }
        }
    }

    /**
     * Keeps a row's total width when some of its cells are hidden. Each hidden cell either becomes
     * a blank visible cell that keeps its own width, or adds its width attributes to another cell
     * of the row.
     */
    private void pretreatHideTr(Element rootNode, Element tr, List<Element> tdElements) {
        boolean isFixed = XmlUtil.getAttrBooleanValue(rootNode, AttrEnum.WIDTH_GIVE_EXPLICIT.getName());
        for (int i = 0; i < tdElements.size(); i++) {
            Element tdElement = tdElements.get(i);
            boolean isHide = XmlUtil.getAttrBooleanValue(tdElement, AttrEnum.HIDE.getName());
            if (isHide) {
                Integer index = XmlUtil.getAttrInteger(tdElement, AttrEnum.WIDTH_GIVE.getName());
                if (index == null) {
                    // With no explicit target, a root flagged for explicit width giving keeps each
                    // hidden cell in its own slot; otherwise the width goes to the first cell.
                    index = isFixed == true ? i : 0;
                }
                // A restored cell is no longer hidden but renders empty: its example attribute and
                // children are removed, so only its width takes effect.
                if (index == i) {
                    // 将隐藏项恢复：移除 hide、example 属性及子元素
                    tdElement.removeAttribute(AttrEnum.HIDE.getName());
                    tdElement.removeAttribute(AttrEnum.EXAMPLE.getName());
                    XmlUtil.removeChildren(tdElement);
                } else {
                    // 将隐藏项的宽度属性合并到 index 位置上
                    Element targetElement = tdElements.get(
                            index >= tdElements.size() ? 0 : index);
                    // A target index past the end falls back to the first cell. Every attribute
                    // whose name starts with the width name is summed into the target, covering
                    // the base width and each paper-specific variant; a target width of 10 plus a
                    // hidden width of 6 gives 16.
                    NamedNodeMap attributes = tdElement.getAttributes();
                    for (int j = 0; j < attributes.getLength(); j++) {
                        String paperWidth = attributes.item(j).getNodeName();
                        if (paperWidth.startsWith(AttrEnum.WIDTH.getName())) {
                            int newWidth = XmlUtil.getAttrIntValue(targetElement, paperWidth)
                                    + XmlUtil.getAttrIntValue(tdElement, paperWidth);
                            targetElement.setAttribute(paperWidth, String.valueOf(newWidth));
                        }
                    }
                }
            }
        }
    }

    /**
     * 宽度处理，将纸张对应的宽度增量加到 width 上
     *
     * @param element
     * @param maxWidth
     */
    private void pretreatWidth(Element element, Width maxWidth) {
        // Adds the delta for the current paper to the base width, so a base of 20 with a paper
        // delta of 4 becomes 24. Without a paper-specific attribute the width is left untouched.
        Integer paperWidth = XmlUtil.getAttrInteger(element, AttrEnum.WIDTH.getName() + maxWidth.getPaper());
        if (paperWidth != null) {
            int baseWidth = XmlUtil.getAttrIntValue(element, AttrEnum.WIDTH.getName());
            element.setAttribute(AttrEnum.WIDTH.getName(), String.valueOf(baseWidth + paperWidth));
        }
    }

    /**
     * 高度处理，将纸张对应的高度增量加到 height 上
     *
     * @param element
     * @param maxWidth
     */
    private void pretreatHeight(Element element, Width maxWidth) {
        // Same rule as pretreatWidth: a paper delta of 2 on a base height of 10 gives 12.
        Integer paperHeight = XmlUtil.getAttrInteger(element, AttrEnum.HEIGHT.getName() + maxWidth.getPaper());
        if (paperHeight != null) {
            int baseHeight = XmlUtil.getAttrIntValue(element, AttrEnum.HEIGHT.getName());
            element.setAttribute(AttrEnum.HEIGHT.getName(), String.valueOf(baseHeight + paperHeight));
        }
    }

    /**
     * 缩进属性处理、行内元素调整、内容更新删除
     *
     * @param rootNode
     * @param element
     * @param maxWidth
     *
     * @return 返回可用的 td 元素
     */
    private Element pretreatIndent(Element rootNode, Element element, Width maxWidth) {
        Integer indent = XmlUtil.getAttrInteger(element, AttrEnum.INDENT.getName());
        // Without indent, nothing is inserted and the element itself is the target for the later
        // steps.
        if (indent == null) {
            return element;
        }

        int maxCount;
        Document document = element.getOwnerDocument();
        Element indentTd = document.createElement(NodeEnum.TD.getName());

        int degrees = XmlUtil.getAttrIntValue(rootNode, AttrEnum.DEGREES.getName());
        // For a td, a new empty td is inserted before it in the same row, and the indent is taken
        // out of the td's own width.
        if (NodeEnum.TD.getName().equals(element.getTagName())) {
            XmlUtil.insertBefore(element, indentTd);
            maxCount = XmlUtil.getAttrIntValue(element, AttrEnum.WIDTH.getName());
        } else {
            // For other elements, the budget is the paper's character count at the root's degrees.
            // The element is replaced by a new tr holding the indent td and a content td that
            // takes over its text.
            maxCount = maxWidth.getCharCount(degrees);
            Element tr = document.createElement(NodeEnum.TR.getName());
            Element td = document.createElement(NodeEnum.TD.getName());
            NamedNodeMap attributes = element.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                Node node = attributes.item(i);
                String name = node.getNodeName();
                // Attributes are split between the new row and the content cell by Validator
                // attribute categories; attributes in neither category do not reach the new
                // structure.
                if (Validator.isAttrType(name, 510) || Validator.isAttrType(name, 8)) {
                    tr.setAttribute(name, node.getNodeValue());
                } else if (Validator.isAttrType(name, 32)
                        || Validator.isAttrType(name, 2)) {
                    td.setAttribute(name, node.getNodeValue());
                }
            }
            XmlUtil.insertBefore(element, tr);
            XmlUtil.removeElement(element);
            tr.appendChild(indentTd);
            tr.appendChild(td);
            // Only the text is carried over, so the new td holds plain text and no child elements
            // of the replaced element.
            td.setTextContent(element.getTextContent());
            element = td;
        }
        // The indent is capped at the budget and the content gets the rest: with a width of 32,
        // indent 4 gives 4 and 28, and indent 40 gives 32 and 0.
        indentTd.setAttribute(AttrEnum.WIDTH.getName(), String.valueOf(indent > maxCount ? maxCount : indent));
        element.setAttribute(AttrEnum.WIDTH.getName(), String.valueOf(indent <= maxCount ? maxCount - indent : 0));

        return element;
    }

    /**
     * Replaces the text of an element flagged as a text line with a run of dashes as wide as the
     * element.
     */
    private void pretreatTextLine(Element rootNode, Element element, Width maxWidth) {
        if (XmlUtil.getAttrBooleanValue(element, AttrEnum.TEXT_LINE.getName())) {
            int degrees = XmlUtil.getAttrIntValue(rootNode, AttrEnum.DEGREES.getName());
            Integer elementWidth = XmlUtil.getAttrInteger(element, AttrEnum.WIDTH.getName());
            // An element without a width spans the paper's full character count at the root's
            // degrees.
            if (elementWidth == null) {
                elementWidth = maxWidth.getCharCount(degrees);
            }
            String font = XmlUtil.getAttrString(element, AttrEnum.FONT.getName());
            // A font name containing W halves the dash count with integer division, so 33 becomes
            // 16.
            if (font != null && font.indexOf("W") != -1) {
                elementWidth /= 2;
            }
            StringBuilder textBuilder = new StringBuilder();
            for (int i = 0; i < elementWidth; i++) {
                textBuilder.append("-");
            }
            // Any existing text or child nodes are replaced by the dashes.
            element.setTextContent(textBuilder.toString());
        }
    }

    /**
     * 字体处理，仅处理文本类节点
     * <p>
     * 规则：有纸张对应的 fontxx 时覆盖 font
     * 规则：开启自动放大时，无 font 使用根节点的 driverxx（24 为默认值不设置），WH 开头为 48，H 开头为 36
     *
     * @param rootNode
     * @param element
     * @param maxWidth
     *
     */
    private void pretreatFont(Element rootNode, Element element, Width maxWidth, boolean autoEmphasize) {
        // Only tags that Validator places in node category 32 are handled; all others return
        // before any font change.
        if (!Validator.isNodeType(element.getTagName(), 32)) {
            return;
        }
        // A font attribute for the current paper overrides the general font before auto emphasis
        // reads it.
        String attrFont = XmlUtil.getAttrString(element, AttrEnum.FONT.getName() + maxWidth.getPaper());
        if (attrFont != null) {
            element.setAttribute(AttrEnum.FONT.getName(), attrFont);
        }
        // A size attribute is only ever written when autoEmphasize is on; otherwise only the paper
        // font override applies.
        if (autoEmphasize) { // 自动放大：font > driverxx > 系统默认
            String fontAlias = XmlUtil.getAttrString(element, AttrEnum.FONT.getName());
            if (fontAlias == null) {
                Integer element24Font = XmlUtil.getAttrInteger(rootNode, AttrEnum.DRIVER.getName() + maxWidth.getPaper());
                // A root driver value of 24 is treated as the default and writes no size; any
                // other value is copied to size as it is.
                if (element24Font != null && element24Font == 24) { // 默认字号无需设置
                    element24Font = null;
                }
                if (element24Font != null) {
                    element.setAttribute("size", String.valueOf(element24Font));
                }
            } else if (fontAlias.startsWith("WH")) {
                // WH fonts get size 48 and H fonts get size 36; a font starting with anything else
                // gets no size.
                element.setAttribute("size", String.valueOf(24 * 2));
            } else if (fontAlias.startsWith("H")) {
                element.setAttribute("size", String.valueOf(24 * 3 / 2));
            }
        }
    }



}
