package com.sankuai.erp.peripheral.monitor;

/**
 * 外设监控用的线程工厂，即打印 SDK 的 CustomThreadFactory。
 */
public class CustomThreadFactory extends com.sankuai.erp.core.CustomThreadFactory {

    /**
     * Adds nothing to the parent; only the package differs, so peripheral code can use this name.
     */
    public CustomThreadFactory(String name) {
        super(name);
    }
}
