/*
 * Writes per-element settings from a JSON object onto a DOM tree. Elements are matched to settings
 * by their id attribute. A depth-first walk applies settings at once to elements without a group
 * attribute and collects grouped elements by group name. After the walk, each group is merged so
 * that an attribute is written only when all members' settings agree on its value. Each name/value
 * pair is turned into DOM changes by setAttribute, where some values remove the attribute instead.
 */
package com.sankuai.sjst.print.receipt.merge;

import com.google.gson.px.JsonArray;
import com.google.gson.px.JsonElement;
import com.google.gson.px.JsonObject;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;
import com.sankuai.sjst.print.receipt.velocity.type.Formater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Setting合并器
 */
public class SettingMerger {


    /**
     * 合并 Setting.
     * 将 Setting 中的属性写入对应节点.
     */
    public void merge(
            Element root,
            JsonObject setting,
            Width width) throws Exception {

        // A null or empty setting leaves the tree untouched.
        if (null == setting || 0 == setting.entrySet().size()) {
            return;
        }

        // One map is shared by the whole recursion, so elements with the same group name anywhere
        // in the tree end up in one list.
        Map<String, List<Element>> groupMap = new HashMap<>();
        merge(root, setting, groupMap, width);
        // 处理分组
        Iterator<List<Element>> it = groupMap.values().iterator();
        while (it.hasNext()) {
            // Groups are merged only after the full walk, so each group sees every one of its
            // members.
            mergeGroup(it.next(), setting, width);
        }
    }


    /**
     * 合并 Setting (递归)
     * 非分组节点直接合并, 分组节点按组名收集到 groupMap 中.
     */
    private void merge(
            Element element,
            JsonObject setting,
            Map<String, List<Element>> groupMap,
            Width width) throws Exception {

        // group
        String groupName = XmlUtil.getAttrString(element, AttrEnum.GROUP.getName());
        // An element with an empty or absent group attribute takes its own settings directly.
        if (StringUtil.isEmpty(groupName)) {
            mergeSingle(element, setting, width);
        } else {
            List<Element> elementList = groupMap.get(groupName);
            if (null == elementList) {
                elementList = new ArrayList<>();
                groupMap.put(groupName, elementList);
            }
            elementList.add(element);
        }
        // 遍历子节点
        for (Element child : XmlUtil.getChildrenElement(element)) {
            // Children are visited whether or not their parent is grouped, so grouping does not
            // stop the walk.
            merge(child, setting, groupMap, width);
        }
    }


    /**
     * 合并 Setting (非分组)
     */
    private void mergeSingle(
            Element element,
            JsonObject setting,
            Width width) throws Exception {
        JsonObject eleLevel;
        String name;
        // The element's id picks its sub-object in the setting; when no sub-object is found, the
        // element is left as it is.
        eleLevel = setting.getAsJsonObject(XmlUtil.getAttrString(element, AttrEnum.ID.getName()));
        if (null != eleLevel) {
            for (Map.Entry<String, JsonElement> elem : eleLevel.entrySet()) {
                name = elem.getKey();
                setAttribute(element, name, elem.getValue(), width);
            }
        }
    }


    /**
     * 分组合并
     * 仅当组内各节点某属性取值一致时, 才将该属性写入组内所有节点.
     */
    private void mergeGroup(
            List<Element> elementList,
            JsonObject setting,
            Width width) throws Exception {
        if (elementList.size() == 1) {
            mergeSingle(elementList.get(0), setting, width);
        }

        // 获取各节点对应的属性集合
        Map<String, Set<JsonElement>> groupMap = new HashMap<>();

        // Values are gathered per attribute name across all members; a member whose settings omit
        // an attribute adds nothing for it.
        JsonObject eleLevel;
        String name;
        for (Element element : elementList) {
            eleLevel = setting.getAsJsonObject(XmlUtil.getAttrString(element, AttrEnum.ID.getName()));
            if (null != eleLevel) {
                for (Map.Entry<String, JsonElement> elem : eleLevel.entrySet()) {
                    name = elem.getKey();
                    mergeGroupMapAttribute(element, name, elem.getValue(), groupMap, width);
                }
            }
        }

        Set<JsonElement> attributes;
        for (Map.Entry<String, Set<JsonElement>> entry : groupMap.entrySet()) {
            attributes = entry.getValue();
            // An attribute is applied to every member, including members that did not set it.
            // Example: ids 1 and 2 in one group, with
            // {"1":{"font":"L"},"2":{"font":"L","align":"right"}}, gives font L on both and align
            // right on both. If id 2 had font M, the set {L, M} has size 2, so neither element
            // gets a font change.
            if (attributes.size() == 1) {
                JsonElement attribute = attributes.iterator().next();
                for (Element element : elementList) {
                    setAttribute(element, entry.getKey(), attribute, width);
                }
            }
        }
    }


