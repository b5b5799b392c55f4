package com.chen.json;

import java.util.ArrayList;

/**
 * json 数组
 */
public class JsonArray extends JsonValue {

    private final ArrayList<JsonValue> datas = new ArrayList<>();

    public JsonArray() {
    }

    @Override
    public int getType() {
        return TYPE_ARRAY;
    }

    @Override
    public JsonArray asArray() {
        return this;
    }

    /**
     * The live list: changes made through it change this array.
     */
    public ArrayList<JsonValue> getDatas() {
        return datas;
    }

    public int size() {
        return datas.size();
    }

    public JsonValue get(int index) {
        return datas.get(index);
    }

    /**
     * 加入一个值, 转换规则同 {@link JsonObject#put(String, Object)}
     */
    public JsonArray add(Object value) {
        // A null is stored as NULL, not skipped, so it counts in size.
        datas.add(JsonObject.toValue(value));
        return this;
    }

    public JsonArray add(long value) {
        datas.add(JsonValue.valueOf(value));
        return this;
    }

    public JsonArray add(double value) {
        datas.add(JsonValue.valueOf(value));
        return this;
    }

    public JsonArray add(boolean value) {
        datas.add(JsonValue.valueOf(value));
        return this;
    }

    @Override
    public void write(StringBuilder str) {
        str.append('[');
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            // Commas only between elements, so an empty array writes "[]" and there is no trailing
            // comma.
            if (i > 0) {
                str.append(',');
            }
            datas.get(i).write(str);
        }
        str.append(']');
    }
}
