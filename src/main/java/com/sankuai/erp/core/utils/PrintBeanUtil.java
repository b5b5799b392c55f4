package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.bean.DriverTO;

/**
 * 驱动对外的描述。
 */
public final class PrintBeanUtil {

    private PrintBeanUtil() {
    }

    /**
     * Copies only puid, brand, model, type and status. driver must not be null.
     */
    public static DriverTO converDriverTO(Driver driver) {
        DriverTO to = new DriverTO();
        to.setPuid(driver.getPuid());
        to.setBrand(driver.getBrand());
        to.setModel(driver.getModel());
        to.setType(driver.getType());
        to.setStatus(driver.getStatus());
        return to;
    }
}
