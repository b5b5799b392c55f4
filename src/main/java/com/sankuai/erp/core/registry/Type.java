package com.sankuai.erp.core.registry;

import com.sankuai.erp.core.bean.DriverType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 登记项适用的连接方式。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Type {

    /**
     * Exactly one connection type per entry; required.
     */
    DriverType value();
}
