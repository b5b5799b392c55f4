/*
 * Stand-in for the repackaged gson (com.google.gson.px) that the print libraries use: a thin layer that
 * hands every call on to gson (com.google.gson).
 */
package com.google.gson.px;

public final class JsonPrimitive extends JsonElement {

    JsonPrimitive(com.google.gson.JsonPrimitive delegate) {
        super(delegate);
    }

    public JsonPrimitive(String value) {
        this(new com.google.gson.JsonPrimitive(value));
    }
}
