/*
 * Tags a field with an id and a Class; with source retention only annotation processors read it at
 * compile time.
 */
package com.px.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface BindPageView {
    int id();
    Class type();
}
