/*
 * Sends one job to an AsyncChannel and blocks until its outcome is known. onTransmit builds the
 * whole job into one byte buffer and passes it to asyncTransmit. It then polls mJobStatus until
 * the status leaves WAITING, the stop flag is set, or a timeout based on the data size runs out.
 * The final status goes to the monitor and the notifier, and only DONE counts as success.
 * mStatusLock and mTransmittingJob let a status callback update only the job that registered it.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AsyncChannel;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Notifier;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayOutputStream;

public class LandiTransmitter extends AsyncTransmitter<CommonJobBuilder> {
    private static final Logger LOGGER = LoggerFactory.getLogger("LandiTransmitter");
    /**
     * Guards mTransmittingJob together with the status writes made from channel callbacks.
     */
    private final Object mStatusLock = new Object();
    /**
     * The job whose callbacks may still change mJobStatus; compared by identity.
     */
    private PrintJobWrapper mTransmittingJob;


    public LandiTransmitter(String puid,
                            DriverRecords records,
                            DriverParameter parameter,
                            JobQueue queue,
                            CommonJobBuilder jobBuilder,
                            Channel channel,
                            Notifier notifier,
                            DriverConfigWrapper config) {
        super(puid, records, parameter, queue, jobBuilder, channel, notifier, config);
    }

    @Override
    public boolean onTransmit(PrintJobWrapper job) {
        // A channel without async support fails the job at once, with no status notification.
        if (!(mChannel instanceof AsyncChannel)) {
            return false;
        }

        final AsyncChannel asyncChannel = (AsyncChannel) mChannel;
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        final PrintJobWrapper currentJob = job;
        // The timeout for zero bytes, kept if building fails before the data size is known.
        long timeout = getTimeOutByBytes(0, job.isBitmap());
        // Set before any bytes are sent, so a late callback from the previous job no longer
        // matches and is ignored.
        synchronized (mStatusLock) {
            mTransmittingJob = currentJob;
            mJobStatus = JobStatus.WAITING;
        }
        final CommonEscInstrutionSet escInstructionSet = new CommonEscInstrutionSet();
        try {
            mBuilder.build(job, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] bytes) throws Exception {
                    os.write(bytes);
                }

                @Override
                public void onBuildData(byte[] data, ReceiptRenderType type) throws Exception {
                    // Bitmap data is preceded by zero line spacing, other data by the default
                    // spacing.
                    if (type.isBitmap()) {
                        os.write(escInstructionSet.lineSpace(0));
                    } else {
                        os.write(escInstructionSet.defaultLineSpace());
                    }
                    os.write(data);
                }
            });
            //添加日志信息
            PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), os.size());
            asyncChannel.asyncTransmit(os.toByteArray(), new OnJobStatusListener() {
                @Override
                public void onStatusChange(JobStatus status) {
                    synchronized (mStatusLock) {
                        // Identity check: only the callback registered for this job may change the
                        // status.
                        if (mTransmittingJob == currentJob) {
                            mJobStatus = status;
                        }
                    }
                }
            });
            // Recomputed from the real buffer size only after the channel has accepted the data.
            timeout = getTimeOutByBytes(os.size(), job.isBitmap());
        } catch (Exception e) {
            LOGGER.error("transmit()", e);
            // FAULT is not WAITING, so the wait loop below is skipped.
            mJobStatus = JobStatus.FAULT;
        } finally {
            CloseableUtil.close(os);
        }
        long startTime = TimeUtils.getNanoMilliseconds();
        // mJobStatus is changed by the channel callback while this thread sleeps between checks.
        while (!mStopFlag.get() && JobStatus.WAITING == mJobStatus) {
            // With a 5000 timeout, the job becomes TIMEOUT once more than 5000 units of
            // TimeUtils.getNanoMilliseconds pass while it is still WAITING.
            if (startTime + timeout < TimeUtils.getNanoMilliseconds()) {
                mJobStatus = JobStatus.TIMEOUT;
                break;
            }
            CommonUtils.quietSleep(mConnectionParameter.getTransmitJobInterval());
        }
        // If the stop flag ended the wait, the status stays WAITING and is reported and notified
        // as not done.
        PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), JobStatus.DONE == mJobStatus);
        mNotifier.notifyJobStatus(job.getJobId(), mJobStatus);
        boolean result = JobStatus.DONE == mJobStatus;
        return result;
    }
}
