/*
 * Stand-in for the repackaged gson (com.google.gson.px) that the print libraries use: a thin layer that
 * hands every call on to gson (com.google.gson).
 */
package com.google.gson.px;

public abstract class JsonElement {

    final com.google.gson.JsonElement delegate;

    JsonElement(com.google.gson.JsonElement delegate) {
        this.delegate = delegate;
    }

    static JsonElement wrap(com.google.gson.JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            return new JsonObject(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new JsonArray(element.getAsJsonArray());
        }
        if (element.isJsonPrimitive()) {
            return new JsonPrimitive(element.getAsJsonPrimitive());
        }
        // JSON null becomes a private Null with no isJsonNull check, unlike gson's public
        // JsonNull.
        return new Null();
    }

    public boolean isJsonObject() {
        return delegate.isJsonObject();
    }

    public boolean isJsonArray() {
        return delegate.isJsonArray();
    }

    public boolean isJsonPrimitive() {
        return delegate.isJsonPrimitive();
    }

    public JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public JsonArray getAsJsonArray() {
        if (this instanceof JsonArray) {
            return (JsonArray) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public JsonPrimitive getAsJsonPrimitive() {
        if (this instanceof JsonPrimitive) {
            return (JsonPrimitive) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    public String getAsString() {
        return delegate.getAsString();
    }

    public boolean getAsBoolean() {
        return delegate.getAsBoolean();
    }

    public int getAsInt() {
        return delegate.getAsInt();
    }

    public long getAsLong() {
        return delegate.getAsLong();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonElement && delegate.equals(((JsonElement) o).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    private static final class Null extends JsonElement {
        Null() {
            super(com.google.gson.JsonNull.INSTANCE);
        }
    }
}
