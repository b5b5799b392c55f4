package com.chen.json;

import com.chen.util.NumTool;

/**
 * json 的一个值: null, 布尔, 整数 ({@link JsonLong}), 小数, 字符串 ({@link JsonString}),
 * 对象 ({@link JsonObject}) 或数组 ({@link JsonArray}). 各 asXxx 方法按需要转换类型.
 */
public abstract class JsonValue {

    public static final int TYPE_NULL = 0;
    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_DOUBLE = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_ARRAY = 6;
    public static final int TYPE_OBJECT = 7;

    public static final JsonValue NULL = new Simple(TYPE_NULL, null);
    public static final JsonValue TRUE = new Simple(TYPE_BOOLEAN, Boolean.TRUE);
    public static final JsonValue FALSE = new Simple(TYPE_BOOLEAN, Boolean.FALSE);

    public abstract int getType();

    /**
     * 写为 json 文本
     */
    public abstract void write(StringBuilder str);

    public String asString() {
        return toString();
    }

    public long asLong() {
        return NumTool.atol(asString());
    }

    public int asInt() {
        // The narrowing cast keeps the low 32 bits, e.g. 4294967297 becomes 1.
        return (int) asLong();
    }

    public double asDouble() {
        return NumTool.atod(asString());
    }

    public boolean asBoolean() {
        String s = asString();
        // Only "true" in any case or "1" count; "yes" and "1.0" give false.
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    /**
     * 是对象时返回该对象, 否则返回 null
     */
    public JsonObject asObject() {
        return null;
    }

    /**
     * 是数组时返回该数组, 否则返回 null
     */
    public JsonArray asArray() {
        return null;
    }

    public boolean isNull() {
        return getType() == TYPE_NULL;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        write(str);
        return str.toString();
    }

    public static JsonValue valueOf(String value) {
        return value == null ? NULL : new JsonString(value);
    }

    public static JsonValue valueOf(int value) {
        return new JsonLong(value);
    }

    public static JsonValue valueOf(long value) {
        return new JsonLong(value);
    }

    /**
     * float 按其十进制文本保存, 如 1.1f 为 1.1
     */
    public static JsonValue valueOf(float value) {
        // Going through Float.toString avoids the widening error: 1.1f widened directly is
        // 1.100000023841858.
        return new Simple(TYPE_DOUBLE, Double.valueOf(Float.toString(value)));
    }

    public static JsonValue valueOf(double value) {
        return new Simple(TYPE_DOUBLE, value);
    }

    public static JsonValue valueOf(boolean value) {
        return value ? TRUE : FALSE;
    }

    /**
     * null, 布尔与小数
     */
    static final class Simple extends JsonValue {
        private final int type;
        private final Object value;

        Simple(int type, Object value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public void write(StringBuilder str) {
            if (type == TYPE_DOUBLE) {
                double d = (Double) value;
                // JSON has no literal for NaN or infinity, so they are written as null and parse
                // back as JsonValue.NULL.
                if (Double.isNaN(d) || Double.isInfinite(d)) {
                    str.append("null");
                } else if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                    str.append((long) d);
                    str.append(".0");
                } else {
                    str.append(d);
                }
            } else {
                // StringBuilder.append(Object) writes "null" for the null value and true or false
                // for booleans.
                str.append(value);
            }
        }

        @Override
        public String asString() {
            // NULL gives null; a double gives its json text, so NaN gives "null".
            return value == null ? null : type == TYPE_DOUBLE ? toString() : value.toString();
        }

        @Override
        public long asLong() {
            if (type == TYPE_DOUBLE) {
                // The cast truncates toward zero: 2.9 gives 2, -2.9 gives -2. NULL and false give
                // 0.
                return (long) (double) (Double) value;
            }
            return type == TYPE_BOOLEAN && (Boolean) value ? 1 : 0;
        }

        @Override
        public double asDouble() {
            return type == TYPE_DOUBLE ? (Double) value : asLong();
        }

        @Override
        public boolean asBoolean() {
            // Non-boolean values are true when nonzero; NaN != 0 holds, so NaN is true, while NULL
            // is false.
            return type == TYPE_BOOLEAN ? (Boolean) value : asDouble() != 0;
        }
    }
}
