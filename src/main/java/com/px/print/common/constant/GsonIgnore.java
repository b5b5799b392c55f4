/*
 * Marks fields with a runtime-kept annotation readable by reflection; only fields accept it.
 */
package com.px.print.common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface GsonIgnore {

}
