package com.sankuai.sjst.print.receipt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 票据字段的脱敏：value 为成对的（保留开头位数，保留结尾位数），按字段长度取第一对能用的；
 * 中间部分换成 string；cover 为真时反过来，换掉两端、保留中间。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Hide {

    /**
     * Read as pairs: {3, 4} keeps the first three and the last four characters.
     */
    int[] value();

    boolean cover() default false;

    String string() default "*";
}
