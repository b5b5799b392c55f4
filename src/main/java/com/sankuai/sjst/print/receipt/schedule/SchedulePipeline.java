/*
 * Runs one worker thread that works through a queue strictly from the head. It sends the head job
 * through the shared executor, waits for a status callback or a timeout, then removes the job on
 * success or leaves it at the head to be sent again. The queue, lock and condition exist only
 * after start, so addJob and callback must not be called before it. Callback threads meet the
 * worker on the same lock and condition, and only the head job can be matched.
 */
package com.sankuai.sjst.print.receipt.schedule;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 管道，任务重试规则
 *
 */
public class SchedulePipeline extends Thread {

    private String pipelineId;

    private ScheduleExecutor executor;

    private ScheduleConfig config;

    private ReentrantLock lock;

    private Condition callback;

    private ScheduleQueue<ScheduleJob> queue;

    private static final Logger logger = LoggerFactory.getLogger(SchedulePipeline.class);

    public SchedulePipeline(String pipelineId, ScheduleExecutor executor, ScheduleConfig config) {
        super("pipeline-" + pipelineId);
        this.pipelineId = pipelineId;
        this.executor = executor;
        this.config = config;
    }

    @Override
    public synchronized void start() {
        // Created here rather than in the constructor, so a pipeline that is built but never
        // started holds no queue.
        queue = new ScheduleQueue<>();
        lock = new ReentrantLock(true);
        callback = lock.newCondition();
        super.start();
        logger.info("[print] [schedule] pipelineId={}, pipeline start", pipelineId);
    }

    @Override
    public void run() {
        while (true) {
            try {
                if (this.isInterrupted()) {
                    throw new InterruptedException();
                }
                // Peeks without removing, so the job stays at the head across resends until a
                // success or expiry removes it.
                ScheduleJob job = queue.peekBlock();
                // An expired job is removed and handed to the executor without being sent again.
                if (!isValid(job)) {
                    logger.info("[print] [schedule] jobId={}, pipelineId={}, expired job", job.getJobId(), job.getPipelineId());
                    executor.complete(queue.remove(job));
                    continue;
                }
                send(job);
                complete(job);
            } catch (InterruptedException e) {
                logger.info("[print] [schedule] pipelineId={}, pipeline interrupt exit", pipelineId);
                return;
            } catch (Exception e) {
                logger.error("[print] [schedule] pipelineId={}, pipeline excepton exit", pipelineId, e);
            }
        }
    }

    private void send(ScheduleJob job) throws InterruptedException {
        try {
            lock.lock();
            // Sending while holding the lock means a callback that arrives before await begins
            // must wait until await releases the lock, so the signal is not missed.
            executor.send(job);
            // Returns on a signal or after waitTimeout milliseconds; complete then reads the
            // outcome from the job's status.
            callback.await(config.getWaitTimeout(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            throw e;
        } finally {
            lock.unlock();
        }
    }

    public ScheduleJob callback(String jobId, int status, String deviceId) {
        ScheduleJob job;
        try {
            lock.lock();
            job = queue.peek();
            // Only the head job can be acknowledged; a callback for any other queued job returns
            // null.
            if (job == null || !jobId.equals(job.getJobId())) {
                return null;
            }
            job.setStatus(status);
            callback.signalAll();
            return job;
        } catch (Exception e) {
            logger.error("[print] [schedule] jobId={}, stauts={}, pipelineId={}, deviceId={}, callback exception",
                    jobId, status, pipelineId, deviceId, e);
        } finally {
            lock.unlock();
        }
        return null;
    }

    private void complete(ScheduleJob job) throws InterruptedException {
        if (job.isSuccess()) {
            executor.complete(queue.remove(job));
        } else {
            // A missing status means the wait timed out; the job stays at the head and is sent
            // again on the next loop.
            if (job.getStatus() == null) {
                logger.info("[print] [schedule] jobId={}, pipelineId={}, callback timeout", job.getJobId(), pipelineId);
            } else {
                /**
                 * 延时后再检查一次状态
                 */
                Thread.sleep(config.getRetryInterval());
                // A job still failing after the pause stays queued for another send.
                if (job.isSuccess()) {
                    executor.complete(queue.remove(job));
                }
            }
        }
    }

    private boolean isValid(ScheduleJob job) {
        if (job.getRetryType() == ScheduleJob.RetryType.PERIOD) {
            // For example, a job created at 1000 with retryValue 5000 is still valid at 4000 (3000
            // < 5000) but expires at 6000.
            return (executor.getTime() - job.getCreateTime()) < job.getRetryValue();
        } else if (job.getRetryType() == ScheduleJob.RetryType.TIMES) {
            return job.getRetryValue() > 0;
        }
        // Any other retry type, including null, counts as expired.
        return false;
    }

    public void addJob(ScheduleJob job) {
        queue.add(job);
    }

    public void removeJob(ScheduleJob job) {
        queue.remove(job);
    }

    public List<ScheduleJob> queryJob() {
        return queue.getAll();
    }
}
