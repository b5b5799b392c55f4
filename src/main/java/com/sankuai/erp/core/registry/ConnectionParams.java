package com.sankuai.erp.core.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 连接参数（毫秒、端口），缺省值同 PrintDriver_Config 中没有登记的型号。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConnectionParams {

    int monitorInterval() default 1500;

    int connectTimeout() default 3000;

    int detectorPort() default 4000;

    int transmitJobInterval() default 200;

    int monitorReadTimeout() default 2000;

    /**
     * Bounds the wait for the printer's completion reply after data is sent.
     */
    int queryFeedBackTimeout() default 3000;
}
