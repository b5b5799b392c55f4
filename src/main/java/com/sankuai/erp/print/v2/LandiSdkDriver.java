/*
 * A driver for the Landi SDK printer that supplies its transmitter, monitor, job builder and
 * channel, each newly constructed on every call from the inherited fields. Job status reports are
 * adjusted against the current driver status before being passed on to the parent.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.AbstractDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Monitor;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.print.utils.LandiPrinterUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class LandiSdkDriver extends AbstractDriver<LandiJobBuilder> {
    private static final Logger LOGGER = LoggerFactory.getLogger("LandiSdkDriver");

    /**
     * 打印机驱动实例
     *
     * @param puid                   设备ID
     * @param driverParams           驱动配置参数
     * @param driverParameter        连接参数
     * @param driverType             驱动类型
     * @param driverInstructionSet   打印机驱动指令集
     */
    public LandiSdkDriver(String puid,
                          DriverParams driverParams,
                          DriverParameter driverParameter,
                          DriverType driverType,
                          DriverInstructionSet
                                  driverInstructionSet) {
        super(puid, driverParams, driverParameter, driverType, driverInstructionSet);
    }

    @Override
    public Transmitter getTransmitter() {
        // Passes the current mBuilder, mChannel, queue and records as they are at call time,
        // together with this driver.
        return new LandiSdkTransmitter(
                mPuid,
                mDriverRecords,
                mParameter,
                mQueue,
                mBuilder,
                mChannel,
                this,
                mDriverConfigWrapper
        );
    }

    @Override
    public Monitor getMonitor() {
        // The monitor is built on the current channel, using the monitor interval taken from the
        // connection parameter.
        return new ChannelMonitor(mChannel, this, mConnectionParameter.getMonitorInterval());
    }

    @Override
    public LandiJobBuilder getBuilder() {
        // Each builder gets its own processor chain from LandiPrinterUtil.createBitmapProcessor,
        // built with the driver instruction set.
        return new LandiJobBuilder(mDriverRecords, LandiPrinterUtil.createBitmapProcessor(mDriverInstructionSet));
    }

    @Override
    public Channel getChannel() {
        return new LandiChannel() {
            @Override
            public DriverStatus monitor() {
                // The status comes from LandiSdkService, not from reading the channel itself.
                return LandiSdkService.getDriverStatus();
            }
        };
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    @Override
    public void notifyJobStatus(String jobId, JobStatus status) {
        LOGGER.info("status: {}", status.getStatus());
        // 驱动状态异常时视为超时, 状态正常时把超时视为完成
        synchronized (this) {
            // Any status other than OK forces TIMEOUT, even for DONE. When the status is OK,
            // TIMEOUT becomes DONE and all other statuses pass through unchanged.
            if (DriverStatus.OK != getStatus()) {
                status = JobStatus.TIMEOUT;
            } else if (JobStatus.TIMEOUT == status) {
                status = JobStatus.DONE;
            }
        }
        // The parent is notified outside the lock, using the mapped status.
        super.notifyJobStatus(jobId, status);
    }
}
