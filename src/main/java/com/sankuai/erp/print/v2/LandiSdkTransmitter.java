/*
 * Sends one print job at a time to the Landi SDK printer and turns the SDK's asynchronous result
 * into the boolean that the AsyncTransmitter base expects. onTransmit records the job and a
 * WAITING status under mStatusLock. It then has the builder turn the job into Printer steps and
 * hands those steps to LandiSdkService.startPrint. After that it polls mJobStatus until the SDK
 * callback replaces WAITING, the stop flag is set, or a timeout based on the built size passes.
 * The final status goes to the monitor and to the notifier, and only DONE counts as success.
 */
package com.sankuai.erp.print.v2;

import com.landicorp.android.eptapi.device.Printer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Notifier;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;

public class LandiSdkTransmitter extends AsyncTransmitter<LandiJobBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static Logger LOGGER;
    /**
     * Keeps the job identity check and the status write from a callback thread together, so a
     * status can only land for the job that owns it.
     */
    private final Object mStatusLock = new Object();
    /**
     * Job whose callback results are still accepted. Every onTransmit call replaces it, and the
     * status callback compares it by identity.
     */
    private PrintJobWrapper mTransmittingJob;

    static {
        // When PatchProxy reports a redirect on changeQuickRedirect, the work is dispatched there
        // and the normal body is skipped; the same guard opens each method in this file.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1863b190b778f7529e88fdb27a9db019", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1863b190b778f7529e88fdb27a9db019", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("LandiTransmitter");
        }
    }

    public LandiSdkTransmitter(String puid, DriverRecords records, DriverParameter connectionParameter, JobQueue queue,
                               LandiJobBuilder builder, Channel channel, Notifier notifier, DriverConfigWrapper driverConfigWrapper) {
        super(puid, records, connectionParameter, queue, builder, channel, notifier, driverConfigWrapper);
        if (PatchProxy.isSupport(new Object[]{puid, records, connectionParameter, queue, builder, channel, notifier, driverConfigWrapper}, this, changeQuickRedirect, false, "a3d13a742ad4a1dc6a8ccc59fa80d19e", 6917529027641081856L, new Class[]{String.class, DriverRecords.class, DriverParameter.class, JobQueue.class, LandiJobBuilder.class, Channel.class, Notifier.class, DriverConfigWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, records, connectionParameter, queue, builder, channel, notifier, driverConfigWrapper}, this, changeQuickRedirect, false, "a3d13a742ad4a1dc6a8ccc59fa80d19e", new Class[]{String.class, DriverRecords.class, DriverParameter.class, JobQueue.class, LandiJobBuilder.class, Channel.class, Notifier.class, DriverConfigWrapper.class}, Void.TYPE);
        }
    }

    @Override
    public boolean onTransmit(final PrintJobWrapper job) {
        if (PatchProxy.isSupport(new Object[]{job}, this, changeQuickRedirect, false, "ca8b5ba7e5b6a3183904d875adab3707", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{job}, this, changeQuickRedirect, false, "ca8b5ba7e5b6a3183904d875adab3707", new Class[]{PrintJobWrapper.class}, Boolean.TYPE)).booleanValue();
        }
        // The status is reset before building so the polling loop starts in WAITING. Setting the
        // job and the status under one lock keeps a late callback from the previous job from
        // landing between the two writes.
        synchronized (mStatusLock) {
            mTransmittingJob = job;
            mJobStatus = JobStatus.WAITING;
        }
        // Fallback timeout for zero bytes, which stays in effect if the builder throws before
        // returning.
        long timeOut = getTimeOutByBytes(0, job.isBitmap());

        try {
            // The builder is expected to call onControlPrint with the steps. The value build
            // returns becomes the size for getTimeOutByBytes, so the wait grows with the job, and
            // job.isBitmap() is passed along.
            timeOut = getTimeOutByBytes(mBuilder.build(job, new LandiJobBuilder.OnBitmapBuildListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onBuildData(IBitmap bitmap, ReceiptRenderType type) throws Exception {

                }

                @Override
                public void onControlPrint(List<Printer.Step> steps) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{steps}, this, changeQuickRedirect, false, "8abca45210820142c789b07c2ecab2a6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{steps}, this, changeQuickRedirect, false, "8abca45210820142c789b07c2ecab2a6", new Class[]{List.class}, Void.TYPE);
                    } else if (CollectionsUtil.isEmpty(steps)) {
                        return;
                    } else {
                        LandiSdkService.startPrint(steps, new OnJobStatusListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onStatusChange(JobStatus status) {
                                if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "fcc1975668150ec17f93e4499c2b27ce", 4611686018427387904L, new Class[]{JobStatus.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "fcc1975668150ec17f93e4499c2b27ce", new Class[]{JobStatus.class}, Void.TYPE);
                                    return;
                                }
                                // Runs on the callback thread. Setting the status here is what
                                // ends the polling loop in onTransmit; a late result for an
                                // earlier job is ignored.
                                synchronized (mStatusLock) {
                                    if (mTransmittingJob == job) {
                                        mJobStatus = status;
                                    }
                                }
                                // Records the number of steps, not bytes, as the data size, and
                                // does so even when the status above was ignored for a stale job.
                                PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), steps.size());
                            }
                        });
                    }
                }
            }), job.isBitmap());
        } catch (Exception e) {
            LOGGER.error("transmit()", e);
            // A build or start failure marks the job FAULT, and because the loop needs WAITING,
            // polling is skipped entirely.
            mJobStatus = JobStatus.FAULT;
        }

        // The timeout window starts after building, so build time does not count against timeOut.
        long now = TimeUtils.getNanoMilliseconds();

        // Polls rather than blocks, sleeping one transmit interval per pass, so a status change is
        // seen up to one interval late. For example, a timeOut of 5000 with an interval of 100
        // gives about 50 passes before TIMEOUT.
        while (!mStopFlag.get() && JobStatus.WAITING == mJobStatus) {
            if (now + timeOut < TimeUtils.getNanoMilliseconds()) {
                mJobStatus = JobStatus.TIMEOUT;
                break;
            }
            CommonUtils.quietSleep(mConnectionParameter.getTransmitJobInterval());
        }
        // Success means DONE only; TIMEOUT, FAULT, and a status still at WAITING after a stop all
        // count as failure.
        PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), (JobStatus.DONE == mJobStatus));
        mNotifier.notifyJobStatus(job.getJobId(), mJobStatus);
        return JobStatus.DONE == mJobStatus;
    }
}
