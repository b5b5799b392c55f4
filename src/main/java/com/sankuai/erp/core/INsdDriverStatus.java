package com.sankuai.erp.core;

/**
 * NsdDriver 断连状态
 */
public interface INsdDriverStatus {

    /**
     * 当前是否已经出现断连的 NsdDriver
     */
    boolean hasDisconnectedNsdDriver();
}
