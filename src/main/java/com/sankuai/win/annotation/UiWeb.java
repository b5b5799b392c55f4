/*
 * Applies to types and fields; with source retention it never reaches class files, so reflection
 * cannot read it.
 */
package com.sankuai.win.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface UiWeb {
	/**
	 * @return 视图在页面中的位置
	 */
	String value();
}
