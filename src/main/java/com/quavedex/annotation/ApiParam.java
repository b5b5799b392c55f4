/*
 * Parameter annotation that selects a serialization code and a version. Its TYPE_ constants reuse
 * ApiMethod's numbers 1, 2, 4, 5 and 6 and add 7 and 8 for strings.
 */
package com.quavedex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface ApiParam {
    int TYPE_SERIAL = 1;//序列化
    int TYPE_JSON = 2;//json
    int TYPE_BASE64 = 4;//base64
    int TYPE_DATA_ENC = 5;//加密类型
    int TYPE_DATA = 6;//不加密传输
    int TYPE_STRING = 7;//字符串
    int TYPE_STRING_ARRAY = 8;//字符串数组

    int version() default 1;

    int serialType() default TYPE_SERIAL;
}
