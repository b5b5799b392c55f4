/*
 * Type annotation holding four class and method name strings whose defaults point to classes in
 * com.chen.module; SOURCE retention limits it to annotation processors.
 */
package com.quavedex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Wrap {
    String setClassName() default "com.chen.module.Module";

    String setMethodName() default "setWrapModule";

    String className() default "Wrapper";

    String parentClass() default "com.chen.module.ModuleWrap";
}
