package com.sankuai.sjst.print.receipt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.RoundingMode;

/**
 * 票据字段的输出格式：类型、格式串（数字为 DecimalFormat，时间为日期格式，文本为 String.format）、
 * 小数位数与舍入方式，以及值为空时输出的缺省文本。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Output {

    Type value() default Type.string;

    String format() default "";

    String scale() default "";

    /**
     * Applied at the given scale: HALF_UP turns 2.345 at two places into 2.35.
     */
    RoundingMode round() default RoundingMode.HALF_UP;

    String def() default "";
}
