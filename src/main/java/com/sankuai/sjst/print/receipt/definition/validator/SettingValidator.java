/*
 * Checks a requested set of attribute changes against a parsed print XML document and prunes the
 * request in place. The setting object maps an element id to an object of attribute name to new
 * value, and both entry points walk it with iterators so that entries can be removed during the
 * walk. validate throws on a bad name, a bad value or a disallowed attribute, and silently drops
 * values equal to the current ones. validateClear instead drops every entry that is not ATTR_OK
 * and reports whether anything was dropped. validateAttribute applies its checks in a fixed order:
 * name, value, permission, then sameness.
 */
package com.sankuai.sjst.print.receipt.definition.validator;

import com.google.gson.px.JsonElement;
import com.google.gson.px.JsonObject;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SettingValidator {
    /**
     * ATTR_OK is the only positive code; the negative codes below are returned by
     * validateAttribute and turned into exceptions or removals by the callers.
     */
    public static final int ATTR_OK = 1;

    /**
     * Despite the prefix, validate does not treat this code as a failure: the entry is removed
     * instead of being thrown.
     */
    private static final int ERROR_ATTR_SAME = -2;

    private static final int ERROR_ATTR_NAME = -3;

    private static final int ERROR_ATTR_VALUE = -4;

    private static final int ERROR_ATTR_SETTING = -5;

    /**
     * 校验设置属性
     *
     * @param printElement Ast树
     * @param setting      属性设置=MAP<节点唯一序号，MAP<属性名，属性值>>
     */
    public void validate(Document printElement, JsonObject setting) throws Exception {
        XmlUtil.getAttrBooleanValue(printElement.getDocumentElement(), AttrEnum.TSPL.getName()).booleanValue();

        Iterator<Map.Entry<String, JsonElement>> iterator1 = setting.entrySet().iterator();
        while (iterator1.hasNext()) {
            Map.Entry<String, JsonElement> m = iterator1.next();
            String id = m.getKey();
            // The cast sits before the try block, so a value that is not a JSON object fails here
            // without the ReceiptException wrapping applied below.
            JsonObject settingItem = (JsonObject) m.getValue();
            Element node = XmlUtil.getElementById(printElement, id);
            if (node == null) {
                // An id with no matching element is dropped from the request rather than reported.
                iterator1.remove();
                continue;
            }

            try {
                // 目标元素属性设置条目
                Iterator<Map.Entry<String, JsonElement>> iterator2 = settingItem.entrySet().iterator();
                while (iterator2.hasNext()) {
                    Map.Entry<String, JsonElement> propEntry = iterator2.next();
                    // 校验属性
                    switch (validateAttribute(node, propEntry.getKey(), propEntry.getValue())) {
                        case ERROR_ATTR_SETTING:
                            throw new ReceiptException(node, propEntry.getKey(), propEntry.getValue(), "节点不允许设置此属性");
                        case ERROR_ATTR_VALUE:
                            throw new ReceiptException(node, propEntry.getKey(), propEntry.getValue(), "非法设置属性值");
                        case ERROR_ATTR_NAME:
                            throw new ReceiptException(node, propEntry.getKey(), propEntry.getValue(), "非法设置属性名");

                        case ERROR_ATTR_SAME:
                            // 相同忽略掉
                            iterator2.remove();
                            break;
                        default:
                            // 校验通过
                            break;
                    }
                }

                // An id whose every attribute matched its current value ends up empty and is
                // removed, leaving only ids with effective changes.
                if (settingItem.entrySet().size() == 0) {
                    iterator1.remove();
                }
            } catch (Exception ex) {
                // This also catches the ReceiptExceptions thrown in the switch above, so an
                // attribute failure surfaces wrapped with the node id and the whole setting item
                // as context, and the original as the cause.
                throw new ReceiptException(node, m.getKey(), m.getValue(), null, ex);
            }
        }
    }

    /**
     * Lenient counterpart of validate: nothing is thrown for invalid attributes; they are removed
     * instead.
     */
    public boolean validateClear(Document printElement, JsonObject setting) throws Exception {
        boolean cleared = false;
        XmlUtil.getAttrBooleanValue(printElement.getDocumentElement(), AttrEnum.TSPL.getName()).booleanValue();

        Iterator<Map.Entry<String, JsonElement>> iterator1 = setting.entrySet().iterator();
        while (iterator1.hasNext()) {
            Map.Entry<String, JsonElement> m = iterator1.next();
            String id = m.getKey();
            JsonObject settingItem = (JsonObject) m.getValue();
            Element node = XmlUtil.getElementById(printElement, id);
            if (node == null) {
                iterator1.remove();
                cleared = true;
                continue;
            }

            try {
                // 目标元素属性设置条目
                Iterator<Map.Entry<String, JsonElement>> iterator2 = settingItem.entrySet().iterator();
                while (iterator2.hasNext()) {
                    Map.Entry<String, JsonElement> propEntry = iterator2.next();
                    // 校验属性
                    if (validateAttribute(node, propEntry.getKey(), propEntry.getValue()) != ATTR_OK) {
                        iterator2.remove();
                        cleared = true;
                    }
                }

                if (settingItem.entrySet().size() == 0) {
                    iterator1.remove();
                    cleared = true;
                }
            } catch (Exception ex) {
                throw new ReceiptException(node, m.getKey(), m.getValue(), null, ex);
            }
        }

        // True if at least one id or attribute was removed; false means the setting object came
        // through unchanged.
        return cleared;
    }

    /**
     * 校验属性赋值合法性
     *
     * @param node 设置目标元素
     * @param attr 属性名
     * @param val  设置属性值
     * @return int -2 属性名属性值合法与原有相同，无需设置
     * 1 属性名属性值合法
     * -3 属性名不合法
     * -4 属性值不合法
     * -5 属性不允许设置
     */
    public int validateAttribute(Element node, String attr, JsonElement val) {
        // 属性名正确性校验
        if (!validateAttributeName(node, attr, val)) {
            return ERROR_ATTR_NAME;
        }

        // 属性值正确性校验
        if (!validateAttributeValue(node, attr, val)) {
            return ERROR_ATTR_VALUE;
        }

        // 是否允许设置该属性
        if (AttrEnum.FONT.getName().equals(attr)) {
            // FONT and HIDE are opt-out (refused when the node's disable flag is true), whereas
            // TEXT below is opt-in (refused unless the node's able flag is true).
            if (XmlUtil.getAttrBooleanValue(node, AttrEnum.FONT_DISABLE.getName())) {
                return ERROR_ATTR_SETTING;
            }
        } else if (AttrEnum.HIDE.getName().equals(attr)) {
            if (XmlUtil.getAttrBooleanValue(node, AttrEnum.HIDE_DISABLE.getName())) {
                return ERROR_ATTR_SETTING;
            }
        } else if (AttrEnum.TEXT.getName().equals(attr) && !XmlUtil.getAttrBooleanValue(node, AttrEnum.TEXT_ABLE.getName())) {
            return ERROR_ATTR_SETTING;
        }

        // 设置值与原值相同 忽略本次设置
        if (same(node, attr, val)) {
            return ERROR_ATTR_SAME;
        }

        return ATTR_OK;
    }

    /**
     * 属性名校验
     *
     * @param node 设置目标元素
     * @param attr 属性名
     * @param val  属性值
     * @return boolean false-属性名非法，无法设置属性 true-属性名校验通过
     */
    public boolean validateAttributeName(Element node, String attr, JsonElement val) {
        // The name must be a valid attribute for this tag according to Validator.isNodeAttr, and
        // also one of the eight attributes that may be set at runtime.
        return Validator.isNodeAttr(node.getTagName(), attr)
                && (AttrEnum.HIDE.getName().equals(attr)
                || AttrEnum.FONT.getName().equals(attr)
                || AttrEnum.PREV.getName().equals(attr)
                || AttrEnum.NEXT.getName().equals(attr)
                || AttrEnum.TEXT.getName().equals(attr)
                || AttrEnum.SRC.getName().equals(attr)
                || AttrEnum.ALIGN.getName().equals(attr)
                || AttrEnum.CACHE_ID.getName().equals(attr));
    }

    /**
     * 属性值校验
     *
     * @param node 设置目标元素
     * @param attr 属性名
     * @param val  属性值
     * @return boolean false-属性值非法，无法设置属性 true-属性值校验通过
     */
    public boolean validateAttributeValue(Element node, String attr, JsonElement val) {
        if (AttrEnum.HIDE.getName().equals(attr)) {
            // HIDE needs a real JSON boolean; the string "true" is rejected.
            return val.isJsonPrimitive() && val.getAsJsonPrimitive().isBoolean();
        } else if (AttrEnum.FONT.getName().equals(attr)) {
            String value = val.getAsString();
            // The literal "D" is accepted whether or not FONT's pattern matches it.
            return AttrEnum.FONT.getPattern().matcher(value).matches() || "D".equals(value);
        } else if (AttrEnum.ALIGN.getName().equals(attr)) {
            String value = val.getAsString();
            return AttrEnum.ALIGN.getPattern().matcher(value).matches() || "left".equals(value);
        } else if (AttrEnum.PREV.getName().equals(attr) || AttrEnum.NEXT.getName().equals(attr)) {
            // PREV may only list "br" entries and NEXT only "line" entries. For example,
            // ["br","br"] passes for PREV, but ["line"] fails for PREV. An empty array passes for
            // either.
            String target = AttrEnum.PREV.getName().equals(attr) ? "br" : "line";
            if (!val.isJsonArray()) {
                return false;
            }
            for (JsonElement e : val.getAsJsonArray()) {
                if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
                    return false;
                }
                if (!target.equals(e.getAsString())) {
                    return false;
                }
            }

            return true;
        } else {
            // TEXT, SRC and CACHE_ID fall through to the general value check in Validator.
            return Validator.isAttrValue(attr, val.getAsString());
        }
    }

    /**
     * 判断设置值否与原值相同
     *
     * @param node Ast树节点
     * @param attr 属性名
     * @param val  属性值
     * @return boolean true-设置值与原值相同 无需处理 false-设置值与原值不同需处理
     */
    private boolean same(Element node, String attr, JsonElement val) {
        if (AttrEnum.HIDE.getName().equals(attr)) {
            return XmlUtil.getAttrBooleanValue(node, attr) == val.getAsBoolean();
        } else if (AttrEnum.PREV.getName().equals(attr) || AttrEnum.NEXT.getName().equals(attr)) {
            String v1 = XmlUtil.getAttrString(node, attr);
            // The array is flattened with StringUtil.join and compared against the attribute's
            // stored string form.
            String v2 = StringUtil.join(val.getAsJsonArray());
            return StringUtil.safeEquals(v1, v2);
        } else if (AttrEnum.FONT.getName().equals(attr)) {
            String v1 = XmlUtil.getAttrString(node, attr);
            String v2 = val.getAsString();
            // An absent font attribute is treated as "D". For example, setting "D" on a node
            // without a font attribute counts as the same and is dropped.
            return v1 == null ? "D".equals(v2) : StringUtil.safeEquals(v1, v2);
        } else if (AttrEnum.ALIGN.getName().equals(attr)) {
            String v1 = XmlUtil.getAttrString(node, attr);
            String v2 = val.getAsString();
            // An absent align attribute is treated as "left" in the same way.
            return v1 == null ? "left".equals(v2) : StringUtil.safeEquals(v1, v2);
        } else if (AttrEnum.CACHE_ID.getName().equals(attr)) {
            return StringUtil.safeEquals(XmlUtil.getAttrString(node, attr), val.getAsString());
        } else if (AttrEnum.TEXT.getName().equals(attr) || AttrEnum.SRC.getName().equals(attr)) {
            String v2 = val.getAsString();
            // TEXT and SRC are never compared with the node's existing content. Only an empty
            // string counts as "same", so any non-empty value is kept.
            return v2.length() == 0;
        }

        // All eight names allowed by validateAttributeName are handled above, so this line is
        // reached only for names that validateAttribute has already rejected.
        return true;
    }
}
