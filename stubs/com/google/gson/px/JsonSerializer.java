/*
 * Stand-in for the repackaged gson (com.google.gson.px) that the print libraries use: a thin layer that
 * hands every call on to gson (com.google.gson).
 */
package com.google.gson.px;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {

    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
