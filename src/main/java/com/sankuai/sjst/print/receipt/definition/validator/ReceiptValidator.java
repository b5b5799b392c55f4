/*
 * Checks a parsed receipt DOM depth-first from the root element, rejecting any element whose name,
 * parent, attribute names or values, text content or tr cell widths break the rules held in
 * Validator and Width. The root's tspl and degrees attributes are read once and passed unchanged
 * to every level. A failure surfaces as a ReceiptException tied to the element where it was found.
 */
package com.sankuai.sjst.print.receipt.definition.validator;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.NodeEnum;
import com.sankuai.sjst.print.receipt.definition.TypeEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ReceiptValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 非法节点内容：模板指令
     */
    public static final Pattern contentPattern = Pattern.compile("#(if|foreach|set|include|parse|break|stop|evaluate|define|macro)");

    public void validate(Document document) throws Exception {
        Element documentElement = document.getDocumentElement();
        boolean isTspl = XmlUtil.getAttrBooleanValue(documentElement, AttrEnum.TSPL.getName());
        int degrees = XmlUtil.getAttrIntValue(documentElement, AttrEnum.DEGREES.getName());
        // A rotation of 90 or 270 switches every width check to the vertical character counts.
        validate(documentElement, isTspl, degrees == 90 || degrees == 270);
    }

    /**
     * Checks run in the order parent, attributes, widths, text. Any exception inside the try, even
     * a ReceiptException, is wrapped again for this element; the recursion sits after the try, so
     * a child's failure reaches the caller without being rewrapped here.
     */
    private void validate(Element currentElement, boolean isTspl, boolean isDegreesVertical) throws ReceiptException {
        try {
            //非法父节点检查
            Node parent = currentElement.getParentNode();
            String parentNodeName = parent.getNodeName();
            // An import element is transparent: its children are checked against the import's own
            // parent, e.g. a child of an import inside a block is judged as a child of block.
            if (parentNodeName.equals(NodeEnum.IMPORT.getName())) {
                parentNodeName = parent.getParentNode().getNodeName();
            }
            String currentNodeName = currentElement.getNodeName();
            if (!Validator.isNode(currentNodeName) || !Validator.isNodeParent(parentNodeName, currentNodeName)) {
                throw new ReceiptException(currentElement, "非法节点");
            }

            //非法属性名检查
            NamedNodeMap domNamedNodeMapList = currentElement.getAttributes();
            for (int i = 0; i < domNamedNodeMapList.getLength(); i++) {
                Node attrNode = domNamedNodeMapList.item(i);
                //节点属性名检查，非法节点属性
                String attrName = attrNode.getNodeName();
                // The text attribute name is rejected even when Validator lists it for this node.
                if (Validator.isNodeAttr(currentNodeName, attrName) && !AttrEnum.TEXT.getName().equals(attrName)) {
                    //属性值检查
                    String attrValue = attrNode.getNodeValue();
                    if (!Validator.isAttrValue(attrName, attrValue)) {
                        throw new ReceiptException(currentElement, attrNode, "非法属性值");
                    }
                } else {
                    throw new ReceiptException(currentElement, attrNode, "非法属性名");
                }
            }
            validateWidth(currentElement, isTspl, isDegreesVertical);

            //非法内容检查
            if (Validator.isNodeType(currentNodeName, TypeEnum.TEXT)) {
                String content = currentElement.getTextContent();
                if (contentPattern.matcher(content).find() || content.indexOf("##") != -1) {
                    throw new ReceiptException(currentElement, "非法节点内容：\n" + content);
                }
            }

        } catch (Exception e) {
            throw new ReceiptException(currentElement, e);
        }

        List<Element> children = XmlUtil.getChildrenElement(currentElement);
        for (Element child : children) {
            validate(child, isTspl, isDegreesVertical);
        }
    }

    private void validateWidth(Element currentElement, boolean isTspl, boolean isDegreesVertical) throws ReceiptException {
        String nodeName = currentElement.getTagName();
        if (!NodeEnum.TR.getName().equals(nodeName)) {
            return;
        }
        List<Element> children = XmlUtil.getChildrenElement(currentElement);
        //初始化总字符宽度
        Map<String, Integer> sumCharWidthMap = new HashMap<>(3);
        for (Element child : children) {
            Integer charCount = XmlUtil.getAttrInteger(child, AttrEnum.WIDTH.getName());
            // A cell's own width, or 0 when absent, goes into the WIDTH sum and also into every
            // Width-attribute sum, so a fixed width counts against each paper size.
            int sumCharCount = charCount == null ? 0 : charCount;
            //字符宽度和
            if (charCount != null) {
                Integer sum = sumCharWidthMap.get(AttrEnum.WIDTH.getName());
                sumCharWidthMap.put(AttrEnum.WIDTH.getName(), sum == null ? sumCharCount : sum + sumCharCount);
            }
            for (Width width : Width.values(isTspl)) {
                String attrKey = width.getAttrName();
                //字符宽度和
                if (validateWidthExist(children, attrKey)) {
                    int value = XmlUtil.getAttrIntValue(child, attrKey) + sumCharCount;
                    Integer sum = sumCharWidthMap.get(attrKey);
                    sum = sum == null ? value : sum + value;
                    sumCharWidthMap.put(attrKey, sum);
                }
            }
        }
        //判断总字符宽度
        for (Map.Entry<String, Integer> sumCharWidth : sumCharWidthMap.entrySet()) {
            String attrKey = sumCharWidth.getKey();
            int value = sumCharWidth.getValue();
            // The plain-width total only has to match some paper size through fromCharCount or
            // fromCharCountVertical; each Width-attribute total must equal exactly that size's
            // char count for the current orientation.
            if (AttrEnum.WIDTH.getName().equals(attrKey)) {
                if ((!isDegreesVertical && Width.fromCharCount(value) == null) || (isDegreesVertical && Width.fromCharCountVertical(value) == null)) {
                    throw new ReceiptException(currentElement, "宽度不正确：" + sumCharWidth + "。" + Width.getCharCountMap(isTspl) + "({纸宽度=总宽度})");
                }
            } else {
                Width cellWidth = Width.fromAttrName(attrKey);
                if ((!isDegreesVertical && cellWidth.getCharCount() != value) || (isDegreesVertical && cellWidth.getCharCountVertical() != value)) {
                    throw new ReceiptException(currentElement, "宽度不正确：" + sumCharWidth + "。" + Width.getCharCountMap(isTspl) + "({纸宽度=总宽度})");
                }
            }
        }
    }

    /**
     * Returns at the first child carrying the attribute; an empty row gives false.
     */
    private boolean validateWidthExist(List<Element> children, String attrKey) {
        for (Element child : children) {
            if (child.hasAttribute(attrKey)) {
                return true;
            }
        }
        return false;
    }

}
