/*
 * Stand-in for the repackaged gson (com.google.gson.px) that the print libraries use: a thin layer that
 * hands every call on to gson (com.google.gson).
 */
package com.google.gson.px;

import java.lang.annotation.Annotation;

public final class FieldAttributes {

    private final com.google.gson.FieldAttributes delegate;

    FieldAttributes(com.google.gson.FieldAttributes delegate) {
        this.delegate = delegate;
    }

    public <T extends Annotation> T getAnnotation(Class<T> annotation) {
        return delegate.getAnnotation(annotation);
    }
}
