/*
 * Applies only to fields; source retention keeps it out of class files, so reflection never sees
 * it.
 */
package com.sankuai.win.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface BuryingType {
	/**
	 * @return 埋点字段的名字
	 */
	String value();
}
