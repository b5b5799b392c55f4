/*
 * Method annotation with one required key. CLASS retention keeps it in compiled class files but
 * hides it from runtime reflection.
 */
package com.meituan.android.common.sniffer.annotation.path;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface SnifferEnd {
    /**
     * 方法执行结束上报的 path 的 key
     *
     * @return
     */
    String key();
}
