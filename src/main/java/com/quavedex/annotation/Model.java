/*
 * Type annotation made of boolean switches. All default to true except builder, noSuper and
 * version, which default to false. It is kept only in source.
 */
package com.quavedex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Model {
    boolean builder() default false;

    boolean jsonWrite() default true;

    boolean jsonRead() default true;

    boolean get() default true;

    boolean set() default true;

    boolean noSuper() default false;

    boolean reader() default true;

    boolean read() default true;

    boolean write() default true;

    boolean version() default false;
}
