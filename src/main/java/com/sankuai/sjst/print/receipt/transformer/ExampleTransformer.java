/*
 * Renders the merged template as a preview, walking the tree depth-first from the root and
 * appending to one StringBuilder. Template-only nodes and those isTransform rejects are skipped
 * along with their whole subtree. Each kept node writes, in order, its prev lines, its start tag
 * unless Validator gives its tag type 4, its example-or-text content, its children, its end tag
 * and its next lines. Any exception is rethrown as a ReceiptException carrying the node being
 * processed.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.merge.SettingMerger;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import org.w3c.dom.Element;

/**
 * 完整模板转换成参照样式示例
 */
public class ExampleTransformer extends AbstractTransformer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExampleTransformer(SettingMerger settingMerger) {
        super(settingMerger);
        if (PatchProxy.isSupport(new Object[]{settingMerger}, this, changeQuickRedirect, false, "74ef5aed5abe36a622820afcc17c32bc", 6917529027641081856L, new Class[]{SettingMerger.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settingMerger}, this, changeQuickRedirect, false, "74ef5aed5abe36a622820afcc17c32bc", new Class[]{SettingMerger.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void transform(Element root, Element node, Width width, StringBuilder sb) throws Exception {
        if (PatchProxy.isSupport(new Object[]{root, node, width, sb}, this, changeQuickRedirect, false, "eeb98273922f91cbc1ae9be04b65f58e", 4611686018427387904L, new Class[]{Element.class, Element.class, Width.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root, node, width, sb}, this, changeQuickRedirect, false, "eeb98273922f91cbc1ae9be04b65f58e", new Class[]{Element.class, Element.class, Width.class, StringBuilder.class}, Void.TYPE);
            return;
        }
        try {
            // 模板only的过滤掉
            if (XmlUtil.getAttrBooleanValue(node, AttrEnum.TEMPLATE_ONLY.getName())) {
                // Returning here drops the node's prev and next lines and all of its descendants,
                // not just its own tag.
                return;
            }
            // 判断是否需要转换成模板xml
            if (!isTransform(node, width)) {
                return;
            }
            // 该类型节点不输出自身的头尾标签
            boolean isNotContent = Validator.isNodeType(node.getTagName(), 4);
            // 拼接 <previous/>
            buildPrev(node, width, sb);
            if (!isNotContent) {
                // 拼接头标签
                buildElementStart(root, node, sb);
            }
            // 拼接文本内容
            String content = buildContent(node, true);
            if (content != null) {
                sb.append(content);
            }
            // 递归处理子节点
            for (Element subNode : XmlUtil.getChildrenElement(node)) {
                // Children share the same sb and width, so their output lands between this node's
                // start and end tags.
                transform(root, subNode, width, sb);
            }
            if (!isNotContent) {
                // 闭尾标签
                buildElementEnd(root, node, sb);
            }
            // 拼接 <next/>
            buildNext(node, width, sb);
        } catch (Exception e) {
            // The wrapped exception records the node that was being transformed when the failure
            // occurred.
            throw new ReceiptException(node, e);
        }
    }
}
