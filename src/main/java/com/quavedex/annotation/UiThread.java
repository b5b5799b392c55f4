/*
 * Method annotation with delay, checkUi and id, like Background except that checkUi defaults to
 * true and it has no serial; kept only in source.
 */
package com.quavedex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface UiThread {
    /**
     * 防抖延迟
     */
    long delay() default 0;

    /**
     * 是否检查UI
     */
    boolean checkUi() default true;

    String id() default "";

}
