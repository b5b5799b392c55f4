package com.sankuai.erp.core.registry;

import com.sankuai.erp.core.bean.DriverModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 登记项适用的打印机型号。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Driver {

    /**
     * One entry may cover several models. There is no default, so it must be given.
     */
    DriverModel[] model();
}
