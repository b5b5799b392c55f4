/*
 * Stand-in for the repackaged gson (com.google.gson.px) that the print libraries use: a thin layer that
 * hands every call on to gson (com.google.gson).
 */
package com.google.gson.px;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {

    JsonObject(com.google.gson.JsonObject delegate) {
        super(delegate);
    }

    public JsonObject() {
        this(new com.google.gson.JsonObject());
    }

    private com.google.gson.JsonObject object() {
        return (com.google.gson.JsonObject) delegate;
    }

    public JsonElement get(String memberName) {
        return wrap(object().get(memberName));
    }

    public JsonObject getAsJsonObject(String memberName) {
        com.google.gson.JsonObject member = object().getAsJsonObject(memberName);
        return member == null ? null : new JsonObject(member);
    }

    /**
     * The members in order; changing the returned set does not change the object.
     */
    public Set<Map.Entry<String, JsonElement>> entrySet() {
        // Unlike gson, whose entrySet is a live view of the object, this set is a copy.
        Map<String, JsonElement> members = new LinkedHashMap<>();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : object().entrySet()) {
            members.put(entry.getKey(), wrap(entry.getValue()));
        }
        return members.entrySet();
    }
}
