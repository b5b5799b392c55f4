/*
 * Method annotation that carries a key, a JSON flag, a type, an action and a version. Its retType
 * and argType codes come from the TYPE_ constants and both default to TYPE_SERIAL. It is kept only
 * in source.
 */
package com.quavedex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface ApiMethod {
    int TYPE_SERIAL = 1;//序列化
    int TYPE_JSON = 2;//json
    int TYPE_ERR_CODE = 3;
    int TYPE_BASE64 = 4;//base64
    int TYPE_DATA_ENC = 5;//加密类型
    int TYPE_DATA = 6;//不加密传输

    String key() default "";

    boolean json() default false;

    int type() default 0;

    int action() default 0;

    int version() default 1;

    int retType() default TYPE_SERIAL;

    int argType() default TYPE_SERIAL;


}