    /**
     * 分组合并属性
     */
    private void mergeGroupMapAttribute(
            Element element,
            String name,
            JsonElement value,
            Map<String, Set<JsonElement>> groupMap,
            Width width) throws Exception {
        // 不需要处理的属性
        if (null == value) {
            // A null value is skipped, so it cannot make a group's values disagree.
            return;
        }

        Set<JsonElement> attributes = groupMap.get(name);
        if (null == attributes) {
            attributes = new HashSet<>();
            groupMap.put(name, attributes);
        }
        // Adding to a set collapses repeated values, so the set's size counts distinct values by
        // JsonElement equality.
        attributes.add(value);
    }


    /**
     * 设置属性
     */
    private void setAttribute(
            Element element,
            String name,
            JsonElement value,
            Width width) throws Exception {
        try {
            if (AttrEnum.HIDE.getName().equals(name)) {
                //隐藏属性
                boolean v = value.getAsBoolean();
                // Only true is written; false removes the attribute, so absence means not hidden.
                if (v) {
                    element.setAttribute(AttrEnum.HIDE.getName(), String.valueOf(v));
                } else {
                    element.removeAttribute(AttrEnum.HIDE.getName());
                }
            } else if (AttrEnum.FONT.getName().equals(name)) {
                //字号属性
                String v = value.getAsString();
                // D removes both the plain font attribute and its paper-specific copy. Any other
                // value is written to both; the copy's name is the attribute name followed by
                // width.getPaper().
                if ("D".equals(v)) {
                    // 默认值
                    element.removeAttribute(name);
                    element.removeAttribute(name + width.getPaper());
                } else {
                    element.setAttribute(name, v);
                    element.setAttribute(name + width.getPaper(), v);
                }
            } else if (AttrEnum.ALIGN.getName().equals(name)) {
                //对齐方式属性
                String v = value.getAsString();
                // left is not stored; any other alignment value is written as given.
                if ("left".equals(v)) {
                    // 默认值
                    element.removeAttribute(name);
                } else {
                    element.setAttribute(name, v);
                }
            } else if (AttrEnum.PREV.getName().equals(name) || AttrEnum.NEXT.getName().equals(name)) {
                //前后结构属性
                JsonArray array = value.getAsJsonArray();
                // An empty array removes the attribute; otherwise the array's items are joined
                // into one string by StringUtil.join.
                if (0 == array.size()) {
                    element.removeAttribute(name);
                } else {
                    element.setAttribute(name, StringUtil.join(array));
                }
            } else if (AttrEnum.TEXT.getName().equals(name)) {
                // 文本内容
                element.setTextContent(Formater.escape(value.getAsString(), true));
            } else if (AttrEnum.SRC.getName().equals(name)) {
                // The escaped string replaces the element's attribute value. For text,
                // setTextContent instead replaces all of the element's children.
                element.setAttribute(name, Formater.escape(value.getAsString(), true));
            } else {
                // 自定义属性
                element.setAttribute(name, Formater.escape(value.getAsString(), true));
            }
        } catch (Exception e) {
            // Any failure, such as a value of the wrong JSON type for getAsBoolean or
            // getAsJsonArray, is rethrown with the element, attribute name and value attached.
            throw new ReceiptException(element, name, value, null, e);
        }
    }


}
