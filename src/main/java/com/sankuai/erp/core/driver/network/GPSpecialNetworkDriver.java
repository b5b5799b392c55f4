/*
 * Builds a network printer driver that pairs the detector-port status channel with a transmitter
 * that resets font styles after each confirmed job. The parent NetworkDriver supplies every field
 * handed to both factories.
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
 * GPSpecialNetworkDriver extends NetworkDriver
 */
public class GPSpecialNetworkDriver extends NetworkDriver {

    private static final Logger LOGGER = LoggerFactory.getLogger(GPSpecialNetworkDriver.class.getSimpleName());

    public GPSpecialNetworkDriver(String puid, DriverParams driverParams, DriverParameter driverParameter,
                                  DriverType type, DriverInstructionSet instructionSet) {
        super(puid, driverParams, driverParameter, type, instructionSet);
    }

    @Override
    public Transmitter getTransmitter() {
        // Each call builds a new transmitter sharing the driver's queue, builder and channel, with
        // this driver as notifier. The instruction set supplies the ESC commands for the font
        // reset.
        return new GPSpecialNetworkTransmitter(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this,
                mDriverInstructionSet.getEscInstructionSet(), mDriverConfigWrapper);
    }

    @Override
    public Channel getChannel() {
        // Status queries use DetectorNetworkChannel, which connects to the detector port per
        // query.
        return new DetectorNetworkChannel(mPuid, mConnectionParameter);
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

}
