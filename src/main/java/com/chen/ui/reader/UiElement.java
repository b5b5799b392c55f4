/*
 * A node in a tree describing a UI: a type string, an ordered list of attributes and a list of
 * child elements. Binary saving writes the type, then the attrs list, then the childs list, and
 * read restores them in the same order using the READER prototypes; JSON uses the keys "type",
 * "attrs" and "childs". Lookup helpers scan attrs by name, where the first match wins, and then
 * convert the value.
 */
package com.chen.ui.reader;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

import java.util.ArrayList;

public class UiElement extends Saveable<UiElement> {
    public static final UiElement READER = new UiElement();
    public static final int VERSION = 1;
    private String type = "";
    private ArrayList<UiAttr> attrs = new ArrayList<UiAttr>();
    private ArrayList<UiElement> childs = new ArrayList<UiElement>();

    public UiElement() {

    }


    @Override
    public UiElement newObject() {
        return new UiElement();
    }

    @Override
    public UiElement[] newArray(int len) {
        return new UiElement[len];
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(type);
            writeSaveableList(out, attrs);
            writeSaveableList(out, childs);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput in) {
        try {
            type = in.readUTF();
            UiAttr.READER.readList(attrs, in);
            // Children are read with this class's own prototype, so nested elements load
            // recursively to any depth.
            READER.readList(childs, in);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            type = json.readUTF("type");
            json.readList("attrs", attrs, UiAttr.READER);
            json.readList("childs", childs, READER);
        } catch (Throwable e) {
            return null;
        }
        return json;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("type", type);
            json.put("attrs", attrs);
            json.put("childs", childs);
        } catch (Throwable e) {
            return null;
        }
        return json;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<UiAttr> getAttrs() {
        return attrs;
    }

    /**
     * Stores the given list itself, so later changes by the caller show up in this element.
     */
    public void setAttrs(ArrayList<UiAttr> attrs) {
        this.attrs = attrs;
    }

    public ArrayList<UiElement> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<UiElement> childs) {
        this.childs = childs;
    }

    public void addAttr(String name, String value) {
        attrs.add(new UiAttr(name, value));
    }

    public void addUiElement(UiElement e) {
        childs.add(e);
    }

    public String getStringValue(String key) {
        UiAttr a = getAttr(key);
        return a == null ? null : a.getValue();
    }

    /**
     * True only for the exact value "true"; a missing attribute gives false.
     */
    public boolean getBoolValue(String key) {
        return "true".equals(getStringValue(key));
    }

    /**
     * The default is used only when the attribute is absent; a value that is present but not
     * "true" gives false.
     */
    public boolean getBoolValue(String key, boolean defVal) {
        String value = getStringValue(key);
        if (value == null) return defVal;
        else return "true".equals(value);
    }

    /**
     * For example, getIntValue("lines", 1) returns 1 when there is no "lines" attribute; otherwise
     * the value is parsed with NumTool.atoi.
     */
    public int getIntValue(String key, int defVal) {
        String value = getStringValue(key);
        if (value == null) return defVal;
        else return NumTool.atoi(value);
    }

    public String getStringValueNotNull(String key) {
        String str = getStringValue(key);
        return str == null ? "" : str;
    }

    /**
     * Linear scan in insertion order, so with duplicate names the first match is returned; a null
     * key or null list returns null.
     */
    public UiAttr getAttr(String key) {
        if (attrs == null || key == null) return null;
        int size = attrs.size();
        for (int i = 0; i < size; i++) {
            UiAttr a = attrs.get(i);
            if (key.equals(a.getName())) {
                return a;
            }
        }
        return null;
    }

    /**
     * Removes only the first attribute with this name; later duplicates stay.
     */
    public UiAttr removeAttr(String key) {
        UiAttr a = getAttr(key);
        if (a != null) attrs.remove(a);
        return a;
    }

}
