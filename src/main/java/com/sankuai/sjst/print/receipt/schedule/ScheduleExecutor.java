/*
 * Drives jobs through a ScheduleHandler taken from a built ScheduleConfig. send calls the handler
 * on the caller's thread, while complete queues the handler's completion callback on a fixed pool
 * sized by the config's thread count. Handler exceptions on both paths are logged with the job id,
 * status and pipeline id, not rethrown. The current time comes from the handler, and shutdown
 * stops the pool from accepting further completions. Every method except the config getter first
 * goes through the same PatchProxy check as the config class.
 */
package com.sankuai.sjst.print.receipt.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 下发、回调的调度器
 *
 */
public class ScheduleExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 任务调度的处理类
     */
    private ScheduleHandler handler;

    /**
     * complete事件处理多线程池
     */
    private ExecutorService executors;

    /**
     * 任务调度配置
     */
    private ScheduleConfig conifg;

    private static final Logger logger = LoggerFactory.getLogger(ScheduleExecutor.class);

    /**
     * Needs a config from build: getCompleteThreads is unboxed for the pool size, so null throws
     * NullPointerException and a value below 1 makes newFixedThreadPool throw
     * IllegalArgumentException. The handler is read once here, so a later change to the config's
     * handler is not picked up.
     */
    public ScheduleExecutor(ScheduleConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "4c60673b63bc2e955ca78dc55768ad07", 6917529027641081856L, new Class[]{ScheduleConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "4c60673b63bc2e955ca78dc55768ad07", new Class[]{ScheduleConfig.class}, Void.TYPE);
            return;
        }
        this.conifg = config;
        this.handler = config.getHandler();
        this.executors = Executors.newFixedThreadPool(config.getCompleteThreads());
    }

    public void send(final ScheduleJob job) {

        if (PatchProxy.isSupport(new Object[]{job}, this, changeQuickRedirect, false, "3709d6012bb7e877cb92bbb59073e5bc", 4611686018427387904L, new Class[]{ScheduleJob.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{job}, this, changeQuickRedirect, false, "3709d6012bb7e877cb92bbb59073e5bc", new Class[]{ScheduleJob.class}, Void.TYPE);
            return;
        }
        try {
            // Clears any status from an earlier attempt before the handler sees the job; if onSend
            // throws, the log below shows whatever status the handler set before failing.
            job.setStatus(null);
            this.handler.onSend(job);
        } catch (Exception e) {
            logger.error("[print] [schedule] jobId={}, status={}, pipelineId={}, send exception", job.getJobId(),
                    job.getStatus(), job.getPipelineId(), e);
        }
        // Runs after the try, so a send that threw still uses up one attempt: with RetryType.TIMES
        // and retryValue 3, one call leaves 2 whether or not onSend succeeded. Other retry types
        // leave the value untouched.
        if (job.getRetryType() == ScheduleJob.RetryType.TIMES) {
            job.setRetryValue(job.getRetryValue() - 1);
        }
    }

    public void complete(final ScheduleJob job) {

        if (PatchProxy.isSupport(new Object[]{job}, this, changeQuickRedirect, false, "e31c0454339b3a046fc296b8a25daa82", 4611686018427387904L, new Class[]{ScheduleJob.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{job}, this, changeQuickRedirect, false, "e31c0454339b3a046fc296b8a25daa82", new Class[]{ScheduleJob.class}, Void.TYPE);
            return;
        }
        // Returns at once; the callback runs later on a pool thread, so completions can run in
        // parallel and out of call order, up to completeThreads at a time. After shutdown, execute
        // throws RejectedExecutionException.
        this.executors.execute(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3275d8fd40edf691f4232df640135ea8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3275d8fd40edf691f4232df640135ea8", new Class[0], Void.TYPE);
                    return;
                }
                try {
                    handler.onComplete(job);
                } catch (Exception e) {
                    logger.error("[print] [schedule] jobId={}, status={}, pipelineId={}, complete exception",
                            job.getJobId(), job.getStatus(), job.getPipelineId(), e);
                }
            }
        });
    }

    public long getTime() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09cfc4c6eba449b0a74855eab1077762", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09cfc4c6eba449b0a74855eab1077762", new Class[0], Long.TYPE);
        }
        // Delegates to the handler's clock; the default handler returns System.currentTimeMillis.
        return this.handler.getTime();
    }

    public ScheduleConfig getConifg() {
        return conifg;
    }

    public void shutdown() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffb14d5c39c3636718b4d13586a7de90", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffb14d5c39c3636718b4d13586a7de90", new Class[0], Void.TYPE);
            return;
        }
        // Already queued completions still run, but no new ones are accepted and this call does
        // not wait for them to finish.
        this.executors.shutdown();
    }
}
