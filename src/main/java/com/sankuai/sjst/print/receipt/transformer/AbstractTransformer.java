/*
 * Turns a receipt layout DOM into a template string. The Document entry deep-clones the root, and
 * the Element entry resolves the paper width, lets SettingMerger merge settings and examples into
 * the tree, runs pretreat, then starts the subclass's recursive transform, which appends to one
 * shared StringBuilder. The other methods are the pieces a subclass assembles per node:
 * isTransform filters by hide and paper attributes, buildElementStart and buildElementEnd write a
 * node's opening and closing markup with block nodes becoming Velocity #foreach and #end,
 * buildPrev and buildNext add self-closing line tags, and buildContent picks the text.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.google.gson.px.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.NodeEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.merge.SettingMerger;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.util.List;

public abstract class AbstractTransformer extends Transformer {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplied at construction and applied to every tree before pretreat and rendering.
     */
    private SettingMerger settingMerger;

    /**
     * constructor
     *
     * @param settingMerger
     */
    public AbstractTransformer(SettingMerger settingMerger) {
        if (PatchProxy.isSupport(new Object[]{settingMerger}, this, changeQuickRedirect, false, "94975a065192b1663c83cb05304d4701", 6917529027641081856L, new Class[]{SettingMerger.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settingMerger}, this, changeQuickRedirect, false, "94975a065192b1663c83cb05304d4701", new Class[]{SettingMerger.class}, Void.TYPE);
            return;
        }
        this.settingMerger = settingMerger;
    }

    @Override
    public String transform(Document doc, JsonObject examples, int paper, boolean transform7) throws Exception {
        if (PatchProxy.isSupport(new Object[]{doc, examples, new Integer(paper), new Byte((byte) (transform7 ? 1 : 0))}, this, changeQuickRedirect, false, "14e56f20a2f1d71bcfd4f0c1e60a0c30", 4611686018427387904L, new Class[]{Document.class, JsonObject.class, Integer.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{doc, examples, new Integer(paper), new Byte((byte) (transform7 ? 1 : 0))}, this, changeQuickRedirect, false, "14e56f20a2f1d71bcfd4f0c1e60a0c30", new Class[]{Document.class, JsonObject.class, Integer.TYPE, Boolean.TYPE}, String.class);
        }
        // A deep clone is needed because merging, pretreat and buildElementStart (which rewrites
        // qr and barcode nodes) all edit the tree they get; working on the copy leaves the
        // caller's Document unchanged between calls.
        Element copyRoot = (Element) doc.getDocumentElement().cloneNode(true);
        return transform(copyRoot, examples, paper, transform7);
    }

    public String transform(Element root, JsonObject examples, int paper, boolean transform7) throws Exception {
        if (PatchProxy.isSupport(new Object[]{root, examples, new Integer(paper), new Byte((byte) (transform7 ? 1 : 0))}, this, changeQuickRedirect, false, "1b54eeb6acff5ed42cbd586c46986d32", 4611686018427387904L, new Class[]{Element.class, JsonObject.class, Integer.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{root, examples, new Integer(paper), new Byte((byte) (transform7 ? 1 : 0))}, this, changeQuickRedirect, false, "1b54eeb6acff5ed42cbd586c46986d32", new Class[]{Element.class, JsonObject.class, Integer.TYPE, Boolean.TYPE}, String.class);
        }
        boolean tspl = XmlUtil.getAttrBooleanValue(root, AttrEnum.TSPL.getName());
        // A paper value with no matching Width gives null here and stops the run with a
        // ReceiptException naming that value.
        Width width = Width.fromPaperWidth(paper);
        if (width == null) {
            throw new ReceiptException("不正确的宽度, paper=" + paper);
        }
        // Merge runs before pretreat and rendering, so both of them see the merged attributes
        // rather than the raw layout.
        settingMerger.merge(root, examples, width);

        pretreat(root, width, transform7);
        StringBuilder sb = new StringBuilder();
        // The root is passed twice: once as the fixed root and once as the first node of the
        // subclass's depth-first walk.
        transform(root, root, width, sb);
        return sb.toString();
    }

    /**
     * 判断节点是否需要转换 展示或者隐藏
     *
     * @param node
     * @param width
     * @return
     */
    public boolean isTransform(Element node, Width width) {
        if (PatchProxy.isSupport(new Object[]{node, width}, this, changeQuickRedirect, false, "e245a8beae7a68cdc06244f4df86f2fb", 4611686018427387904L, new Class[]{Element.class, Width.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{node, width}, this, changeQuickRedirect, false, "e245a8beae7a68cdc06244f4df86f2fb", new Class[]{Element.class, Width.class}, Boolean.TYPE);
        }
        // hide wins over everything. With no paper attribute the node is kept for any width;
        // otherwise it must match exactly, e.g. paper 58 against a Width whose getPaper() is 80
        // gives false.
        if (XmlUtil.getAttrBooleanValue(node, AttrEnum.HIDE.getName())) {
            return false;
        }
        Integer paper = XmlUtil.getAttrInteger(node, AttrEnum.PAPER.getName());
        if (paper == null) {
            return true;
        }
        return paper.intValue() == width.getPaper();
    }

    /**
     * 构建模板开始 父标签 ->生成velocity #foreach ,其他正常拼接xml就可以
     *
     * @param root
     * @param node
     * @param sb
     */
    public void buildElementStart(Element root, Element node, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{root, node, sb}, this, changeQuickRedirect, false, "0a26da620e8c7225d22cece315b8b12a", 4611686018427387904L, new Class[]{Element.class, Element.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root, node, sb}, this, changeQuickRedirect, false, "0a26da620e8c7225d22cece315b8b12a", new Class[]{Element.class, Element.class, StringBuilder.class}, Void.TYPE);
            return;
        }
        String tagName = node.getTagName();
        // A print node is serialized with false and the getTemplateFalse attribute set, while img,
        // qr, barcode and unlisted tags use true and getTemplateTrue.
        if (NodeEnum.PRINT.getName().equals(tagName)) {
            sb.append(XmlUtil.toString(node, false, AttrEnum.getTemplateFalse()));
        } else if (NodeEnum.BLOCK.getName().equals(tagName)) {
            // exp 转换成 velocity #foreach标签 格式#foreach (exp)...#end
            String exp = XmlUtil.getAttrString(node, AttrEnum.EXPRESSION.getName());
            // A block without an expression writes no opening text at all, and buildElementEnd
            // tests the same attribute, so #foreach and #end always stay paired and the children
            // are emitted unwrapped.
            if (exp != null) {
                sb.append("#foreach(");
                sb.append(exp);
                sb.append(")");
            }
        } else if (NodeEnum.IMG.getName().equals(tagName)) {
            sb.append(XmlUtil.toString(node, true, AttrEnum.getTemplateTrue()));
        } else if (NodeEnum.QR.getName().equals(tagName)) {
            // This edits the node in place: the src value becomes its text and the attribute is
            // dropped before serializing. A later buildContent call therefore returns the src
            // value, and a missing src yields an empty string under DOM getAttribute, so the text
            // is cleared.
            node.setTextContent(node.getAttribute(AttrEnum.SRC.getName()));
            node.removeAttribute(AttrEnum.SRC.getName());
            sb.append(XmlUtil.toString(node, true, AttrEnum.getTemplateTrue()));
        } else if (NodeEnum.BARCODE.getName().equals(tagName)) {
            // display is set to "false" only when absent, so an explicit value from the layout is
            // kept.
            if (!node.hasAttribute(AttrEnum.DISPLAY.getName())) {
                node.setAttribute(AttrEnum.DISPLAY.getName(), "false");
            }
            node.setTextContent(node.getAttribute(AttrEnum.SRC.getName()));
            node.removeAttribute(AttrEnum.SRC.getName());
            sb.append(XmlUtil.toString(node, true, AttrEnum.getTemplateTrue()));
        } else if (NodeEnum.IMPORT.getName().equals(tagName)) {
        } else {
            sb.append(XmlUtil.toString(node, true, AttrEnum.getTemplateTrue()));
        }
    }

    /**
     * 构建模板结束 父标签 ->生成velocity #end ,其他正常拼接xml就可以
     *
     * @param root
     * @param node
     * @param sb
     */
    public void buildElementEnd(Element root, Element node, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{root, node, sb}, this, changeQuickRedirect, false, "9a6aeee1c0346ded3d4e1a6d5e814737", 4611686018427387904L, new Class[]{Element.class, Element.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root, node, sb}, this, changeQuickRedirect, false, "9a6aeee1c0346ded3d4e1a6d5e814737", new Class[]{Element.class, Element.class, StringBuilder.class}, Void.TYPE);
            return;
        }
        String tagName = node.getTagName();
        if (NodeEnum.BLOCK.getName().equals(tagName)) {
            // 添加velocity #end 语法标签
            String exp = XmlUtil.getAttrString(node, AttrEnum.EXPRESSION.getName());
            if (exp != null) {
                sb.append("#end");
            }
        } else if (NodeEnum.IMPORT.getName().equals(tagName)) {
        } else {
            // Every non-block, non-import tag, including print, img, qr and barcode, gets an
            // explicit closing tag here.
            sb.append("</");
            sb.append(tagName);
            sb.append(">");
        }
    }

    /**
     * Reads the prev attribute and writes it before the node through buildLines; a missing
     * attribute writes nothing.
     */
    public void buildPrev(Element node, Width width, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{node, width, sb}, this, changeQuickRedirect, false, "977ccc7cc670633756694256b819513f", 4611686018427387904L, new Class[]{Element.class, Width.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{node, width, sb}, this, changeQuickRedirect, false, "977ccc7cc670633756694256b819513f", new Class[]{Element.class, Width.class, StringBuilder.class}, Void.TYPE);
            return;
        }
        String prev = XmlUtil.getAttrString(node, AttrEnum.PREV.getName());
        buildLines(prev, width, sb);
    }

    /**
     * Same as buildPrev but with the next attribute, meant to be written after the node's closing
     * markup.
     */
    public void buildNext(Element node, Width width, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{node, width, sb}, this, changeQuickRedirect, false, "f659d37f1e918a8879fcffa12a30e8f2", 4611686018427387904L, new Class[]{Element.class, Width.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{node, width, sb}, this, changeQuickRedirect, false, "f659d37f1e918a8879fcffa12a30e8f2", new Class[]{Element.class, Width.class, StringBuilder.class}, Void.TYPE);
            return;
        }
        String next = XmlUtil.getAttrString(node, AttrEnum.NEXT.getName());
        buildLines(next, width, sb);
    }

    private void buildLines(String line, Width width, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{line, width, sb}, this, changeQuickRedirect, false, "a419f350654b9c314ebc7126133fa8f7", 4611686018427387904L, new Class[]{String.class, Width.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{line, width, sb}, this, changeQuickRedirect, false, "a419f350654b9c314ebc7126133fa8f7", new Class[]{String.class, Width.class, StringBuilder.class}, Void.TYPE);
            return;
        }
        // No attribute means no output; an attribute that splits into an empty list also writes
        // nothing.
        if (line == null) {
            return;
        }
        List<String> lines = StringUtil.splitStringList(line);
        // Each name StringUtil.splitStringList returns becomes its own self-closing tag; for
        // example a split result of [a, b] appends "<a/><b/>".
        for (String lineName : lines) {
            sb.append("<");
            sb.append(lineName);
            sb.append("/>");
        }
    }

    /**
     * 构建模板内容
     *
     * @param node
     * @param example
     * @return
     */
    public String buildContent(Element node, boolean example) {
        if (PatchProxy.isSupport(new Object[]{node, new Byte((byte) (example ? 1 : 0))}, this, changeQuickRedirect, false, "05a5a9be9a2389bef01bd2ab2294aaf7", 4611686018427387904L, new Class[]{Element.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{node, new Byte((byte) (example ? 1 : 0))}, this, changeQuickRedirect, false, "05a5a9be9a2389bef01bd2ab2294aaf7", new Class[]{Element.class, Boolean.TYPE}, String.class);
        }
        // 文本类型取example属性 或者节点文本 作为文本内容
        String tagName = node.getTagName();
        String content;
        // For tags Validator accepts as type 32, the example attribute can override the text. qr
        // and barcode only ever use text, and any other tag yields null.
        if (Validator.isNodeType(tagName, 32)) {
            if (example) {
                //优先获取配置的example
                content = XmlUtil.getAttrString(node, AttrEnum.EXAMPLE.getName());
                // A present example attribute is returned as it is, untrimmed; only when it is
                // absent does the node text serve as a fallback.
                if (content != null) {
                    return content;
                }
            }
            content = node.getTextContent();
            // Text is trimmed, and whitespace-only or empty text counts as no content, so null is
            // returned.
            if (StringUtil.isNotBlank(content)) {
                return content.trim();
            }
        } else if (NodeEnum.QR.getName().equals(tagName) || NodeEnum.BARCODE.getName().equals(tagName)) {
            content = node.getTextContent();
            if (StringUtil.isNotBlank(content)) {
                return content.trim();
            }
        }
        return null;
    }

    /**
     * Subclasses render node and all of its descendants into sb. root stays the tree's top so
     * helpers can see it, and width is the already resolved paper width.
     */
    public abstract void transform(Element root, Element node, Width width, StringBuilder sb) throws Exception;
}
