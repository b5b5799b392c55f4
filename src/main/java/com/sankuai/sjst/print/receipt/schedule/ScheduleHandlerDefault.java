/*
 * Fallback handler that the config builder installs when none is set. It sends and completes
 * nothing: onSend and onComplete only log a warning with the job's id and pipeline id, plus the
 * status on completion. getTime supplies wall-clock time in milliseconds. Each method first goes
 * through a PatchProxy check like the other schedule classes.
 */
package com.sankuai.sjst.print.receipt.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认的执行器处理类
 *
 */
public class ScheduleHandlerDefault implements ScheduleHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Logger logger = LoggerFactory.getLogger(ScheduleHandlerDefault.class);

    /**
     * Holds no state of its own, so one instance can serve any number of executors.
     */
    public ScheduleHandlerDefault() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ScheduleHandlerDefault.changeQuickRedirect;
        boolean isStatic = false;
        Class[] paramTypes = new Class[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, isStatic, "46267ea86a03e2fc2fb1e6e3874ff704", 6917529027641081856L, paramTypes, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, ScheduleHandlerDefault.changeQuickRedirect, isStatic, "46267ea86a03e2fc2fb1e6e3874ff704", paramTypes, Void.TYPE);
            return;
        }
    }

    @Override
    public void onSend(ScheduleJob job) {

        if (PatchProxy.isSupport(new Object[]{job}, this, changeQuickRedirect, false, "6613bf195fd757e8907d076e13a053f3", 4611686018427387904L, new Class[]{ScheduleJob.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{job}, this, changeQuickRedirect, false, "6613bf195fd757e8907d076e13a053f3", new Class[]{ScheduleJob.class}, Void.TYPE);
            return;
        }
        // Leaves the job unchanged; because the executor still decrements a TIMES retry count
        // after this returns, each send through this handler uses up one attempt without sending
        // anything.
        logger.warn("[print] [schedule] jobId={}, pipelineId={}, NOT send.", job.getJobId(), job.getPipelineId());
    }

    @Override
    public void onComplete(ScheduleJob job) {

        if (PatchProxy.isSupport(new Object[]{job}, this, changeQuickRedirect, false, "a08f6ebc8a5a01aa8ec6f2b55a7b3ec0", 4611686018427387904L, new Class[]{ScheduleJob.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{job}, this, changeQuickRedirect, false, "a08f6ebc8a5a01aa8ec6f2b55a7b3ec0", new Class[]{ScheduleJob.class}, Void.TYPE);
            return;
        }
        // Called on an executor pool thread; the status is read from the job at the moment of
        // logging.
        logger.warn("[print] [schedule] jobId={}, status={}, pipelineId={}. NOT complete",
                job.getJobId(), job.getStatus(), job.getPipelineId());
    }

    @Override
    public long getTime() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed75c891d926a9d57b00ceed2fbc63d7", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed75c891d926a9d57b00ceed2fbc63d7", new Class[0], Long.TYPE);
        }
        // Wall-clock milliseconds since the epoch, so values can jump backwards or forwards if the
        // system clock is changed.
        return System.currentTimeMillis();
    }
}
