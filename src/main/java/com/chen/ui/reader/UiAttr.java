/*
 * A name/value string pair that can be saved to and loaded from binary streams and JSON through
 * Saveable. READER is a prototype instance that list readers use to create new attrs and arrays
 * through newObject and newArray.
 */
package com.chen.ui.reader;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class UiAttr extends Saveable<UiAttr> {
    public static final UiAttr READER = new UiAttr();
    /**
     * Empty defaults rather than null, so a default-constructed attr still has strings to write.
     */
    private String name = "";
    private String value = "";

    public UiAttr() {

    }

    public UiAttr(String name, String value) {
        super();
        this.name = name;
        this.value = value;
    }

    @Override
    public UiAttr newObject() {
        return new UiAttr();
    }

    @Override
    public UiAttr[] newArray(int len) {
        return new UiAttr[len];
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            // Writes the name, then the value; read takes them in the same order. Any exception
            // gives false, and a failed read may leave name updated but value unchanged.
            out.writeUTF(name);
            out.writeUTF(value);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput in) {
        try {
            name = in.readUTF();
            value = in.readUTF();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public JsonObject read(JsonObject json) {
        // A JSON failure returns null instead of the object, so callers can tell whether the pair
        // was read.
        try {
            name = json.readUTF("name");
            value = json.readUTF("value");
        } catch (Throwable e) {
            return null;
        }
        return json;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("name", name);
            json.put("value", value);
        } catch (Throwable e) {
            return null;
        }
        return json;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
