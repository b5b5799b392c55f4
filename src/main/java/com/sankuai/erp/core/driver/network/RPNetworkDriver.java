/*
 * Builds the transmitter, channel and monitor for this printer type. The channel is an
 * RPNetworkChannel whose hardware-info query reads the model version through the driver's current
 * transmitter, so it depends on that transmitter being an RPDetectorNetworkTransmitter. The
 * monitor polls the channel at the configured monitor interval.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Monitor;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * @Description : RP 网口打印机驱动
 */
public class RPNetworkDriver extends NetworkDriver {

    private final static Logger LOGGER = LoggerFactory.getLogger("RPNetworkDriver");

    public RPNetworkDriver(String puid, DriverParams driverParams, DriverParameter driverParameter,
                           DriverType driverType, DriverInstructionSet driverInstructionSet) {
        super(puid, driverParams, driverParameter, driverType, driverInstructionSet);
    }

    @Override
    public Transmitter getTransmitter() {
        // The driver itself is passed in the notifier position, so transmit results are reported
        // back to this driver.
        return new RPDetectorNetworkTransmitter(mPuid, mDriverRecords,
                mParameter, mQueue,
                mBuilder, mChannel, this, mDriverConfigWrapper);
    }

    @Override
    public Channel getChannel() {
        return new RPNetworkChannel(mPuid, mConnectionParameter) {
            @Override
            public DriverHardWareInfo queryDriverHardWareInfo() {
                // An empty mIp or already-known hardware info returns the driver's stored
                // mDriverHardWareInfo without querying the device, and that stored value may be
                // null.
                if (StringUtil.isEmpty(mIp) || RPNetworkDriver.this.getDriverHardWareInfo() != null) {
                    return RPNetworkDriver.this.mDriverHardWareInfo;
                }

                if (!(RPNetworkDriver.this.mTransmitter instanceof RPDetectorNetworkTransmitter)) {
                    return null;
                }

                RPDetectorNetworkTransmitter transmitter = (RPDetectorNetworkTransmitter) RPNetworkDriver.this.mTransmitter;
                // queryVersion fills this 30-byte buffer; a VERSION_DEFAULT result means no usable
                // version was read, so no info is built.
                byte[] bytes = new byte[30];
                RPDetectorNetworkTransmitter.Version version = transmitter.queryVersion(this, bytes);

                if (version == RPDetectorNetworkTransmitter.Version.VERSION_DEFAULT) {
                    return null;
                }
                String content = null;
                try {
                    // The whole 30-byte buffer is decoded as GBK, unused bytes included. If
                    // decoding throws, content stays null and the method returns null.
                    content = new String(bytes, "GBK");
                } catch (Exception e) {
                    RPNetworkDriver.LOGGER.error("queryDriverHardWareInfo() -> ", e);
                }

                if (StringUtil.isEmpty(content)) {
                    return null;
                }

                // A fresh object is returned on each successful query; this method does not store
                // it on the driver.
                DriverHardWareInfo info = new DriverHardWareInfo();
                info.setPuid(mPuid);
                info.setModelVersion(content);
                return info;
            }
        };
    }

    @Override
    public Monitor getMonitor() {
        return new SyncChannelMonitor(mChannel, this, mConnectionParameter.getMonitorInterval());
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
