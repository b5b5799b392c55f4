/*
 * Plugs serial printing into the AbstractDriver framework. The overridden factory methods each
 * return a new builder, transmitter, monitor, channel or diagnosis object on every call. The
 * transmitter is given the base class's records, parameters, queue, mBuilder, mChannel and config
 * wrapper, with this driver as its notifier. The monitor watches mChannel, the channel is tied to
 * mPuid, and the diagnosis reads this driver's puid and status.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Monitor;
import com.sankuai.erp.core.driver.ProcessorHandler;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class SerialDriver extends AbstractDriver<CommonJobBuilder> {

    private static final Logger LOGGER = LoggerFactory.getLogger("SerialDriver");

    public SerialDriver(String puid, DriverParams driverParams, DriverParameter driverParameter, DriverType type, DriverInstructionSet driverInstructionSet) {
        super(puid, driverParams, driverParameter, type, driverInstructionSet);
    }

    @Override
    public CommonJobBuilder getBuilder() {
        // The builder's processor is created from the driver's instruction set, so the output
        // bytes follow that instruction set.
        return new CommonJobBuilder(mDriverRecords, ProcessorHandler.createProcessor(mDriverInstructionSet));
    }

    @Override
    public Transmitter getTransmitter() {
        // Only the ESC part of the instruction set is passed on; the transmitter uses it to decide
        // whether cash-box jobs are supported.
        return new SerialTransmitter(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this,
                mDriverInstructionSet.getEscInstructionSet(), mDriverConfigWrapper);
    }

    @Override
    public Monitor getMonitor() {
        return new ChannelMonitor(mChannel, this, 3000);
    }

    @Override
    public Channel getChannel() {
        return new CommonSerialChannel(mPuid);
    }

    @Override
    public Diagnosticable getDiagnosticable() {
        // SerialDiagnosis resolves the serial path in its constructor, so SerialService must
        // already hold device data when this is called.
        return new SerialDiagnosis(this);
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
