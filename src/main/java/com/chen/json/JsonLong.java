package com.chen.json;

/**
 * json 的整数值; 值可以修改 (也用作 long 的计数器)
 */
public class JsonLong extends JsonValue {

    /**
     * Not final: setValue changes this instance wherever it is held.
     */
    private long value;

    public JsonLong(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return TYPE_LONG;
    }

    @Override
    public void write(StringBuilder str) {
        str.append(value);
    }

    @Override
    public long asLong() {
        return value;
    }

    @Override
    public double asDouble() {
        return value;
    }

    @Override
    public boolean asBoolean() {
        // Any non-zero value is true.
        return value != 0;
    }
}
