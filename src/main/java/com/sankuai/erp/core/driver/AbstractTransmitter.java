/*
 * Sends print jobs to a printer: each transmit call takes one job from the queue, wraps it with
 * the driver config, runs a pre-check, sends it through the channel, then runs post-processing.
 * Subclasses supply onTransmit and can override the pre, post and cash-box hooks. Sending happens
 * while holding the channel's monitor, so transmitters sharing one Channel object never write at
 * the same time. Flow-control values come from two parameter sets, one for bitmap data and one for
 * instruction data, and they drive the send interval, buffer size and read timeout.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 数据发送者的抽象（面向某一种BaseJobBuilder）：从队列取出任务，通过连接通道发送
 */
public abstract class AbstractTransmitter<T extends BaseJobBuilder> implements Transmitter {
    private static final Logger LOGGER = LoggerFactory.getLogger("AbstractTransmitter");

    protected String mPuid;

    protected DriverRecords mDriverRecords;

    protected FlowControlParameter mBitmapParameter;

    protected FlowControlParameter mInstructionParameter;

    protected T mBuilder;

    protected JobQueue mQueue;

    protected Channel mChannel;

    protected Notifier mNotifier;

    protected DriverConfigWrapper mDriverConfigWrapper;

    protected ConnectionParameter mConnectionParameter;

    /**
     * Reads the bitmap, instruction and connection parameters from driverParameter once, here, and
     * keeps them for the transmitter's lifetime.
     */
    public AbstractTransmitter(String puid, DriverRecords driverRecords, DriverParameter driverParameter, JobQueue queue, T builder, Channel channel, Notifier notifier, DriverConfigWrapper driverConfigWrapper) {
        this.mPuid = puid;
        this.mDriverRecords = driverRecords;
        this.mBitmapParameter = driverParameter.getBitmapParameter();
        this.mInstructionParameter = driverParameter.getFlowControlParameter();
        this.mConnectionParameter = driverParameter.getConnectionParameter();
        this.mQueue = queue;
        this.mBuilder = builder;
        this.mChannel = channel;
        this.mNotifier = notifier;
        this.mDriverConfigWrapper = driverConfigWrapper;
    }

    /**
     * 从队列取出任务并发送
     */
    @Override
    public void transmit() {
        // A null from the queue ends the call quietly: nothing is reported and no status is sent.
        PrintJob job = mQueue.take();
        if (job == null) {
            return;
        }
        PrintJobWrapper jobWrapper = new PrintJobWrapper(job, mDriverConfigWrapper);

        LOGGER.info("transmit() puid: {}, jobId: {}", mPuid, job.getJobId());
        // When the pre-check rejects a job, the schedule is reported as failed and the job is
        // marked FAULT without any data being sent.
        if (!onPreTransmit(jobWrapper)) {
            PrinterMonitorReporter.getInstance().reportScheduleJob(job.getPuid(), job.getJobId(), false);
            mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.FAULT);
            return;
        }
        PrinterMonitorReporter.getInstance().reportScheduleJob(job.getPuid(), job.getJobId(), true);
        boolean transmitted;

        //发送数据锁住连接通道
        synchronized (mChannel) {
            // A cash-box job returns from inside the lock, so onPostTransmit never runs for it and
            // the send count is not increased.
            if (job.isOpenBox()) {
                onOpenCashBox(jobWrapper);
                return;
            } else {
                transmitted = onTransmit(jobWrapper);
            }
        }

        // Runs after the lock is released, so post-processing does not block other senders on the
        // channel.
        onPostTransmit(jobWrapper, transmitted);


    }

    @Override
    public void release() {

    }

    /**
     * The default accepts every job; subclasses return false to fail a job before it is sent.
     */
    public boolean onPreTransmit(PrintJobWrapper jobWrapper) {
        return true;
    }

    /**
     * Counts a job only when onTransmit reported success.
     */
    public void onPostTransmit(PrintJobWrapper jobWrapper, boolean transmitted) {
        if (transmitted) {
            mDriverRecords.increaseTotalSendCount();
        }
    }

    public void onOpenCashBox(PrintJobWrapper jobWrapper) {
        //默认不处理，由子类实现
    }

    /**
     * Bitmap data uses a fixed interval, but only when both the interval and the buffer are
     * positive; otherwise the result is 0. Instruction data scales the interval by length over
     * buffer, rounded to seven digits and truncated, then capped at the full interval. For
     * example, with buffer 1024 and interval 100, a length of 300 gives 0.2929688 × 100, which
     * truncates to 29. A length of 4096 gives 400, which is capped to 100. A length of 0 or less,
     * or a buffer of 0 or less, gives 0.
     */
    public final int calculateTransmitPackageInterval(int length, boolean isBitmap) {
        if (length <= 0) {
            return 0;
        }
        if (isBitmap) {
            if (mBitmapParameter.getTransmitPackageInterval() > 0 && mBitmapParameter.getBuffer() > 0) {
                return mBitmapParameter.getTransmitPackageInterval();
            } else {
                return 0;
            }

        } else {
            if (mInstructionParameter.getBuffer() <= 0) {
                return 0;
            }
            return Math.min(new BigDecimal(length).divide(new BigDecimal(mInstructionParameter.getBuffer()), MathContext.DECIMAL32)
                    .multiply(new BigDecimal(mInstructionParameter.getTransmitPackageInterval())).intValue(), mInstructionParameter.getTransmitPackageInterval());
        }
    }

    /**
     * Called while holding the channel's monitor; returns whether the job was sent, which decides
     * whether onPostTransmit counts it.
     */
    public abstract boolean onTransmit(PrintJobWrapper jobWrapper);

    /**
     * Chooses the bitmap or the instruction parameter set by the flag; getTransmitReadTimeout
     * below uses the same choice.
     */
    public int getBuffer(boolean isBitmap) {
        FlowControlParameter flowControlParameter = isBitmap ? mBitmapParameter : mInstructionParameter;
        return flowControlParameter.getBuffer();
    }

    public int getTransmitReadTimeout(boolean isBitmap) {
        FlowControlParameter flowControlParameter = isBitmap ? mBitmapParameter : mInstructionParameter;
        return flowControlParameter.getTransmitReadTimeout();
    }
}
