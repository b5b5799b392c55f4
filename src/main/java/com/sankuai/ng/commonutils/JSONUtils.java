/*
 * Converts between Map and org.json JSONObject, and copies entries from one JSONObject into
 * another. mapToJSONString builds on mapToJSONObject, so both return null when the map is null or
 * conversion fails. Failures are printed and swallowed rather than thrown, so callers get null, a
 * partly filled target or a partly filled map. Each method first lets the PatchProxy hook return a
 * replacement result.
 */
package com.sankuai.ng.commonutils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONUtils {
    /**
     * Patch redirect consulted by each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public JSONUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dada7cea2f9e853bc5552599bafbd78f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dada7cea2f9e853bc5552599bafbd78f", new Class[0], void.class);
            return;
        }
    }

    public static JSONObject mapToJSONObject(Map<String, ?> map) {
        JSONObject result = null;
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "173e3d2a90929d1266dc39a0d5ef4fd1", 4611686018427387904L, new Class[]{Map.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "173e3d2a90929d1266dc39a0d5ef4fd1", new Class[]{Map.class}, JSONObject.class);
        } else if (map == null) {
            return null;
        } else {
            try {
                // JSONObject does not accept a null key
                if (map instanceof HashMap) {
                    // This removes the null key from the caller's own map, so the caller sees the
                    // change. LinkedHashMap is covered too, being a HashMap subclass, while other
                    // map types keep their null key.
                    map.remove(null);
                }
                result = new JSONObject(map);
            } catch (Exception e) {
                // Any construction failure is only printed, leaving result null.
                e.printStackTrace();
            }
            return result;
        }
    }

    public static String mapToJSONString(Map<String, ?> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "710dfbaf62f482054a6f823c7ac07f9c", 4611686018427387904L, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "710dfbaf62f482054a6f823c7ac07f9c", new Class[]{Map.class}, String.class);
        }
        JSONObject jsonObject = mapToJSONObject(map);
        if (jsonObject != null) {
            // Example: a map {a=1} becomes the text {"a":1}.
            return jsonObject.toString();
        }
        return null;
    }

    public static void copyJSONObject(JSONObject target, JSONObject source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, null, changeQuickRedirect, true, "a6749749645293330f246482b9fd9a38", 4611686018427387904L, new Class[]{JSONObject.class, JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, null, changeQuickRedirect, true, "a6749749645293330f246482b9fd9a38", new Class[]{JSONObject.class, JSONObject.class}, void.class);
        } else if (target != null && source != null) {
            Iterator<String> keys = source.keys();
            if (keys != null) {
                try {
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // put overwrites a key already in target, so source wins on conflicts. If
                        // an exception stops the loop, keys copied before it stay in target.
                        target.put(key, source.get(key));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Map<String, Object> jsonObjectToMap(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, null, changeQuickRedirect, true, "26a886d86fa178fe9ebdf0c0aaf2debb", 4611686018427387904L, new Class[]{JSONObject.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{jsonObject}, null, changeQuickRedirect, true, "26a886d86fa178fe9ebdf0c0aaf2debb", new Class[]{JSONObject.class}, Map.class);
        }
        // A new HashMap, so the key order of the JSONObject is not guaranteed to be kept.
        Map<String, Object> map = new HashMap<>();
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are stored as returned by get, so nested objects and arrays stay
                // JSONObject or JSONArray instances rather than becoming maps or lists.
                map.put(key, jsonObject.get(key));
            }
        } catch (JSONException e) {
            // On a JSONException, the entries added so far are still returned.
            e.printStackTrace();
        }
        return map;
    }
}
