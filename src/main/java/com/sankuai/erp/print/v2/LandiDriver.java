/*
 * Drives the printer through LandiChannel. Jobs are built by the processor created from the
 * instruction set and sent by LandiTransmitter. A ChannelMonitor is built over the channel with
 * the configured interval. Job statuses are rewritten against the driver status before reaching
 * the base class: while the driver is not OK every job becomes TIMEOUT, and while it is OK a
 * TIMEOUT becomes DONE.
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
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Monitor;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.print.utils.LandiPrinterUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class LandiDriver extends AbstractDriver<CommonJobBuilder> {

    private static final Logger LOGGER = LoggerFactory.getLogger("LandiDriver");

    public LandiDriver(String puid, DriverParams displayParams,
                       DriverParameter connectionParameter, DriverType driverType,
                       DriverInstructionSet driverInstructionSet) {
        super(puid, displayParams, connectionParameter, driverType, driverInstructionSet);
    }

    @Override
    public CommonJobBuilder getBuilder() {
        return new CommonJobBuilder(mDriverRecords, LandiPrinterUtil.createLandiProcessor(mDriverInstructionSet));
    }

    @Override
    public void notifyJobStatus(String jobId, JobStatus status) {
        // Logs the status as received, before any rewrite.
        LOGGER.info("status: {}", status.getStatus());
        // For example, DONE arriving while the driver status is not OK is reported as TIMEOUT, and
        // TIMEOUT arriving while it is OK is reported as DONE. The driver status is read under the
        // lock on this, and the base notification runs outside it.
        synchronized (this) {
            if (DriverStatus.OK != getStatus()) {
                status = JobStatus.TIMEOUT;
            } else if (JobStatus.TIMEOUT == status) {
                status = JobStatus.DONE;
            }
        }
        super.notifyJobStatus(jobId, status);
    }

    @Override
    public Transmitter getTransmitter() {
        return new LandiTransmitter(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this,
                mDriverConfigWrapper);
    }

    @Override
    public Monitor getMonitor() {
        // The monitor is built over mChannel and this driver, using the configured monitor
        // interval.
        return new ChannelMonitor(mChannel, this, mConnectionParameter.getMonitorInterval());
    }

    @Override
    public Channel getChannel() {
        // A new channel is made on each call. Instances carry no fields, so they all work through
        // the same static LandiService.
        return new LandiChannel();
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
