/*
 * Sends print jobs over an AsyncChannel and turns the channel's asynchronous status callbacks into
 * a blocking result. For a print job, all bytes the job builder produces, control instructions and
 * data alike, are collected in memory and handed to the channel in one flow-controlled send. The
 * calling thread then polls mJobStatus, which the channel's listener overwrites, until it leaves
 * WAITING, until release raises the stop flag, or until a timeout scaled to the data length runs
 * out. Cash-box jobs instead send each piece as soon as it is built and do not wait. mJobStatus is
 * shared by both paths.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 封装异步通道发送控制指令和数据的具体逻辑
 * - 控制指令会打包成一个byte数组整体发送
 * - 数据会以流式方式传输(流控)
 */
public class AsyncTransmitter<T extends BaseJobBuilder> extends AbstractTransmitter<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger("AsyncTransmitter");
    /**
     * Last known status of the current job. Channel callbacks on other threads write it and the
     * polling loop reads it, hence volatile.
     */
    protected volatile JobStatus mJobStatus;
    /**
     * Raised by release and never cleared here, so after release a later onTransmit does not wait
     * for a status.
     */
    protected volatile AtomicBoolean mStopFlag;

    public AsyncTransmitter(String puid, DriverRecords driverRecords, DriverParameter connectionParameter, JobQueue jobQueue, T jobBuilder, Channel channel, Notifier notifier,DriverConfigWrapper driverConfigWrapper) {
        super(puid, driverRecords, connectionParameter, jobQueue, jobBuilder, channel, notifier,driverConfigWrapper);
        mStopFlag = new AtomicBoolean(false);
    }

    @Override
    public void release() {
        // This only ends the wait in onTransmit. The channel itself is left alone here.
        mStopFlag.set(true);
    }

    @Override
    public boolean onTransmit(final PrintJobWrapper job) {
        // A channel that is not async is rejected without any job status reaching the notifier.
        if (!(mChannel instanceof AsyncChannel)) {
            return false;
        }
        final AsyncChannel asyncChannel = (AsyncChannel) mChannel;

        //把jobBuilder生成的内容记录到ByteArrayOutputStream
        //再通过AsyncChannel.asyncTransmitWithFlowControl接口发送，同时注入OnJobStatusListener监听，设置mJobStatus从而得到发送结果
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Initial value only. It is replaced after a successful send, and if an exception occurs
        // the status becomes FAULT, so the wait loop never reads it.
        long timeout = getTimeOutByBytes(0, job.isBitmap());//设置初始值
        // Set before sending so the loop below waits, and so a callback that arrives during or
        // right after the send is not overwritten later.
        mJobStatus = JobStatus.WAITING;
        try {
            // Both callbacks only buffer bytes. Nothing reaches the printer until the whole build
            // finishes, and the bytes keep the order in which the processors emit them.
            mBuilder.build(job, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] data) throws Exception {
                    if (Environment.getConfig().isOffLine()) {
                        LOGGER.info("onTransmit->onControlInstructions->发送给打印机数据:jobid={},data={}", job.getJobId(), ByteUtil.assembleBytes2HexStr(data));
                    }
                    byteArrayOutputStream.write(data);
                }


                @Override
                public void onBuildData(final byte[] data, ReceiptRenderType type) throws Exception {
                    if (Environment.getConfig().isOffLine()) {
                        LOGGER.info("onTransmit->onBuildData->发送给打印机数据:jobid={},data={}", job.getJobId(), ByteUtil.assembleBytes2HexStr(data));
                    }
                    byteArrayOutputStream.write(data);
                }
            });
            byte[] allData = byteArrayOutputStream.toByteArray();
            PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), allData.length);
            // Buffer size and packet interval come from the base class and depend on whether the
            // job renders as a bitmap. The listener reports the transmit with true for whatever
            // status arrives.
            asyncChannel.asyncTransmitWithFlowControl(allData,
                    getBuffer(ReceiptRenderType.getType(job).isBitmap()),
                    calculateTransmitPackageInterval(allData.length, ReceiptRenderType.getType(job).isBitmap()),
                    new OnJobStatusListener() {
                        @Override
                        public void onStatusChange(JobStatus jobStatus) {
                            mJobStatus = jobStatus;
                            PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), true);
                        }
                    }
            );
            // Example: 5000 bytes give a timeout of 10000, in the units of
            // TimeUtils.getNanoMilliseconds.
            timeout = getTimeOutByBytes(allData.length, job.isBitmap()); // 按数据长度重新计算超时
        } catch (Exception e) {
            LOGGER.error("onTransmit()", e);
            PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), false);
            // FAULT makes the wait loop exit at once, so the notifier receives FAULT and the
            // method returns false.
            mJobStatus = JobStatus.FAULT;
        }
        // Start of the wait, taken after the send call returns. Despite its name, it is the
        // reference point that the timeout is added to.
        long endTime = TimeUtils.getNanoMilliseconds();
        // The loop exits on stop, on any status other than WAITING, or on timeout. If it stops
        // while still WAITING, WAITING is notified and false is returned.
        while (!mStopFlag.get() && JobStatus.WAITING == mJobStatus) {
            if (endTime + timeout < TimeUtils.getNanoMilliseconds()) {
                mJobStatus = JobStatus.TIMEOUT;
                break;
            }
            // The poll interval comes from the connection parameters, so the timeout is only
            // checked at that granularity.
            CommonUtils.quietSleep(mConnectionParameter.getTransmitJobInterval());
        }
        // Each job that reaches this point has its final status reported: done, fault, timeout or
        // still waiting.
        mNotifier.notifyJobStatus(job.getJobId(), mJobStatus);
        return JobStatus.DONE == mJobStatus;
    }


    /**
     * Unlike onTransmit, pieces are sent as soon as they are built. Control instructions go
     * without flow control, and data goes with flow control sized by that chunk's render type.
     * This method neither waits nor notifies: callbacks only update mJobStatus, and a build or
     * send exception sets FAULT.
     */
    @Override
    public void onOpenCashBox(final PrintJobWrapper job) {
        if (!(mChannel instanceof AsyncChannel)) {
            return;
        }
        final AsyncChannel asyncChannel = (AsyncChannel) mChannel;
        try {
            mBuilder.build(job, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] data) throws Exception {
                    if (Environment.getConfig().isOffLine()) {
                        LOGGER.info("onOpenCashBox->onControlInstructions->发送给打印机数据:jobid={},data={}", job.getJobId(), ByteUtil.assembleBytes2HexStr(data));
                    }
                    asyncChannel.asyncTransmit(data,
                            new OnJobStatusListener() {
                                @Override
                                public void onStatusChange(JobStatus jobStatus) {
                                    mJobStatus = jobStatus;
                                }
                            }
                    );
                }

                @Override
                public void onBuildData(final byte[] data, final ReceiptRenderType type) throws Exception {
                    if (Environment.getConfig().isOffLine()) {
                        LOGGER.info("onOpenCashBox->onBuildData->发送给打印机数据:jobid={},data={}", job.getJobId(), ByteUtil.assembleBytes2HexStr(data));
                    }
                    asyncChannel.asyncTransmitWithFlowControl(data,
                            getBuffer(type.isBitmap()),
                            calculateTransmitPackageInterval(data.length, type.isBitmap()),
                            new OnJobStatusListener() {
                                @Override
                                public void onStatusChange(JobStatus jobStatus) {
                                    mJobStatus = jobStatus;
                                }
                            }
                    );
                }
            });
        } catch (Exception e) {
            LOGGER.error("onOpenCashBox()", e);
            mJobStatus = JobStatus.FAULT;
        }
    }

    /**
     * With data, the result is twice the byte count, e.g. 3000 bytes give 6000. For zero bytes it
     * falls back to the base class read timeout for bitmap or text jobs.
     */
    public int getTimeOutByBytes(int dataLen, boolean isBitmap) {
        int timeForWrite = getTransmitReadTimeout(isBitmap);
        int timeForData = dataLen * 2;// 写数据超时
        return dataLen != 0 ? timeForData : timeForWrite;
    }

    /**
     * 任务状态监听
     **/
    public interface OnJobStatusListener {
        /**
         * The channel calls this with each new job status. The implementations here store it in
         * mJobStatus, and in onTransmit they also send a monitor report.
         */
        void onStatusChange(JobStatus jobStatus);
    }

}
