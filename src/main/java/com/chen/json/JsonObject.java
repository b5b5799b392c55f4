package com.chen.json;

import com.chen.util.BASE64;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * json 对象, 保持加入的顺序. put 把 java 值转换为 json: Saveable 写为对象, 数组与集合写为 json 数组,
 * byte[] 写为 BASE64 字符串. readXxx(name) 读回; 没有该项或为 null 时, 字符串与数组为 null, 数字为 0, 布尔为 false.
 */
public class JsonObject extends JsonValue {

    private static final String TAG = "JsonObject";

    /**
     * Entries are written in insertion order. Putting an existing name replaces the value but
     * keeps its first position.
     */
    private final LinkedHashMap<String, JsonValue> map = new LinkedHashMap<>();

    public JsonObject() {
    }

    /**
     * 解析 json 文本, 格式错误时返回 null
     */
    public static JsonObject parse(String str) {
        if (str == null) {
            return null;
        }
        try {
            // Only RuntimeException is caught; malformed text is logged and gives null.
            return new JsonParser(str, 0, str.length()).readObject();
        } catch (RuntimeException e) {
            Log.e(TAG, e);
            return null;
        }
    }

    @Override
    public int getType() {
        return TYPE_OBJECT;
    }

    @Override
    public JsonObject asObject() {
        return this;
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public int size() {
        return map.size();
    }

    @Override
    public void write(StringBuilder str) {
        str.append('{');
        boolean first = true;
        for (Map.Entry<String, JsonValue> e : map.entrySet()) {
            if (!first) {
                str.append(',');
            }
            first = false;
            JsonString.writeString(str, e.getKey(), true);
            str.append(':');
            e.getValue().write(str);
        }
        str.append('}');
    }

    // ---------------- put ----------------

    static JsonValue toValue(Object value) {
        if (value == null) {
            return NULL;
        }
        // A JsonValue is stored as is, so later changes to it show here.
        if (value instanceof JsonValue) {
            return (JsonValue) value;
        }
        if (value instanceof String) {
            return new JsonString((String) value);
        }
        // Float and Double are checked before the general Number case. BigDecimal becomes a double
        // and can lose digits.
        if (value instanceof Float) {
            return valueOf((Float) value);
        }
        if (value instanceof Double || value instanceof java.math.BigDecimal) {
            return valueOf(((Number) value).doubleValue());
        }
        if (value instanceof Number) {
            // Other numbers go through longValue. A BigInteger beyond the long range keeps only
            // its low 64 bits.
            return valueOf(((Number) value).longValue());
        }
        if (value instanceof Boolean) {
            return valueOf((Boolean) value);
        }
        if (value instanceof Character) {
            return new JsonString(value.toString());
        }
        if (value instanceof Saveable) {
            JsonObject o = ((Saveable<?>) value).toJson();
            // A null toJson is stored as NULL.
            return o == null ? NULL : o;
        }
        // Must come before the general array case, or a byte[] would become an array of numbers.
        if (value instanceof byte[]) {
            return new JsonString(BASE64.encode((byte[]) value));
        }
        // Array.get boxes primitive elements, and nested arrays recurse through add.
        if (value.getClass().isArray()) {
            JsonArray arr = new JsonArray();
            int len = Array.getLength(value);
            for (int i = 0; i < len; i++) {
                arr.add(Array.get(value, i));
            }
            return arr;
        }
        if (value instanceof Collection) {
            JsonArray arr = new JsonArray();
            for (Object o : (Collection<?>) value) {
                arr.add(o);
            }
            return arr;
        }
        // Any other type is written as its toString text.
        return new JsonString(value.toString());
    }

    public JsonObject put(String name, Object value) {
        map.put(name, toValue(value));
        return this;
    }

    public JsonObject put(String name, int value) {
        map.put(name, valueOf(value));
        return this;
    }

    public JsonObject put(String name, long value) {
        map.put(name, valueOf(value));
        return this;
    }

    public JsonObject put(String name, float value) {
        map.put(name, valueOf(value));
        return this;
    }

    public JsonObject put(String name, double value) {
        map.put(name, valueOf(value));
        return this;
    }

    public JsonObject put(String name, boolean value) {
        map.put(name, valueOf(value));
        return this;
    }

    // ---------------- get ----------------

    /**
     * 该项的值, 没有时返回 null
     */
    public JsonValue getValue(String name) {
        return map.get(name);
    }

    private JsonValue notNull(String name) {
        JsonValue v = map.get(name);
        // A json null counts as missing, so every getter returns its default for it.
        return v == null || v.getType() == TYPE_NULL ? null : v;
    }

    public String getString(String name) {
        JsonValue v = notNull(name);
        return v == null ? null : v.asString();
    }

    public int getIntValue(String name) {
        JsonValue v = notNull(name);
        return v == null ? 0 : v.asInt();
    }

    /**
     * 没有该项时为 def
     */
    public int getIntValue(String name, int def) {
        // def is also returned when the value is json null.
        JsonValue v = notNull(name);
        return v == null ? def : v.asInt();
    }

    public long getLongValue(String name) {
        JsonValue v = notNull(name);
        return v == null ? 0 : v.asLong();
    }

    /**
     * 没有该项时为 null
     */
    public Long getLong(String name) {
        JsonValue v = notNull(name);
        return v == null ? null : v.asLong();
    }

    public double getDoubleValue(String name) {
        JsonValue v = notNull(name);
        return v == null ? 0 : v.asDouble();
    }

    public boolean getBooleanValue(String name) {
        JsonValue v = notNull(name);
        return v != null && v.asBoolean();
    }

    public JsonObject getJSONObject(String name) {
        JsonValue v = notNull(name);
        return v == null ? null : v.asObject();
    }

    public JsonArray getJSONArray(String name) {
        JsonValue v = notNull(name);
        return v == null ? null : v.asArray();
    }

    // ---------------- read ----------------

    public String readUTF(String name) {
        return getString(name);
    }

    public int readInt(String name) {
        return getIntValue(name);
    }

    public long readLong(String name) {
        return getLongValue(name);
    }

    public short readShort(String name) {
        // The cast keeps the low 16 bits: 70000 reads as 4464.
        return (short) getLongValue(name);
    }

    public byte readByte(String name) {
        // The cast keeps the low 8 bits: 300 reads as 44.
        return (byte) getLongValue(name);
    }

    public double readDouble(String name) {
        return getDoubleValue(name);
    }

    public float readFloat(String name) {
        return (float) getDoubleValue(name);
    }

    public boolean readBoolean(String name) {
        return getBooleanValue(name);
    }

    /**
     * BASE64 字符串为 byte[]
     */
    public byte[] readByteArray(String name) {
        String s = getString(name);
        return s == null ? null : BASE64.decode(s);
    }

    public String[] readStringArray(String name) {
        JsonArray arr = getJSONArray(name);
        if (arr == null) {
            return null;
        }
        String[] r = new String[arr.size()];
        for (int i = 0; i < r.length; i++) {
            JsonValue v = arr.get(i);
            // Json null elements become null; the others go through asString.
            r[i] = v.getType() == TYPE_NULL ? null : v.asString();
        }
        return r;
    }

    public String[][] readStringArrayArray(String name) {
        JsonArray arr = getJSONArray(name);
        if (arr == null) {
            return null;
        }
        String[][] r = new String[arr.size()][];
        for (int i = 0; i < r.length; i++) {
            JsonArray sub = arr.get(i).asArray();
            // A row whose asArray gives null stays null.
            if (sub != null) {
                r[i] = new String[sub.size()];
                for (int j = 0; j < r[i].length; j++) {
                    JsonValue v = sub.get(j);
                    r[i][j] = v.getType() == TYPE_NULL ? null : v.asString();
                }
            }
        }
        return r;
    }

    public int[] readIntArray(String name) {
        JsonArray arr = getJSONArray(name);
        if (arr == null) {
            return null;
        }
        int[] r = new int[arr.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = arr.get(i).asInt();
        }
        return r;
    }

    public long[] readLongArray(String name) {
        JsonArray arr = getJSONArray(name);
        if (arr == null) {
            return null;
        }
        long[] r = new long[arr.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = arr.get(i).asLong();
        }
        return r;
    }

    /**
     * 读为 Long[], json 的 null 元素为 null
     */
    public Long[] readLLongArray(String name) {
        JsonArray arr = getJSONArray(name);
        if (arr == null) {
            return null;
        }
        Long[] r = new Long[arr.size()];
        for (int i = 0; i < r.length; i++) {
            JsonValue v = arr.get(i);
            // Unlike readLongArray, a json null element stays null here.
            r[i] = v.getType() == TYPE_NULL ? null : v.asLong();
        }
        return r;
    }

    /**
     * 用 reader 读出该项的对象, 没有时返回 null
     */
    public <T extends Saveable<T>> T readSaveable(String name, Saveable<T> reader) {
        // reader receives null when the item is missing or json null.
        return reader.readObject(getJSONObject(name));
    }

    /**
     * 把该项读入已有的对象 obj, 该项不存在或读失败时返回 false
     */
    public boolean readSaveableNotNull(String name, Saveable<?> obj) {
        JsonObject o = getJSONObject(name);
        // Success needs obj.read to return non-null.
        return o != null && obj != null && obj.read(o) != null;
    }

    public <T extends Saveable<T>> T[] readSaveableArray(String name, Saveable<T> reader) {
        return reader.readArray(getJSONArray(name));
    }

    /**
     * 把该项数组中的对象加到 list 中, 该项不存在时返回 false
     */
    public <T extends Saveable<T>> boolean readList(String name, Collection<? super T> list, Saveable<T> reader) {
        T[] arr = readSaveableArray(name, reader);
        if (arr == null) {
            return false;
        }
        // Elements are appended in array order. list is left unchanged only when the item is
        // missing.
        java.util.Collections.addAll(list, arr);
        return true;
    }
}
