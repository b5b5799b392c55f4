/*
 * Tags a field with an int, seen only by annotation processors because it is kept at source level
 * only.
 */
package com.px.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface Bind {
    int value();
}
