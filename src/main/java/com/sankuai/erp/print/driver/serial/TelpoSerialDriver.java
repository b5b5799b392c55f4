/*
 * Builds a serial-port printer driver by supplying the factory methods that AbstractDriver calls
 * for its job builder, transmitter, monitor, channel, diagnostics and logger. The transmitter is
 * given the driver's records, parameters, queue, builder, channel and config wrapper, with this
 * driver in the notifier slot, so both objects share that state. getTransmitter reads mBuilder and
 * mChannel, so those fields must already be assigned when it runs. Otherwise the transmitter
 * receives nulls.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Monitor;
import com.sankuai.erp.core.driver.ProcessorHandler;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.driver.network.SyncChannelMonitor;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * Telpo 串口驱动统筹类
 */
public class TelpoSerialDriver extends AbstractDriver<CommonJobBuilder> {

    private static final Logger LOGGER = LoggerFactory.getLogger("TelpoSerialDriver");

    public TelpoSerialDriver(String puid,
                             DriverParams driverParams,
                             DriverParameter driverParameter,
                             DriverType driverType,
                             DriverInstructionSet driverInstructionSet) {
        super(puid, driverParams, driverParameter, driverType, driverInstructionSet);
    }

    @Override
    public CommonJobBuilder getBuilder() {
        // Each call creates a new builder, whose processor comes from this driver's instruction
        // set.
        return new CommonJobBuilder(mDriverRecords,
                ProcessorHandler.createProcessor(mDriverInstructionSet));
    }

    @Override
    public Transmitter getTransmitter() {
        // This driver is passed in the notifier position, so job status updates come back to it.
        return new TelpoSerialTransmitter(mPuid, mDriverRecords, mParameter,
                mQueue, mBuilder, mChannel,
                this, mDriverConfigWrapper);
    }

    @Override
    public Monitor getMonitor() {
        // The monitor watches the shared mChannel field rather than a fresh channel, and 3000 is
        // passed through unchanged.
        return new SyncChannelMonitor(mChannel, this, 3000);
    }

    @Override
    public Channel getChannel() {
        // Each call opens a new channel object for the same puid.
        return new TelpoSerialChannel(mPuid);
    }

    @Override
    public Diagnosticable getDiagnosticable() {
        return new SerialDiagnosis(this);
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
