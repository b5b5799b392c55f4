/*
 * Extends the detector-port transmitter so that, after feedback confirms a job, a font command
 * with all three style flags false is sent over the same channel. The parent's result is returned
 * unchanged, and a failure to send the reset is only logged.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Notifier;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class GPSpecialNetworkTransmitter extends DetectorNetworkTransmitter {

    private static final Logger LOGGER = LoggerFactory.getLogger(GPSpecialNetworkTransmitter.class.getSimpleName());

    /**
     * Used only to build the font-reset command.
     */
    private EscInstructionSet mEscInstructionSet;

    public GPSpecialNetworkTransmitter(String puid, DriverRecords driverRecords, DriverParameter driverParameter,
                                       JobQueue queue, CommonJobBuilder builder, Channel channel, Notifier notifier,
                                       EscInstructionSet escInstructionSet, DriverConfigWrapper driverWrapper) {
        super(puid, driverRecords, driverParameter, queue, builder, channel, notifier, driverWrapper);
        this.mEscInstructionSet = escInstructionSet;
    }

    @Override
    public boolean queryFeedback(NetworkChannel channel, int timeout) throws Exception {
        // The parent decides success, and the reset is sent only when it returns true.
        boolean res = super.queryFeedback(channel, timeout);
        if (res) {
            // Reset font styles once the job has been confirmed
            try {
                channel.transmit(mEscInstructionSet.font(false, false, false));
            } catch (Exception e) {
                // The exception is swallowed so an already confirmed job is not reported as
                // failed.
                LOGGER.error("onTransmit() font clear exception", e);
            }
        }
        return res;
    }
}
