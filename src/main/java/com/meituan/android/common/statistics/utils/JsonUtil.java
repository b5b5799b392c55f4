package com.meituan.android.common.statistics.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

public class JsonUtil {

    /**
     * Nested maps and collections become JSON objects and arrays; a null map gives an empty
     * object, and an entry that JSON can't hold is left out.
     */
    public static JSONObject mapToJSONObject(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        if (map == null) {
            return json;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            try {
                // A NaN or infinite number makes put throw; only that entry is dropped.
                json.put(entry.getKey(), toJsonValue(entry.getValue()));
            } catch (JSONException e) {
                LogUtil.w("statistics", "JsonUtil - skip " + entry.getKey(), e);
            }
        }
        return json;
    }

    public static String mapToJSONString(Map<String, Object> map) {
        return mapToJSONObject(map).toString();
    }

    @SuppressWarnings("unchecked")
    private static Object toJsonValue(Object value) {
        if (value instanceof Map) {
            return mapToJSONObject((Map<String, Object>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            // Elements keep the collection's iteration order.
            for (Object o : (Collection<Object>) value) {
                array.put(toJsonValue(o));
            }
            return array;
        }
        // Putting null would remove the key, so null becomes JSONObject.NULL and the key stays.
        return value == null ? JSONObject.NULL : value;
    }
}
