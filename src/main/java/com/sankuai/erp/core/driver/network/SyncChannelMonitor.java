/*
 * Runs one polling round against a channel. While holding the channel's lock, it queries hardware
 * info and then printer status, so other code locking the same channel cannot run between the two
 * queries. The results are sent out after the lock is released, hardware info first and status
 * second.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.Notifier;

/**
 * 在通道锁内依次查询硬件信息和打印机状态，再通知结果。
 */

public class SyncChannelMonitor extends ChannelMonitor {

    public SyncChannelMonitor(Channel channel, Notifier notifier, int tryReopen) {
        super(channel, notifier, tryReopen);
    }

    @Override
    public void monitor() {
        DriverHardWareInfo hardWareInfo;
        DriverStatus status;
        synchronized (mChannel) {
            hardWareInfo = mChannel.queryDriverHardWareInfo(); // 查询硬件信息
            status = mChannel.monitor(); // 查询打印机状态
        }
        mNotifier.notifyDriverHardWareInfo(hardWareInfo); // 通知硬件信息
        mNotifier.notifyDriverStatus(status); // 通知打印状态
    }
}
