/*
 * Serializes an XML receipt definition into a JSON tree, one object per element, for consumers
 * that need the structure rather than printable output. The public entry point buffers output in a
 * StringWriter and starts a recursive walk from the document element. Each visited element writes
 * its tag name, its filtered attributes, its parent's id, its example content, and then a nested
 * "children" array. Elements marked template-only, or whose id is excluded, are dropped together
 * with their whole subtree. Print transformation through the inherited transform method is not
 * supported here.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.google.gson.px.stream.JsonWriter;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.merge.SettingMerger;
import com.sankuai.sjst.print.receipt.util.GsonUtil;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * json 格式转化器
 */
public class JsonTransformer extends AbstractTransformer {

    /**
     * JSON key that holds each element's node name, written first in every object.
     */
    private static final String ATTR_TAG = "tag";

    public JsonTransformer(SettingMerger settingMerger) {
        super(settingMerger);
    }

    /**
     * xml转json
     *
     * @param document
     */
    public String transformJson(Document document) throws Exception {
        // No exclusions and no replacements, so every element not marked template-only is emitted
        // with its own built content.
        return transformJson(document, null, null);
    }

    /**
     * xml转json
     *
     * @param document
     * @param excludedIds 需要排除不转json的节点
     * @param replaceIdContent 按节点id替换的内容
     */
    public String transformJson(Document document, List<String> excludedIds, Map<String, String> replaceIdContent) throws Exception {
        // If the root element is skipped, nothing is written and the method returns an empty
        // string.
        StringWriter writer = new StringWriter();
        transformJson(document.getDocumentElement(), GsonUtil.getGson().newJsonWriter(writer),excludedIds, replaceIdContent);
        return writer.toString();
    }

    /**
     * Writes one element as a JSON object, then recurses into its element children; the shared
     * JsonWriter carries nesting state across calls.
     */
    private void transformJson(Element element, JsonWriter jsonWriter, List<String> excludedIds, Map<String, String> replaceIdContent)
            throws Exception {
        // Returning before beginObject leaves no trace in the output, so the element simply
        // disappears from its parent's children array.
        if (XmlUtil.getAttrBooleanValue(element, AttrEnum.TEMPLATE_ONLY.getName())) {
            return;
        }

        // The id may be null, in which case the exclusion check cannot match this element.
        String id = XmlUtil.getAttrString(element, AttrEnum.ID.getName());
        // 不需要输出json的节点
        if (excludedIds != null && id != null && excludedIds.contains(id)) {
            return;
        }

        // Failures while writing this element's own fields are rethrown with the element attached;
        // children wrap their own failures in their recursive calls.
        try {
            jsonWriter.beginObject();
            String nodeName = element.getNodeName();
            jsonWriter.name(ATTR_TAG).value(nodeName);
            NamedNodeMap map = element.getAttributes();
            // Every attribute goes through attr, which decides whether and how it is written.
            for (int i = 0; i < map.getLength(); i++) {
                Node node = map.item(i);
                attr(node.getNodeName(), node.getNodeValue(), jsonWriter);
            }
            Node parentNode = element.getParentNode();
            // The root's parent is the Document node, not an element, so the root never gets a
            // parentId; other elements get one only when their parent has a non-empty id.
            if (parentNode != null && parentNode.getNodeType() == Element.ELEMENT_NODE) {
                String parentId = XmlUtil.getAttrString((Element) parentNode, AttrEnum.ID.getName());
                if (StringUtil.isNotEmpty(parentId)) {
                    jsonWriter.name("parentId").value(parentId);
                }

            }
            //获取节点内容
            String content = buildContent(element, true);
            //替换该节点的内容
            if(Validator.isNodeType(nodeName, 32) && replaceIdContent != null && replaceIdContent.containsKey(id)) {
                // A replacement applies only when Validator.isNodeType accepts the node name with
                // code 32 and the id is a key in the map; a null mapped value then suppresses the
                // example field.
                content = replaceIdContent.get(id);
            }
            if (content != null) {
                jsonWriter.name(AttrEnum.EXAMPLE.getName()).value(content);
            }
        } catch (Exception e) {
            throw new ReceiptException(element, e);
        }
        List<Element> children = XmlUtil.getChildrenElement(element);
        if (!children.isEmpty()) {
            // The "children" key is omitted entirely for elements without element children.
            jsonWriter.name("children");
            jsonWriter.beginArray();
            for (Element e : children) {
                transformJson(e, jsonWriter, excludedIds, replaceIdContent);
            }
            jsonWriter.endArray();
        }
        // Closing after the children array keeps the children nested inside this element's object.
        jsonWriter.endObject();
    }

    /**
     * Writes one attribute with a JSON type chosen from its name and value.
     */
    private void attr(String name, String value, JsonWriter jsonWriter) throws IOException {
        // The example attribute is skipped because example text is written from the built content
        // instead.
        if (!Validator.isAttrFace(name) || AttrEnum.EXAMPLE.getName().equals(name)) {
            return;
        }

        // The "true" check runs first, so any attribute with that value becomes a JSON boolean,
        // even a width one; "false" falls through to the later branches.
        if ("true".equals(value)) {
            jsonWriter.name(name).value(Boolean.parseBoolean(value));
        } else if (name.startsWith(AttrEnum.WIDTH.getName())) {
            // Any name beginning with the width attribute name is parsed as an integer; a
            // non-numeric value throws NumberFormatException, which the caller wraps.
            jsonWriter.name(name).value(Integer.parseInt(value));
        } else if (AttrEnum.PREV.getName().equals(name) || AttrEnum.NEXT.getName().equals(name)) {
            // prev and next values are split into a list and written as a JSON string array.
            jsonWriter.name(name).beginArray();
            List<String> strs = StringUtil.splitStringList(value);
            for (String str : strs) {
                jsonWriter.value(str);
            }
            jsonWriter.endArray();
        } else {
            jsonWriter.name(name).value(value);
        }
    }

    @Override
    public void transform(Element root, Element element, Width width, StringBuilder sb) throws Exception {
        // This transformer only produces JSON, so template text generation always fails.
        throw new ReceiptException("not support");
    }

}
