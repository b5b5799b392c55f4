/*
 * Builds a network printer driver whose status comes from the detector-port channel and whose jobs
 * go through the plain detector transmitter. The parent NetworkDriver supplies the fields passed
 * to both factories.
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

public class GPrinterNetworkDriver extends NetworkDriver {
    private static final Logger LOGGER = LoggerFactory.getLogger(GPrinterNetworkDriver.class.getSimpleName());

    /**
     * 构造方法
     *
     * @param puid
     * @param driverParams      DriverParams
     * @param driverParameter   DriverParameter
     * @param type              DriverType
     * @param driverInstruction DriverInstructionSet
     */
    public GPrinterNetworkDriver(String puid, DriverParams driverParams, DriverParameter driverParameter,
                                 DriverType type, DriverInstructionSet driverInstruction) {
        super(puid, driverParams, driverParameter, type, driverInstruction);
    }

    @Override
    public Transmitter getTransmitter() {
        // Uses the base DetectorNetworkTransmitter, so unlike GPSpecialNetworkDriver no font reset
        // follows confirmed jobs. A new instance is built on each call, with this driver as
        // notifier.
        return new DetectorNetworkTransmitter(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this, mDriverConfigWrapper);
    }

    @Override
    public Channel getChannel() {
        // Same detector-port status channel as GPSpecialNetworkDriver.
        return new DetectorNetworkChannel(mPuid, mConnectionParameter);
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
