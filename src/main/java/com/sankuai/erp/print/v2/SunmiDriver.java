/*
 * Adapts a Sunmi printer to the shared driver framework by supplying the pieces the base driver
 * asks for: an asynchronous transmitter, a SunmiChannel, a CommonJobBuilder, a SunmiDiagnosis and
 * a status monitor. The monitor registers one listener with SunmiService on start and removes that
 * same listener on release. Status changes are passed to the driver, and a disconnect starts a
 * reconnect. Job results are adjusted against the current driver status before they reach the base
 * class, with a stricter rule unless SunmiService reports a mobile printer.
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
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class SunmiDriver extends AbstractDriver<CommonJobBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Logger LOGGER;

    static {
        // When PatchProxy reports a patch, static initialization is handed to it; otherwise the
        // logger that getLogger returns is created here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bca28e9a371997fab79b3afd10d8167a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bca28e9a371997fab79b3afd10d8167a", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("SunmiDriver");
        }
    }

    @Override
    public void jobToDriverStatus(JobStatus jobStatus) {
    }

    /**
     * All arguments go to the base driver; the patch check can only follow the super call, since
     * Java requires super to come first.
     */
    public SunmiDriver(String puid, DriverParams driverParams, DriverParameter driverParameter, DriverType driverType, DriverInstructionSet driverInstructionSet) {
        super(puid, driverParams, driverParameter, driverType, driverInstructionSet);
        if (PatchProxy.isSupport(new Object[]{puid, driverParams, driverParameter, driverType, driverInstructionSet}, this, changeQuickRedirect, false, "d3f3850a8c153a731245d342f7795259", 6917529027641081856L, new Class[]{String.class, DriverParams.class, DriverParameter.class, DriverType.class, DriverInstructionSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, driverParams, driverParameter, driverType, driverInstructionSet}, this, changeQuickRedirect, false, "d3f3850a8c153a731245d342f7795259", new Class[]{String.class, DriverParams.class, DriverParameter.class, DriverType.class, DriverInstructionSet.class}, Void.TYPE);
        }
    }

    @Override
    public Transmitter getTransmitter() {
        // Each call builds a new AsyncTransmitter over the driver's shared records, parameter,
        // queue, builder and channel, and passes this driver itself as well.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7977baf4f463e98214c1701c8d744eb", 4611686018427387904L, new Class[0], Transmitter.class) ? (Transmitter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7977baf4f463e98214c1701c8d744eb", new Class[0], Transmitter.class) : new AsyncTransmitter<>(this.mPuid, this.mDriverRecords, this.mParameter, this.mQueue, this.mBuilder, this.mChannel, this, this.mDriverConfigWrapper);
    }

    @Override
    public Monitor getMonitor() {
        // Each call returns a new Monitor that owns its own listener, so start and release must be
        // called on the same Monitor instance.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c23fd13f9504cb26b09df5731f0d500", 4611686018427387904L, new Class[0], Monitor.class) ? (Monitor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c23fd13f9504cb26b09df5731f0d500", new Class[0], Monitor.class) : new Monitor() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Held in a field so that release passes SunmiService the very instance that start
            // registered.
            public final SunmiService.OnPrinterStatusListener onPrinterStatusListener = new SunmiService.OnPrinterStatusListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStatusChange(DriverStatus status) {
                    if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "a0d61248417888cdc6968fff430b9249", 4611686018427387904L, new Class[]{DriverStatus.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "a0d61248417888cdc6968fff430b9249", new Class[]{DriverStatus.class}, Void.TYPE);
                        return;
                    }
                    // The status is passed on to the driver before any reconnect is started.
                    SunmiDriver.this.notifyDriverStatus(status);
                    if (DriverStatus.DISCONNECT == status) {
                        // Only DISCONNECT starts a reconnect; every other status is just
                        // forwarded.
                        SunmiDriver.this.connect();
                    }
                }
            };

            @Override
            public void start() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eedb83e60ab97cc8738b5dfa5d59152d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eedb83e60ab97cc8738b5dfa5d59152d", new Class[0], Void.TYPE);
                } else {
                    // Status events reach the driver from here until release unregisters the same
                    // listener.
                    SunmiService.registerOnPrinterStatusListener(this.onPrinterStatusListener);
                }
            }

            @Override
            public void release() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e9e1de3d6b923fd574591c5f22b164f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e9e1de3d6b923fd574591c5f22b164f", new Class[0], Void.TYPE);
                } else {
                    SunmiService.unRegisterOnPrinterStatusListener(this.onPrinterStatusListener);
                }
            }
        };
    }

    @Override
    public Channel getChannel() {
        // A new SunmiChannel is created on each call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93080cddadb176559bf582fd7f4cc171", 4611686018427387904L, new Class[0], Channel.class) ? (Channel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93080cddadb176559bf582fd7f4cc171", new Class[0], Channel.class) : new SunmiChannel();
    }

    @Override
    public Diagnosticable getDiagnosticable() {
        // A new SunmiDiagnosis bound to this driver is created on each call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5eeec711ae94e76bfe6057cf313c6633", 4611686018427387904L, new Class[0], Diagnosticable.class) ? (Diagnosticable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5eeec711ae94e76bfe6057cf313c6633", new Class[0], Diagnosticable.class) : new SunmiDiagnosis(this);
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    @Override
    public synchronized void notifyJobStatus(String jobId, JobStatus jobStatus) {
        if (PatchProxy.isSupport(new Object[]{jobId, jobStatus}, this, changeQuickRedirect, false, "426d88355395c4592349a6d67e447a3c", 4611686018427387904L, new Class[]{String.class, JobStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jobId, jobStatus}, this, changeQuickRedirect, false, "426d88355395c4592349a6d67e447a3c", new Class[]{String.class, JobStatus.class}, Void.TYPE);
            return;
        }
        // Strict mode, used when the printer is not mobile: any job status becomes TIMEOUT while
        // the driver is not OK, and TIMEOUT becomes DONE while it is OK. For example, DONE with
        // the driver at DISCONNECT is reported as TIMEOUT, and TIMEOUT with the driver at OK is
        // reported as DONE.
        if (isCheckDriverStatusTransmit()) {
            if (DriverStatus.OK != getStatus()) {
                jobStatus = JobStatus.TIMEOUT;
            } else if (JobStatus.TIMEOUT == jobStatus) {
                jobStatus = JobStatus.DONE;
            }
        } else if (JobStatus.TIMEOUT == jobStatus && DriverStatus.OK == getStatus()) {
            // Lenient mode, used for a mobile printer: only TIMEOUT is changed, to DONE, and only
            // while the driver is OK. For example, DONE with the driver at DISCONNECT stays DONE.
            jobStatus = JobStatus.DONE;
        }
        // The base class receives the adjusted status, not the one passed in.
        super.notifyJobStatus(jobId, jobStatus);
    }

    @Override
    public CommonJobBuilder getBuilder() {
        // A new builder is created on each call, sharing the driver records and using a processor
        // made from this driver's instruction set.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bb7bb7455c58b3dc4934ab688dacd9d", 4611686018427387904L, new Class[0], CommonJobBuilder.class) ? (CommonJobBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bb7bb7455c58b3dc4934ab688dacd9d", new Class[0], CommonJobBuilder.class) : new CommonJobBuilder(this.mDriverRecords, ProcessorHandler.createProcessor(this.mDriverInstructionSet));
    }

    @Override
    public boolean isCheckDriverStatusTransmit() {
        // True unless SunmiService reports a mobile printer; this value selects the strict branch
        // in notifyJobStatus.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e8737812b46426ced439b0fab9d69a7", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e8737812b46426ced439b0fab9d69a7", new Class[0], Boolean.TYPE)).booleanValue() : !SunmiService.isMobliePrinter();
    }
}
