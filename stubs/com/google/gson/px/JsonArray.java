/*
 * Stand-in for the repackaged gson (com.google.gson.px) that the print libraries use: a thin layer that
 * hands every call on to gson (com.google.gson).
 */
package com.google.gson.px;

import java.util.Iterator;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {

    JsonArray(com.google.gson.JsonArray delegate) {
        super(delegate);
    }

    private com.google.gson.JsonArray array() {
        return (com.google.gson.JsonArray) delegate;
    }

    public int size() {
        return array().size();
    }

    public boolean isEmpty() {
        return array().size() == 0;
    }

    @Override
    public Iterator<JsonElement> iterator() {
        final Iterator<com.google.gson.JsonElement> it = array().iterator();
        // remove() here throws UnsupportedOperationException, whereas gson's array iterator
        // removes the element.
        return new Iterator<JsonElement>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public JsonElement next() {
                return wrap(it.next());
            }
        };
    }
}
