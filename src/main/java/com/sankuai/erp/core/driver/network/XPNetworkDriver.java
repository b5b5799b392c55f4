/*
 * Network driver for XP printers. It differs from its base only by pairing an XPNetworkTransmitter
 * with a plain DetectorNetworkChannel and by using its own logger.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * <pre>
 * 芯烨打印机 驱动
 * </pre>
 *
 */

public class XPNetworkDriver extends NetworkDriver {

    private static final Logger LOGGER = LoggerFactory.getLogger("XPNetworkDriver");

    public XPNetworkDriver(String puid, DriverParams driverConfig, DriverParameter parameter, DriverType driverType, DriverInstructionSet driverInstructionSet) {
        super(puid, driverConfig, parameter, driverType, driverInstructionSet);
    }

    @Override
    public Transmitter getTransmitter() {
        // Each call builds a new transmitter and hands it the driver's puid, records, parameter,
        // queue, builder, channel, config wrapper and the driver itself.
        return new XPNetworkTransmitter(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this, mDriverConfigWrapper);
    }

    @Override
    public Channel getChannel() {
        // The channel is not subclassed here, so hardware lookup and status checks are whatever
        // DetectorNetworkChannel provides for this puid and connection parameter.
        return new DetectorNetworkChannel(mPuid, mConnectionParameter);
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
