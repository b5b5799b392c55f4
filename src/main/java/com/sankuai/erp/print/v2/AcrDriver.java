/*
 * Wires the ACR printer into the generic driver framework by supplying its parts: an ACR2Channel
 * for I/O, an AsyncTransmitter that sends jobs through mChannel, a SyncChannelMonitor that polls
 * that channel, an ACRDiagnosis, and a CommonJobBuilder whose processor is chosen by the
 * instruction set. Each getter builds a new instance on every call from fields inherited from
 * AbstractDriver. Job status reports are rewritten against the driver's own status before being
 * passed to the base class.
 */
package com.sankuai.erp.print.v2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Monitor;
import com.sankuai.erp.core.driver.ProcessorHandler;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.driver.network.SyncChannelMonitor;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class AcrDriver extends AbstractDriver<CommonJobBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared logger for all AcrDriver instances, returned by getLogger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("AcrDriver");

    public AcrDriver(String deviceId, DriverParams driverParams,
                        DriverParameter connectionParameter, DriverType driverType,
                        DriverInstructionSet driverInstructionSet) {
        super(deviceId, driverParams, connectionParameter, driverType, driverInstructionSet);
        if (PatchProxy.isSupport(new Object[]{deviceId, driverParams, connectionParameter, driverType, driverInstructionSet},
                this, changeQuickRedirect, false, "d423010870bb466f262cc9fbbf61a789", 6917529027641081856L,
                new Class[]{String.class, DriverParams.class, DriverParameter.class, DriverType.class,
                        DriverInstructionSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{deviceId, driverParams, connectionParameter, driverType, driverInstructionSet},
                    this, changeQuickRedirect, false, "d423010870bb466f262cc9fbbf61a789",
                    new Class[]{String.class, DriverParams.class, DriverParameter.class, DriverType.class,
                            DriverInstructionSet.class}, void.class);
            return;
        }
    }

    @Override
    public Transmitter getTransmitter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "39779115ab8abeba05f58301ac881588", 4611686018427387904L, new Class[0], Transmitter.class)) {
            return (Transmitter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "39779115ab8abeba05f58301ac881588", new Class[0], Transmitter.class);
        }
        // Hands the transmitter the driver's puid, records, parameters, queue, builder, channel
        // and config wrapper, and passes this driver as well; printing then goes through
        // ACR2Channel.asyncTransmit.
        return new AsyncTransmitter<>(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this, mDriverConfigWrapper);
    }

    @Override
    public Monitor getMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "7f7f58e7a45ec211bea35231a836230e", 4611686018427387904L, new Class[0], Monitor.class)) {
            return (Monitor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7f7f58e7a45ec211bea35231a836230e", new Class[0], Monitor.class);
        }
        // The poll period comes from the connection parameters, and each poll ends up in
        // ACR2Channel.monitor and therefore in ACR2Service.getDriverStatus.
        return new SyncChannelMonitor(mChannel, this, mConnectionParameter.getMonitorInterval());
    }

    @Override
    public Channel getChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e6416025f5a80e6fb22a645bc0d34575", 4611686018427387904L, new Class[0], Channel.class)) {
            return (Channel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e6416025f5a80e6fb22a645bc0d34575", new Class[0], Channel.class);
        }
        // A new channel can be created on each call because ACR2Channel keeps no state; the
        // printer state lives in ACR2Service.
        return new ACR2Channel();
    }

    @Override
    public Diagnosticable getDiagnosticable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "12de4ce63ea3aa31c6091cab9f59ac1e", 4611686018427387904L, new Class[0], Diagnosticable.class)) {
            return (Diagnosticable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "12de4ce63ea3aa31c6091cab9f59ac1e", new Class[0], Diagnosticable.class);
        }
        // The diagnosis receives this driver so that AbstractDiagnosis can take its device details
        // from it.
        return new ACRDiagnosis(this);
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    @Override
    public synchronized void notifyJobStatus(String jobId, JobStatus status) {
        if (PatchProxy.isSupport(new Object[]{jobId, status}, this, changeQuickRedirect, false,
                "11848be1d063871778541296020d3aef", 4611686018427387904L,
                new Class[]{String.class, JobStatus.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jobId, status}, this, changeQuickRedirect, false,
                    "11848be1d063871778541296020d3aef", new Class[]{String.class, JobStatus.class}, void.class);
            return;
        }
        // If the driver status is anything other than OK, every job is reported as TIMEOUT, even
        // one that arrived as DONE.
        if (DriverStatus.OK != getStatus()) {
            status = JobStatus.TIMEOUT;
        } else if (JobStatus.TIMEOUT == status) {
            status = JobStatus.DONE;
        }
        super.notifyJobStatus(jobId, status);
    }

    @Override
    public CommonJobBuilder getBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6cf9be0b6c1200ee63b61ef0f9f1519e", 4611686018427387904L, new Class[0], CommonJobBuilder.class)) {
            return (CommonJobBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6cf9be0b6c1200ee63b61ef0f9f1519e", new Class[0], CommonJobBuilder.class);
        }
        // The processor is selected from mDriverInstructionSet, which determines how jobs are
        // encoded into printer bytes.
        return new CommonJobBuilder(mDriverRecords, ProcessorHandler.createProcessor(mDriverInstructionSet));
    }
}
