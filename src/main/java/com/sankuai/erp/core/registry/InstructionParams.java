package com.sankuai.erp.core.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指令数据的流控参数（字节、毫秒），缺省值同 PrintDriver_Config 中没有登记的型号。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InstructionParams {

    int buffer() default 2000;

    /**
     * Pause in milliseconds between buffer-sized packets of instruction data.
     */
    int transmitPackageInterval() default 100;

    int transmitReadTimeout() default 5000;
}
