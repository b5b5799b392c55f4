/*
 * Stand-in for the repackaged gson (com.google.gson.px) that the print libraries use: a thin layer that
 * hands every call on to gson (com.google.gson).
 */
package com.google.gson.px;

import com.google.gson.px.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public final class Gson {

    private final com.google.gson.Gson delegate;

    Gson(com.google.gson.Gson delegate) {
        this.delegate = delegate;
    }

    public String toJson(Object src) {
        return delegate.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return delegate.fromJson(json, classOfT);
    }

    public <T> T fromJson(JsonElement json, Class<T> classOfT) {
        return json == null ? null : delegate.fromJson(json.delegate, classOfT);
    }

    public JsonWriter newJsonWriter(Writer writer) throws IOException {
        // Copies only serializeNulls; gson also copies indent, lenient and html-escaping.
        JsonWriter jsonWriter = new JsonWriter(writer);
        jsonWriter.setSerializeNulls(delegate.serializeNulls());
        return jsonWriter;
    }
}
