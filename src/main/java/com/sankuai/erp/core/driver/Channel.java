/*
 * Contract for one printer connection: connecting with an asynchronous result callback, polling
 * driver status and hardware info, and releasing resources.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;

/**
 * 负责打印机与App的内容沟通，单次连接
 */
public interface Channel {

    /**
     * 连接
     */
    void connect(OnConnectListener connectListener);

    /**
     * 监控
     *
     * @return 驱动状态
     */
    DriverStatus monitor();

    /**
     * 获取硬件设备信息
     */
    DriverHardWareInfo queryDriverHardWareInfo();

    /**
     * 释放资源
     */
    void release();

    /**
     * 建联监听
     */
    interface OnConnectListener {
        /**
         * Receives whether the connection attempt succeeded.
         */
        void onConnect(boolean isConnected);
    }
}
