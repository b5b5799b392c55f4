package com.sankuai.erp.core.bean;

/**
 * 驱动配置项是否开启。
 */
public enum DriverConfigItemStatus {
    /**
     * Only two states exist, with no unset value.
     */
    ENABLE,
    UN_ENABLE
}
