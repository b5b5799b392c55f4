/*
 * Stand-in for the repackaged gson (com.google.gson.px) that the print libraries use: a thin layer that
 * hands every call on to gson (com.google.gson).
 */
package com.google.gson.px;

import java.lang.reflect.Type;

public final class GsonBuilder {

    private final com.google.gson.GsonBuilder delegate = new com.google.gson.GsonBuilder();

    public GsonBuilder addSerializationExclusionStrategy(final ExclusionStrategy strategy) {
        delegate.addSerializationExclusionStrategy(new com.google.gson.ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(com.google.gson.FieldAttributes f) {
                return strategy.shouldSkipField(new FieldAttributes(f));
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return strategy.shouldSkipClass(clazz);
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public GsonBuilder registerTypeAdapter(Type type, Object typeAdapter) {
        if (typeAdapter instanceof JsonSerializer) {
            final JsonSerializer<Object> serializer = (JsonSerializer<Object>) typeAdapter;
            delegate.registerTypeAdapter(type, new com.google.gson.JsonSerializer<Object>() {
                @Override
                public com.google.gson.JsonElement serialize(Object src, Type typeOfSrc,
                                                             final com.google.gson.JsonSerializationContext context) {
                    JsonElement element = serializer.serialize(src, typeOfSrc, new JsonSerializationContext() {
                        @Override
                        public JsonElement serialize(Object value) {
                            return JsonElement.wrap(context.serialize(value));
                        }
                    });
                    return element == null ? com.google.gson.JsonNull.INSTANCE : element.delegate;
                }
            });
        } else {
            // Only JsonSerializer is adapted; anything else goes to gson unchanged, and gson
            // accepts only its own adapter types.
            delegate.registerTypeAdapter(type, typeAdapter);
        }
        return this;
    }

    public Gson create() {
        return new Gson(delegate.create());
    }
}
