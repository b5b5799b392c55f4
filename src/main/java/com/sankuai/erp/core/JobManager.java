/*
 * Keeps print job status in a static in-memory LRU cache of 1024 entries and a separate map of
 * timed-out job ids, writes each status change to the database through DBUtils, and passes it to
 * registered listeners on a single-thread executor. init creates the two executors and starts
 * hourly cleanup; notifications and cleanup need those executors in place. checkJob admits a job
 * once by marking it WAITING. notifyJobStatus records later transitions. scheduleJob either gives
 * the job to its driver or reports a failure status. destroy clears all shared state and shuts
 * both executors down.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.LruCache;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.parser.JobMapping;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.DBUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("JobManager");
    /**
     * 86,400,000 ms, one day, which fits in an int; deleteOverTimeJob uses it as the retention
     * window.
     */
    private static final int DAY = 24 * 3600 * 1000;
    /**
     * Bounded to 1024 job ids, so statuses of old jobs can be evicted; every access here locks on
     * this object.
     */
    private static final LruCache<String, JobStatus> JOB_CACHE = new LruCache<>(1024);
    /**
     * A plain HashMap, so every access locks on it; it holds only TIMEOUT entries, and an entry is
     * removed when that job later reports DONE.
     */
    private static final Map<String, JobStatus> TIMEOUT_JOB_CACHE = new HashMap<>();
    /**
     * Copy-on-write, so notifyJobListener can iterate while listeners register or unregister on
     * other threads; adding the same listener twice has no effect.
     */
    private static final CopyOnWriteArraySet<OnJobStatusListener> JOB_STATUS_LISTENERS = new CopyOnWriteArraySet<>();
    private static ThreadPoolExecutor mNotifyExecutor;
    private static ScheduledThreadPoolExecutor mDeleteJobScheduleExecutor;

    public JobManager() {
    }

    public static void init() {
        // One worker runs notifications in submission order; once 1000 tasks are queued,
        // DiscardOldestPolicy drops the oldest pending one instead of rejecting the new one.
        mNotifyExecutor = new ThreadPoolExecutor(1, 1,
                10, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(1000), new CustomThreadFactory("JobNotifyExecutor")
                , new ThreadPoolExecutor.DiscardOldestPolicy());
        mDeleteJobScheduleExecutor = new ScheduledThreadPoolExecutor(1, new CustomThreadFactory("JobDeleteExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        // Must come after the executor is created, because deleteOverTimeJob returns early when
        // the executor is not valid.
        deleteOverTimeJob();
    }

    public static void destroy() {
        JOB_CACHE.evictAll();
        JOB_STATUS_LISTENERS.clear();
        TIMEOUT_JOB_CACHE.clear();
        if (CommonUtils.checkExecutorValid(mNotifyExecutor)) {
            mNotifyExecutor.shutdownNow();
        }
        if (CommonUtils.checkExecutorValid(mDeleteJobScheduleExecutor)) {
            mDeleteJobScheduleExecutor.shutdownNow();
        }
    }

    /**
     * Returns true only for a newly admitted job. It returns false for a job already WAITING or
     * DONE and re-sends that status to listeners. A cached TIMEOUT or failure status does not
     * block resubmission.
     */
    public static boolean checkJob(PrintJob job) throws PrinterException {
        // Validity is checked on puid, but the cache is keyed by jobId.
        if (job == null || StringUtil.isEmpty(job.getPuid())) {
            LOGGER.warn("printJob() -> job is null");
            throw new PrinterException(PrinterException.ErrorCode.JOB_ERROR);
        }
        // The lookup and the put share one lock, so two concurrent submissions of the same id
        // cannot both be admitted.
        synchronized (JOB_CACHE) {
            JobStatus status = JOB_CACHE.get(job.getJobId());
            if (JobStatus.DONE == status || JobStatus.WAITING == status) {
                LOGGER.info("checkAndInsertJob() -> job already exist -> {}", job.getJobId());
                notifyJobListener(job.getJobId(), status);
                return false;
            }
            // Example: job "A" reports TIMEOUT and is then resubmitted. Its cached TIMEOUT passes
            // the check above, and repeat is set to true.
            job.setRepeat(isRepeat(job.getJobId()));
            job.setStatus(JobStatus.WAITING);
            if (job.getPaper() == null) {
                job.setPaper(JobMapping.getPaper(job.getWidth()));
            }
            JOB_CACHE.put(job.getJobId(), JobStatus.WAITING);
            return true;
        }
    }

    public static boolean isRepeat(String jobId) {
        if (StringUtil.isEmpty(jobId)) {
            LOGGER.info("isRepeat() -> jobId is null");
        } else {
            synchronized (TIMEOUT_JOB_CACHE) {
                // Only TIMEOUT values are ever stored, so this is in effect a membership test.
                if (TIMEOUT_JOB_CACHE.get(jobId) == JobStatus.TIMEOUT) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public static JobStatus getJobStatus(String jobId) {
        synchronized (JOB_CACHE) {
            JobStatus status = JOB_CACHE.get(jobId);
            // An id that was never seen, or was evicted from the LRU cache, reports JOB_NOT_EXISTS
            // instead of null.
            return status == null ? JobStatus.JOB_NOT_EXISTS : status;
        }
    }

    private static void deleteOverTimeJob() {
        if (!CommonUtils.checkExecutorValid(mDeleteJobScheduleExecutor)) {
            return;
        }
        // Runs at once, then one hour after each run finishes, and deletes stored jobs older than
        // 24 hours. Because SafeRunnable catches exceptions, a failing run does not cancel later
        // runs.
        mDeleteJobScheduleExecutor.scheduleWithFixedDelay(new SafeRunnable() {
            @Override
            public void safeRun() {
                DBUtils.deletePrintJob(System.currentTimeMillis() - DAY);
            }
        }, 0, 1, TimeUnit.HOURS);
    }

    /**
     * Each step takes only one lock at a time. The LRU update finishes before the timeout map is
     * touched, and the database write and listener fan-out run outside both locks.
     */
    public static void notifyJobStatus(String puid, String jobId, JobStatus status) {
        synchronized (JOB_CACHE) {
            JobStatus orgStatus = JOB_CACHE.get(jobId);
            // status same as original status
            if (CommonUtils.safeEquals(orgStatus, status)) {
                return;
            }
            JOB_CACHE.put(jobId, status);
        }
        synchronized (TIMEOUT_JOB_CACHE) {
            if (status == JobStatus.TIMEOUT) {
                TIMEOUT_JOB_CACHE.put(jobId, status);
            }
            if (status == JobStatus.DONE) {
                TIMEOUT_JOB_CACHE.remove(jobId);
            }
        }
        LOGGER.info("打印作业通知 {} {} {}", puid, jobId, status.getStatus());
        DBUtils.updateJobStatus(jobId, status);
        notifyJobListener(jobId, status);
    }

    public static List<String> queryAllSource(String puid) {
        return DBUtils.querySource(puid);
    }

    public static void registerJobStatusListener(OnJobStatusListener listener) {
        LOGGER.info("registerJobStatusListener()");
        if (listener == null) {
            return;
        }
        JOB_STATUS_LISTENERS.add(listener);
    }

    public static void unRegisterJobStatusListener(OnJobStatusListener listener) {
        LOGGER.info("unRegisterJobStatusListener()");
        if (listener == null) {
            return;
        }
        JOB_STATUS_LISTENERS.remove(listener);
    }

    /**
     * Queues one task per listener, so callbacks run on the notify thread and not on the caller's
     * thread. If the executor is not valid, the loop returns and the remaining listeners miss this
     * event.
     */
    public static void notifyJobListener(final String jobId, final JobStatus status) {
        LOGGER.info("notifyJobListener() -> safeRun() -> jobId: {}, status: {}, listenerSize:{}",
                jobId, status, JOB_STATUS_LISTENERS.size());
        for (final OnJobStatusListener listener : JOB_STATUS_LISTENERS) {
            if (!CommonUtils.checkExecutorValid(mNotifyExecutor)) {
                LOGGER.error("notifyJobListener() -> NotifyExecutor is invalid ->"
                        + " jobId: {}, status: {}", jobId, status);
                return;
            }
            mNotifyExecutor.execute(new SafeRunnable() {
                @Override
                public void safeRun() {
                    listener.onStatusChange(jobId, status);
                }
            });
        }
    }

    /**
     * A null driver reports PRINTER_NOT_EXIST. Any driver status other than OK is turned into a
     * job status by explicitJobStatus. Only an OK driver receives the job.
     */
    public static void scheduleJob(PrintJob job, Driver driver) {
        if (driver == null) {
            LOGGER.warn("scheduleJob() -> driver is null -> puid: {}", job.getPuid());
            JobManager.notifyJobStatus(job.getPuid(), job.getJobId(), JobStatus.PRINTER_NOT_EXIST);
            return;
        }
        if (DriverStatus.OK != driver.getStatus()) {
            LOGGER.warn("scheduleJob() -> driver status is not ok -> puid: {} status: {}", job.getPuid(),
                    driver.getStatus());
            JobManager.notifyJobStatus(job.getPuid(), job.getJobId(), CommonUtils.explicitJobStatus(driver.getStatus()));
            return;
        }
        driver.addJob(job);
    }
}
