/*
 * Converts between JSON and objects through one Gson instance built once when the class loads.
 * Each fromJson overload returns null for null or empty input and for any exception Gson throws.
 * toJson returns an empty string and toJsonTree returns null when Gson throws. Requests for
 * Map<String, Object> go through the nested deserializer, which rebuilds the JSON tree recursively
 * as plain Java values.
 */
package com.sankuai.ng.commonutils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 其他工具：包括json
 *
 **/
public final class GsonUtils {

    /**
     * Null fields are written out, lenient parsing accepts relaxed JSON syntax, and maps with
     * complex keys serialize as arrays of key-value pairs; the custom adapter applies only to the
     * exact Map<String, Object> type.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().setLenient().enableComplexMapKeySerialization().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
            }.getType(), new MapDeserializerDoubleAsIntFix())
            .create();

    public GsonUtils() {
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        if (StringUtils.isEmpty(json) || typeOfT == null) {
            return null;
        }
        T backObject = null;
        try {
            // Any exception from Gson, including one for malformed JSON, is swallowed, so the
            // method returns null.
            backObject = GSON.fromJson(json, typeOfT);
        } catch (Exception e) {
        }
        return backObject;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (StringUtils.isEmpty(json) || classOfT == null) {
            return null;
        }
        T backObject = null;
        try {
            backObject = GSON.fromJson(json, classOfT);
        } catch (Exception e) {
        }
        return backObject;
    }

    public static <T> T fromJson(JsonObject json, Class<T> classOfT) {
        if (json == null || classOfT == null) {
            return null;
        }
        T backObject = null;
        try {
            backObject = GSON.fromJson(json, classOfT);
        } catch (Exception e) {
        }
        return backObject;
    }

    public static <T> T fromJson(JsonElement json, Class<T> classOfT) {
        if (json == null || classOfT == null) {
            return null;
        }
        T backObject = null;
        try {
            backObject = GSON.fromJson(json, classOfT);
        } catch (Exception e) {
        }
        return backObject;
    }

    public static String toJson(Object srcObject) {
        // Starts as an empty string, so a serialization failure returns "" rather than null.
        String jsonStr = "";
        try {
            jsonStr = GSON.toJson(srcObject);
        } catch (Exception e) {
        }
        return jsonStr;
    }

    public static JsonElement toJsonTree(Object srcObject) {
        JsonElement element = null;
        try {
            element = GSON.toJsonTree(srcObject);
        } catch (Exception e) {
        }
        return element;
    }

    private static class MapDeserializerDoubleAsIntFix implements JsonDeserializer<Map<String, Object>> {

        @Override
        public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return (Map) read(json);
        }

        /**
         * Turns arrays into ArrayLists and objects into insertion-ordered LinkedTreeMaps,
         * recursing into every child, and turns primitives into Boolean, String or a number; JSON
         * null matches no branch and becomes null.
         */
        public Object read(JsonElement in) {

            if (in.isJsonArray()) {
                List<Object> list = new ArrayList<>();
                JsonArray arr = in.getAsJsonArray();
                for (JsonElement anArr : arr) {
                    list.add(read(anArr));
                }
                return list;
            } else if (in.isJsonObject()) {
                Map<String, Object> map = new LinkedTreeMap<>();
                JsonObject obj = in.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entitySet = obj.entrySet();
                for (Map.Entry<String, JsonElement> entry : entitySet) {
                    map.put(entry.getKey(), read(entry.getValue()));
                }
                return map;
            } else if (in.isJsonPrimitive()) {
                JsonPrimitive prim = in.getAsJsonPrimitive();
                if (prim.isBoolean()) {
                    return prim.getAsBoolean();
                } else if (prim.isString()) {
                    return prim.getAsString();
                } else if (prim.isNumber()) {
                    Number num = prim.getAsNumber();
                    // 整数值优先以int、再以long返回，否则返回double
                    if (num.doubleValue() == num.intValue()) {
                        return num.intValue();
                    } else if (num.doubleValue() == num.longValue()) {
                        return num.longValue();
                    } else {
                        return num.doubleValue();
                    }
                }
            }
            return null;
        }

    }
}
