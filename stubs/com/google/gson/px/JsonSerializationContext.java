/*
 * Stand-in for the repackaged gson (com.google.gson.px) that the print libraries use: a thin layer that
 * hands every call on to gson (com.google.gson).
 */
package com.google.gson.px;

public interface JsonSerializationContext {

    JsonElement serialize(Object src);
}
