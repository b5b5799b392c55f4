/*
 * Network driver that plugs in this printer family's parts: a ProfessionNetworkTransmitter built
 * with the ESC instruction set, a ProfessionDetectorNetworkChannel, and a ChannelMonitor whose
 * monitor step does nothing. With that step empty and isCheckDriverStatusTransmit returning false,
 * a DONE job also notifies OK after the base class handling, clearing an earlier error state.
 */
package com.sankuai.erp.core.driver.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class ProfessionNetworkDriver extends NetworkDriver {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Logger LOGGER = LoggerFactory.getLogger("ProfessionNetworkDriver");

    public ProfessionNetworkDriver(String puid, DriverParams driverParams, DriverParameter driverParameter,
                                   DriverType driverType, DriverInstructionSet driverInstructionSet) {
        super(puid, driverParams, driverParameter, driverType, driverInstructionSet);
        if (PatchProxy.isSupport(new Object[]{puid, driverParams, driverParameter, driverType, driverInstructionSet}, this, changeQuickRedirect, false, "ae9d3db35bab4491fe86f093d13ece19", 6917529027641081856L, new Class[]{String.class, DriverParams.class, DriverParameter.class, DriverType.class, DriverInstructionSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, driverParams, driverParameter, driverType, driverInstructionSet}, this, changeQuickRedirect, false, "ae9d3db35bab4491fe86f093d13ece19", new Class[]{String.class, DriverParams.class, DriverParameter.class, DriverType.class, DriverInstructionSet.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Each call builds a new transmitter from the driver's current queue, builder, channel and
     * config, passing the driver itself in the slot after the channel and the ESC set from the
     * instruction set.
     */
    @Override
    public Transmitter getTransmitter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9e59edee40d6bbb2d132d82adb6ab94", 4611686018427387904L, new Class[0], Transmitter.class)) {
            return (Transmitter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9e59edee40d6bbb2d132d82adb6ab94", new Class[0], Transmitter.class);
        }
        return new ProfessionNetworkTransmitter(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this, mDriverInstructionSet.getEscInstructionSet(), mDriverConfigWrapper);
    }

    /**
     * Each call creates a new channel from the stored puid and connection parameters rather than
     * returning mChannel.
     */
    @Override
    public Channel getChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f17e98d76c4c1a2db51cd0445154ac3c", 4611686018427387904L, new Class[0], Channel.class)) {
            return (Channel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f17e98d76c4c1a2db51cd0445154ac3c", new Class[0], Channel.class);
        }
        return new ProfessionDetectorNetworkChannel(mPuid, mConnectionParameter);
    }

    /**
     * The monitor gets mChannel, the driver and the configured interval, but its monitor()
     * override is empty, so that step does no status polling.
     */
    @Override
    public Monitor getMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20216559cb6e9155cd62fb5de3f3a729", 4611686018427387904L, new Class[0], Monitor.class)) {
            return (Monitor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20216559cb6e9155cd62fb5de3f3a729", new Class[0], Monitor.class);
        }
        return new ChannelMonitor(mChannel, this, mConnectionParameter.getMonitorInterval()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void monitor() {

            }
        };
    }

    /**
     * Base handling runs first, then a DONE job additionally sends DriverStatus.OK; other statuses
     * get only the base handling.
     */
    @Override
    public void jobToDriverStatus(JobStatus jobStatus) {
        if (PatchProxy.isSupport(new Object[]{jobStatus}, this, changeQuickRedirect, false, "c87c99983b91834bba22150b74c5ffb7", 4611686018427387904L, new Class[]{JobStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jobStatus}, this, changeQuickRedirect, false, "c87c99983b91834bba22150b74c5ffb7", new Class[]{JobStatus.class}, Void.TYPE);
            return;
        }
        super.jobToDriverStatus(jobStatus);
        // 如果指令集打印成功, 则发送检测打印状态为OK, 解除上一次检测异常的状态
        if (JobStatus.DONE == jobStatus) {
            notifyDriverStatus(DriverStatus.OK);
        }
    }

    /**
     * Fixed false for this driver; whatever the base class gates on this flag is turned off.
     */
    @Override
    public boolean isCheckDriverStatusTransmit() {
        return false;
    }

    /**
     * Hands the base class this class's own logger, so its messages are tagged
     * ProfessionNetworkDriver.
     */
    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
