/*
 * Holds one shared Gson instance and one shared JsonParser for the receipt code, and turns JSON
 * text or arrays into Java values. The Gson instance is built lazily on the first getGson call,
 * while the parser is made when the class loads. Each method, the constructor and the static block
 * first ask PatchProxy whether a patch is installed for them, and if so they return the patched
 * result instead of running their own body.
 */
package com.sankuai.sjst.print.receipt.util;

import com.google.gson.px.Gson;
import com.google.gson.px.GsonBuilder;
import com.google.gson.px.JsonArray;
import com.google.gson.px.JsonElement;
import com.google.gson.px.JsonObject;
import com.google.gson.px.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until getGson builds it, and the static block sets it to null when the class
     * loads.
     */
    private static Gson gson;

    /**
     * Shared by every parseJsonObject call and created once in the static block rather than once
     * per parse.
     */
    private static JsonParser parser;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8e3faaa47682ea778c43500d8ab8e0bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8e3faaa47682ea778c43500d8ab8e0bf", new Class[0], Void.TYPE);
        } else {
            gson = null;
            parser = new JsonParser();
        }
    }

    public GsonUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd5876822e68d0e5b6f9b05456ccf7be", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd5876822e68d0e5b6f9b05456ccf7be", new Class[0], Void.TYPE);
        }
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building and storing their own Gson.
     */
    public static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b5199d7ea8be9dc295e8ade215464e82", 4611686018427387904L, new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b5199d7ea8be9dc295e8ade215464e82", new Class[0], Gson.class);
        }
        if (gson != null) {
            return gson;
        }
        synchronized (GsonUtil.class) {
            if (gson != null) {
                return gson;
            }
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /**
     * A null string returns null instead of reaching the parser. Text whose top level is not an
     * object, such as an array, makes getAsJsonObject throw rather than return null.
     */
    public static JsonObject parseJsonObject(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, "d7d04c33f8edbdd0d220ab5d21b1f99b", 4611686018427387904L, new Class[]{String.class}, JsonObject.class)) {
            return (JsonObject) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, "d7d04c33f8edbdd0d220ab5d21b1f99b", new Class[]{String.class}, JsonObject.class);
        }
        if (json == null) {
            return null;
        }
        return parser.parse(json).getAsJsonObject();
    }

    /**
     * Each element is read with getAsString, so a primitive such as 1 becomes "1", while a nested
     * object or array throws. A null jsonArray also throws. The list is presized to the array
     * length, so adding never grows it.
     */
    public static List<String> toList(JsonArray jsonArray) {
        if (PatchProxy.isSupport(new Object[]{jsonArray}, null, changeQuickRedirect, true, "bff825c8cf1f9fdc25e1f946fddda9c2", 4611686018427387904L, new Class[]{JsonArray.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{jsonArray}, null, changeQuickRedirect, true, "bff825c8cf1f9fdc25e1f946fddda9c2", new Class[]{JsonArray.class}, List.class);
        }
        List<String> list = new ArrayList<>(jsonArray.size());
        for (JsonElement jsonElement : jsonArray) {
            list.add(jsonElement.getAsString());
        }
        return list;
    }
}
