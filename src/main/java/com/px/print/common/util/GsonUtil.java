/*
 * Converts between Java objects, JSON text and UTF-8 byte arrays through one lazily built Gson
 * instance, and reads typed values out of parsed JSON objects. Serialization drops fields carrying
 * the GsonIgnore annotation and writes byte[] fields as UTF-8 text rather than number arrays.
 * Parsing goes through one shared JsonParser. The typed getters return null or a caller default
 * when a key is absent.
 */
package com.px.print.common.util;

import com.chen.util.Log;
import com.google.gson.px.ExclusionStrategy;
import com.google.gson.px.FieldAttributes;
import com.google.gson.px.Gson;
import com.google.gson.px.GsonBuilder;
import com.google.gson.px.JsonArray;
import com.google.gson.px.JsonElement;
import com.google.gson.px.JsonObject;
import com.google.gson.px.JsonParser;
import com.google.gson.px.JsonPrimitive;
import com.google.gson.px.JsonSerializationContext;
import com.google.gson.px.JsonSerializer;
import com.px.print.common.constant.GsonIgnore;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class GsonUtil {

    /**
     * Null until getGson first runs; every method here reaches the instance through getGson rather
     * than this field.
     */
    private static Gson gson;
    /**
     * One parser instance shared by toJsonObject and toJsonArray.
     */
    private static JsonParser parser = new JsonParser();

    /**
     * Builds the shared instance once. The unlocked check skips the lock after the first build,
     * and the second check inside the lock stops two threads that both saw null from each building
     * one.
     */
    private static Gson getGson() {
        if (gson != null) {
            return gson;
        }
        synchronized (GsonUtil.class) {
            if (gson != null) {
                return gson;
            }
            // The strategy is added for serialization only, so a GsonIgnore field is left out of
            // toJson output but can still be filled by fromJson.
            gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(GsonIgnore.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapter(byte[].class, new JsonSerializer<byte[]>() {
                @Override
                public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
                    if (src == null) {
                        return null;
                    }
                    try {
                        return new JsonPrimitive(new String(src, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // Java requires UTF-8 support, so this branch only logs and returns null.
                        Log.e("print-", "", e);
                        return null;
                    }
                }
            }).create();
        }
        return gson;
    }

    public static String toString(Object src) {
        return getGson().toJson(src);
    }

    /**
     * Produces the same JSON as toString, encoded as UTF-8 bytes.
     */
    public static byte[] toByte(Object src) {
        try {
            return getGson().toJson(src).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("print-", "", e);
            return null;
        }
    }

    /**
     * Null input returns null; otherwise the bytes are decoded as UTF-8 and handed to the String
     * overload.
     */
    public static JsonObject toJsonObject(byte[] src) {
        if (src == null) {
            return null;
        }
        try {
            return toJsonObject(new String(src, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e("print-", "", e);
            return null;
        }
    }

    /**
     * Parses any JSON text; the cast throws ClassCastException when the root is an array or a
     * primitive rather than an object.
     */
    public static JsonObject toJsonObject(String json) {
        JsonElement file = parser.parse(json);
        if (file == null) {
            return null;
        }
        return (JsonObject) file;
    }

    /**
     * Same as toJsonObject, but the cast throws when the root is not an array.
     */
    public static JsonArray toJsonArray(String json) {
        JsonElement array = parser.parse(json);
        if (array == null) {
            return null;
        }
        return (JsonArray) array;
    }

    /**
     * Maps an already parsed tree onto cls with the shared configured Gson instead of parsing text
     * again.
     */
    public static <T> T toClass(JsonElement json, Class<T> cls) {
        return getGson().fromJson(json, cls);
    }

    /**
     * Returns null only when the key is absent; a present number comes back in text form, e.g. 12
     * becomes "12".
     */
    public static String getString(JsonObject json, String key) {
        JsonElement ele = json.get(key);
        if (ele == null) {
            return null;
        }
        return ele.getAsString();
    }

    /**
     * The default applies only to a missing key; a present value is converted by getAsBoolean.
     */
    public static Boolean getBoolean(JsonObject json, String key, boolean defaultValue) {
        JsonElement ele = json.get(key);
        if (ele == null) {
            return defaultValue;
        }
        return ele.getAsBoolean();
    }

    public static Integer getInteger(JsonObject json, String key, int defaultValue) {
        JsonElement ele = json.get(key);
        if (ele == null) {
            return defaultValue;
        }
        return ele.getAsInt();
    }

    /**
     * Unlike getInteger there is no default: a missing key yields null.
     */
    public static Long getLong(JsonObject json, String key) {
        JsonElement ele = json.get(key);
        if (ele == null) {
            return null;
        }
        return ele.getAsLong();
    }

    /**
     * A missing key yields null; a present value that is not an object makes getAsJsonObject
     * throw.
     */
    public static JsonObject getJsonObject(JsonObject json, String key) {
        JsonElement ele = json.get(key);
        if (ele == null) {
            return null;
        }
        return ele.getAsJsonObject();
    }

    /**
     * A missing key yields null; a present value that is not an array makes getAsJsonArray throw.
     */
    public static JsonArray getJsonArray(JsonObject json, String key) {
        JsonElement ele = json.get(key);
        if (ele == null) {
            return null;
        }
        return ele.getAsJsonArray();
    }
}
