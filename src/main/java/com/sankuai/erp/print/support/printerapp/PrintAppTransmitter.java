/*
 * Sends print jobs and cash-box jobs to the print app through a PrintAppServiceChannel. Each entry
 * point works on a deep copy of the job. If the app supports raw data, buildPrinterAppJob renders
 * the copy with mBuilder into one RAW_DATA byte array. With older apps the job is sent as it is,
 * but an already-raw job is rejected as FAULT. onOpenCashBox sends and returns at once. onTransmit
 * polls PrintAppManager for the job status until it leaves WAITING, the stop flag is set, or the
 * deadline from getTimeOut passes, then records metrics and notifies the final status.
 */
package com.sankuai.erp.print.support.printerapp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Notifier;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.erp.print.support.printerapp.utils.TimeLogger;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayOutputStream;

public class PrintAppTransmitter extends AsyncTransmitter<CommonJobBuilder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static Logger LOGGER;

    /**
     * 图片传输速度
     */
    private static final int BITMAP_TRANFER_SPEED = 13;

    /**
     * code数据传输速度
     */
    private static final double CODE_TRANFER_SPEED = 0.5D;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ecff45e42bc0bb504565e98175e36571", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ecff45e42bc0bb504565e98175e36571", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("PrintAppTransmitter");
        }
    }

    public PrintAppTransmitter(String driverId, DriverRecords records, DriverParameter connectionParam, JobQueue jobQueue, CommonJobBuilder builder, Channel channel, Notifier notifier, DriverConfigWrapper driverConfigWrapper) {
        super(driverId, records, connectionParam, jobQueue, builder, channel, notifier, driverConfigWrapper);
        if (PatchProxy.isSupport(new Object[]{driverId, records, connectionParam, jobQueue, builder, channel, notifier, driverConfigWrapper}, this, changeQuickRedirect, false, "997b9651573595e08a3580f1a0a08c19", 6917529027641081856L, new Class[]{String.class, DriverRecords.class, DriverParameter.class, JobQueue.class, CommonJobBuilder.class, Channel.class, Notifier.class, DriverConfigWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{driverId, records, connectionParam, jobQueue, builder, channel, notifier, driverConfigWrapper}, this, changeQuickRedirect, false, "997b9651573595e08a3580f1a0a08c19", new Class[]{String.class, DriverRecords.class, DriverParameter.class, JobQueue.class, CommonJobBuilder.class, Channel.class, Notifier.class, DriverConfigWrapper.class}, Void.TYPE);
        }
    }

    @Override
    public void onOpenCashBox(PrintJobWrapper jobWrapper) {
        if (PatchProxy.isSupport(new Object[]{jobWrapper}, this, changeQuickRedirect, false, "7fa16686f720b34fd432f96062ed279d", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jobWrapper}, this, changeQuickRedirect, false, "7fa16686f720b34fd432f96062ed279d", new Class[]{PrintJobWrapper.class}, Void.TYPE);
            return;
        }
        // Other channel types are ignored silently, with no status notified for the job.
        if (!(mChannel instanceof PrintAppServiceChannel)) {
            return;
        }
        // 深拷贝任务，构建时不修改原任务对象
        PrintJob printJobCopy = new PrintJob(jobWrapper.printJob);
        PrintJobWrapper copy = new PrintJobWrapper(printJobCopy, null);
        // The build mutates only the copy. If it throws, the job is reported as FAULT and nothing
        // is sent.
        if (PrintAppSupportHelper.isSupportRawData(AndroidEnvironment.getContext())) {
            try {
                buildPrinterAppJob(mBuilder, copy);
                LOGGER.info("onOpenCashBox->buildJob  成功");
            } catch (Exception e) {
                mNotifier.notifyJobStatus(copy.getJobId(), JobStatus.FAULT);
                LOGGER.error("onOpenCashBox->buildJob  失败", e);
                return;
            }
        } else {
            // An old app receives a non-raw job unbuilt. A job that is already raw cannot be
            // printed by it, so it fails here.
            if (JobType.RAW_DATA == copy.getType()) {
                mNotifier.notifyJobStatus(copy.getJobId(), JobStatus.FAULT);
                LOGGER.error("onOpenCashBox->旧版本打印APP不支持指令打印");
                return;
            }
        }
        PrintAppServiceChannel printAppServiceChannel = (PrintAppServiceChannel) this.mChannel;
        // Nothing waits for a status here, so this method never reports DONE or TIMEOUT for the
        // cash-box job.
        printAppServiceChannel.transmit(copy);
    }


    @Override
    public boolean onTransmit(PrintJobWrapper jobWrapper) {
        if (PatchProxy.isSupport(new Object[]{jobWrapper}, this, changeQuickRedirect, false, "432466e6f601f0232b5b203a9766a385", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{jobWrapper}, this, changeQuickRedirect, false, "432466e6f601f0232b5b203a9766a385", new Class[]{PrintJobWrapper.class}, Boolean.TYPE)).booleanValue();
        }
        // This returns false without notifying any status, unlike the build failures below.
        if (!(mChannel instanceof PrintAppServiceChannel)) {
            return false;
        }
        // 深拷贝任务，构建时不修改原任务对象
        PrintJob printJobCopy = new PrintJob(jobWrapper.printJob);
        PrintJobWrapper copy = new PrintJobWrapper(printJobCopy, null);
        if (PrintAppSupportHelper.isSupportRawData(AndroidEnvironment.getContext())) {
            try {
                buildPrinterAppJob(mBuilder, copy);
                LOGGER.info("printAppJobBuilder->buildJob  成功");
            } catch (Exception e) {
                mNotifier.notifyJobStatus(copy.getJobId(), JobStatus.FAULT);
                LOGGER.error("printAppJobBuilder->buildJob  失败", e);
                return false;
            }
        } else {
            if (JobType.RAW_DATA == copy.getType()) {
                mNotifier.notifyJobStatus(copy.getJobId(), JobStatus.FAULT);
                LOGGER.error("onTransmit->旧版本打印APP不支持指令打印");
                return false;
            }
        }
        //默认为等待状态
        mJobStatus = JobStatus.WAITING;
        PrintAppServiceChannel printAppServiceChannel = (PrintAppServiceChannel) mChannel;
        long intervalTime;
        long startTime;
        // This is paired with TimeLogger.end under the same "job_duration" key after polling ends.
        TimeLogger.start("job_duration");
        printAppServiceChannel.transmit(copy);
        // The deadline is computed after the job is sent, and startTime is taken after getTimeOut
        // returns. Any build time spent inside getTimeOut therefore does not count against the
        // deadline.
        intervalTime = getTimeOut(copy);
        startTime = TimeUtils.getNanoMilliseconds();
        LOGGER.info("轮训等待开始，任务关键时间点:startTime={},intervalTime={}", startTime, intervalTime);
        // The loop ends on the stop flag, on any status other than WAITING, or when startTime +
        // intervalTime falls behind the current time. If the stop flag ends it, WAITING stays as
        // the final status and the method returns false.
        while (!mStopFlag.get() && JobStatus.WAITING == mJobStatus) {
            if ((startTime + intervalTime) < TimeUtils.getNanoMilliseconds()) {
                mJobStatus = JobStatus.TIMEOUT;
                break;
            }
            // Each poll is spaced by the connection's transmit interval, so the deadline can be
            // overshot by up to one interval.
            CommonUtils.quietSleep(mConnectionParameter.getTransmitJobInterval());
            // The status is read by the copy's job id, which the print app reports back through
            // PrintAppManager.
            mJobStatus = PrintAppManager.getInstance().getJobStatus(copy.getJobId());
            // 开始5秒内打印App尚未回调任务信息时，继续等待
            if (TimeUtils.getNanoMilliseconds() - startTime < 5000L && JobStatus.JOB_NOT_EXISTS == mJobStatus) {
                mJobStatus = JobStatus.WAITING;
            }
        }
        TimeLogger.end("job_duration", "任务打印结束" + mJobStatus.getStatus() + "jobId=" + copy.getJobId());

        LOGGER.info("通过打印APP出单:jobId={}", copy.getJobId());
        // The size is taken from the copy, so a job built to raw data reports its byte length. An
        // unbuilt template job reports the template's character count. Both are recorded under the
        // original wrapper's job id.
        if (printJobCopy.getType() == JobType.RAW_DATA && printJobCopy.getPrintData() != null) {
            PrinterModuleMDCHelper.addJobTransmitDataSize(jobWrapper.getJobId(), printJobCopy.getPrintData().length);
        } else if (printJobCopy.getType() != JobType.RAW_DATA && !StringUtil.isEmpty(printJobCopy.getTemplate())) {
            PrinterModuleMDCHelper.addJobTransmitDataSize(jobWrapper.getJobId(), printJobCopy.getTemplate().length());
        }
        // Only DONE counts as success. TIMEOUT, JOB_NOT_EXISTS, WAITING and any other status are
        // reported as failed and make the method return false.
        PrinterMonitorReporter.getInstance().reportTransmitJob(jobWrapper.getPuid(), jobWrapper.getJobId(), JobStatus.DONE == mJobStatus);
        mNotifier.notifyJobStatus(copy.getJobId(), mJobStatus);
        return JobStatus.DONE == mJobStatus;
    }

    /**
     * Estimates how long to wait for the print app, in the same unit as
     * TimeUtils.getNanoMilliseconds. A null job gives 0, so the deadline is already reached after
     * the first poll.
     */
    private long getTimeOut(PrintJobWrapper jobWrapper) {
        if (PatchProxy.isSupport(new Object[]{jobWrapper}, this, changeQuickRedirect, false, "6ec2dbc5109f028180371b152a2d1ac9", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{jobWrapper}, this, changeQuickRedirect, false, "6ec2dbc5109f028180371b152a2d1ac9", new Class[]{PrintJobWrapper.class}, Long.TYPE)).longValue();
        }
        if (jobWrapper == null) {
            return 0;
        }
        long intervalTime = 0L;
        // A non-raw job is built here only to time the build. Build errors are logged and the
        // elapsed time is still used.
        if (jobWrapper.getType() != JobType.RAW_DATA) {
            long templateBuildStart = TimeUtils.getNanoMilliseconds();
            try {
                buildPrinterAppJob(mBuilder, jobWrapper);
            } catch (Exception e) {
                LOGGER.error("getTimeOut->buildPrinterAppJob：计算构建耗时失败", e);
            }
            // 按构建耗时的1.5倍估算，再按数据量追加传输时间
            intervalTime += ((long) ((TimeUtils.getNanoMilliseconds() - templateBuildStart) * 1.5));
            if (jobWrapper.getPrintData() != null) {
                // Integer division applies before the multiplication, so each full 2000 bytes adds
                // 15100. 5000 bytes give 5000 / 2000 = 2, then 2 * 15100 = 30200, and fewer than
                // 2000 bytes add nothing.
                intervalTime += (jobWrapper.getPrintData().length / 2000 * 15100);
            }
            // This drops the bytes built just for timing, while the type set by the build stays on
            // the job.
            jobWrapper.printJob.setPrintData(null);
        } else {
            if (jobWrapper.getPrintData() != null) {
                if (jobWrapper.isBitmap()) {
                    intervalTime = jobWrapper.getPrintData().length / BITMAP_TRANFER_SPEED;
                } else {
                    intervalTime = (long) (jobWrapper.getPrintData().length / CODE_TRANFER_SPEED);
                }
            }
            // Empty or missing raw data gives 0, so the read timeout for the bitmap or non-bitmap
            // case is used instead.
            if (intervalTime <= 0) {
                intervalTime = getTransmitReadTimeout(jobWrapper.isBitmap());
            }
        }
        // The feedback timeout is added in every branch except a null job, on top of the transfer
        // estimate.
        intervalTime += mConnectionParameter.getQueryFeedBackTimeout();
        return intervalTime;
    }

    /**
     * 进行打印APP指令构建
     *
     * @param builder    构建工厂
     * @param jobWrapper 任务
     */
    private void buildPrinterAppJob(CommonJobBuilder builder, PrintJobWrapper jobWrapper) throws Exception {
        // Renders the job through the builder and replaces its content with the concatenated
        // output bytes. Callers must handle the exception: onTransmit and onOpenCashBox mark the
        // job FAULT, and getTimeOut only logs it.
        if (PatchProxy.isSupport(new Object[]{builder, jobWrapper}, this, changeQuickRedirect, false, "c5e0ef19b98a3eab79c77681209f7787", 4611686018427387904L, new Class[]{CommonJobBuilder.class, PrintJobWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder, jobWrapper}, this, changeQuickRedirect, false, "c5e0ef19b98a3eab79c77681209f7787", new Class[]{CommonJobBuilder.class, PrintJobWrapper.class}, Void.TYPE);
            return;
        }
        if (builder == null) {
            throw new Exception("mJobBuilder初始化异常");
        }
        // A null job is left untouched and no exception is raised.
        if (jobWrapper == null) {
            return;
        }
        // Control instructions and rendered data are appended to one buffer in the order the
        // builder calls back.
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            builder.build(jobWrapper, new CommonJobBuilder.OnCommonBuildListener() {

                @Override
                public void onControlInstructions(byte[] data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "766629fea5daacc4e14995dd43b30d3d", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "766629fea5daacc4e14995dd43b30d3d", new Class[]{byte[].class}, Void.TYPE);
                        return;
                    }
                    // Null or empty chunks are skipped so they add nothing to the buffer.
                    if (null == data || data.length <= 0) {
                        return;
                    }
                    byteArrayOutputStream.write(data, 0, data.length);
                }

                @Override
                public void onBuildData(byte[] buildData, ReceiptRenderType receiptRenderType) {
                    if (PatchProxy.isSupport(new Object[]{buildData, receiptRenderType}, this, changeQuickRedirect, false, "5497687c24ec0cd504515e205b5b1985", 4611686018427387904L, new Class[]{byte[].class, ReceiptRenderType.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{buildData, receiptRenderType}, this, changeQuickRedirect, false, "5497687c24ec0cd504515e205b5b1985", new Class[]{byte[].class, ReceiptRenderType.class}, Void.TYPE);
                        return;
                    }
                    if (null == buildData || buildData.length <= 0) {
                        return;
                    }
                    byteArrayOutputStream.write(buildData, 0, buildData.length);
                }
            });
            // These three setters run only if build returns normally. A builder exception leaves
            // the job's type and data as they were, and the finally block still closes the buffer.
            jobWrapper.printJob.setType(JobType.RAW_DATA);
            jobWrapper.printJob.setContainsInstructions(true);
            jobWrapper.printJob.setPrintData(byteArrayOutputStream.toByteArray());
        } finally {
            CloseableUtil.close(byteArrayOutputStream);
        }
    }

}
