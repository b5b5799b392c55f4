/*
 * Field annotation giving a JSON key (empty by default), a big flag (false by default) and a
 * version (1 by default); kept only in source.
 */
package com.quavedex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ModelField {
    String jsonKey() default "";

    boolean big() default false;

    int version() default 1;
}
