/*
 * Turns an XML receipt definition into template text by appending to a shared StringBuilder in
 * document order. Each element is filtered first, then optionally wrapped in an if/end directive
 * pair. Between these, it emits prev padding, start tag, content, its recursively transformed
 * children, end tag and next padding. transformValidate prepares a stripped deep copy of the
 * document and hands it to the inherited transform overload, with a paper width chosen by the TSPL
 * flag.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.merge.SettingMerger;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 模板小票转换
 */
public class TemplateTransformer extends AbstractTransformer {

    public TemplateTransformer(SettingMerger settingMerger) {
        super(settingMerger);
    }

    @Override
    public void transform(Element root, Element element, Width width, StringBuilder sb)
            throws Exception {
        // Any failure in this element or below is rethrown wrapped with the current element, so
        // deeper errors get wrapped again at each ancestor level.
        try {

            // 排除只用做示例的节点
            if (XmlUtil.getAttrBooleanValue(element, AttrEnum.EXAMPLE_ONLY.getName())) {
                // Example-only elements and their subtrees produce no output.
                return;
            }
            // 判断是否需要转换
            if (!isTransform(element, width)) {
                // The inherited isTransform check gets the target width, so the same element can
                // be emitted for one width and skipped for another.
                return;
            }

            // 处理if属性，用于条件判断
            String ifValue = XmlUtil.getAttrString(element, AttrEnum.IF.getName());
            // The opening directive is "#" plus the if attribute's name plus the value in
            // parentheses.
            if (ifValue != null) {
                sb.append("#");
                sb.append(AttrEnum.IF.getName());
                sb.append("(");
                sb.append(ifValue);
                sb.append(")");
            }

            // 处理前置填充
            buildPrev(element, width, sb);

            // 元素节点开始标签
            buildElementStart(root, element, sb);

            // 获取节点的内容
            String content = buildContent(element, false);
            if (content != null) {
                sb.append(content);
            }

            // 遍歷子节点
            List<Element> children = XmlUtil.getChildrenElement(element);
            // Children use the same root, width and builder, so their text lands between this
            // element's start and end tags.
            for (Element e : children) {
                transform(root, e, width, sb);
            }

            // 元素节点结束标签
            buildElementEnd(root, element, sb);

            // 处理后置填充
            buildNext(element, width, sb);

            // 处理if属性，用于条件判断，加上#end
            if (ifValue != null) {
                // The closing directive comes after the next padding, so the prev and next padding
                // are also inside the condition.
                sb.append("#end");
            }

        } catch (Exception e) {
            throw new ReceiptException(element, e);
        }
    }

    public String transformValidate(Document document) throws Exception {
        // A deep clone is edited, so the caller's Document keeps its hide and example attributes.
        Element root = (Element) document.getDocumentElement().cloneNode(true);
        transformValidate(root);
        // 是否是tspl协议,否则宽80
        boolean isTSPL = XmlUtil.getAttrBooleanValue(root, AttrEnum.TSPL.getName());
        // A TSPL root uses the 102 paper width; any other root uses the 80 paper width.
        return transform(root, null, (isTSPL ? Width.width102 : Width.width80).getPaper(), false);
    }

    private void transformValidate(Element element) {
        // Both attributes are removed from every element in the cloned tree.
        element.removeAttribute(AttrEnum.HIDE.getName());
        element.removeAttribute(AttrEnum.EXAMPLE.getName());
        List<Element> children = XmlUtil.getChildrenElement(element);
        for (Element e : children) {
            transformValidate(e);
        }
    }

}
