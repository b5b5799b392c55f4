/*
 * Routes schedule jobs to one worker pipeline per pipeline id, keeping the pipelines in a static
 * concurrent map and creating each one on the first job for its id. Every public method takes a
 * single fair reentrant lock, so the list variants can call the single-job variants while already
 * holding it. Removals and callbacks go to all pipelines, because only a pipeline can tell which
 * of its jobs is at its head. setConfig must run before the first getInstance call, since the
 * constructor builds the shared executor from the static config.
 */
package com.sankuai.sjst.print.receipt.schedule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 调度管理器
 *
 */
public class ScheduleManager {

    /**
     * Read when the executor is built and again each time a new pipeline is created, so a later
     * setConfig reaches new pipelines but not the executor.
     */
    private static ScheduleConfig config;

    private static ScheduleExecutor executor;

    /**
     * Maps each pipeline id to its running pipeline thread; an entry leaves the map only through
     * removePipeline.
     */
    private static ConcurrentHashMap<String, SchedulePipeline> pipelines;

    private Lock lock;

    public static void setConfig(ScheduleConfig config) {
        ScheduleManager.config = config;
    }

    private ScheduleManager() {
        executor = new ScheduleExecutor(config);
        pipelines = new ConcurrentHashMap<>();
        // Fair lock, so waiting callers acquire it in arrival order.
        lock = new ReentrantLock(true);
    }

    public static ScheduleManager getInstance() {
        return InstanceHolder.instance;
    }

    private static final Logger logger = LoggerFactory.getLogger(ScheduleManager.class);

    private static class InstanceHolder {
        /**
         * Built on the first getInstance call through holder-class initialization, which the JVM
         * runs once and thread-safely.
         */
        private static ScheduleManager instance = new ScheduleManager();
    }

    public void addJob(List<ScheduleJob> jobs) {
        try {
            lock.lock();
            // Each addJob(job) call re-enters the lock this thread already holds; an exception
            // ends the loop, so earlier jobs stay added and later ones are skipped.
            for (ScheduleJob job : jobs) {
                addJob(job);
            }
        } catch (Exception e) {
            logger.error("", e);
        } finally {
            lock.unlock();
        }
    }

    public void addJob(ScheduleJob job) {
        try {
            lock.lock();
            String pipelineId = job.getPipelineId();
            // A candidate pipeline is built on every call but kept only when no pipeline exists
            // yet for this id; a discarded candidate is never started.
            SchedulePipeline pipeline = new SchedulePipeline(pipelineId, executor, config);
            SchedulePipeline exist = pipelines.putIfAbsent(pipelineId, pipeline);
            if (exist == null) {
                // Must start before its first addJob, because start is what creates the pipeline's
                // queue.
                pipeline.start();
                exist = pipeline;
            }
            exist.addJob(job);
        } catch (Exception e) {
            logger.error("", e);
        } finally {
            lock.unlock();
        }
    }

    public void removeJob(List<ScheduleJob> jobs) {
        try {
            lock.lock();
            for (ScheduleJob job : jobs) {
                removeJob(job);
            }
        } catch (Exception e) {
            logger.error("", e);
        } finally {
            lock.unlock();
        }
    }

    public void removeJob(ScheduleJob job) {
        try {
            lock.lock();
            // The job's own pipeline is not looked up; every pipeline is asked to remove the job.
            Collection<SchedulePipeline> pipelines = ScheduleManager.pipelines.values();
            for (SchedulePipeline pipeline : pipelines) {
                pipeline.removeJob(job);
            }
        } catch (Exception e) {
            logger.error("", e);
        } finally {
            lock.unlock();
        }
    }

    public List<ScheduleJob> queryJob() {
        List<ScheduleJob> result;
        try {
            lock.lock();
            result = new ArrayList<>();
            Collection<SchedulePipeline> pipelines = ScheduleManager.pipelines.values();
            for (SchedulePipeline pipeline : pipelines) {
                result.addAll(pipeline.queryJob());
            }

        } catch (Exception e) {
            logger.error("", e);
            // On failure callers get an empty list, never a partial one.
            return Collections.emptyList();
        } finally {
            lock.unlock();
        }
        return result;
    }

    public List<ScheduleJob> queryJob(String pipelineId) {
        try {
            lock.lock();
            SchedulePipeline pipeline = pipelines.get(pipelineId);
            // An unknown pipeline id yields an empty list rather than null.
            return pipeline == null ? Collections.<ScheduleJob>emptyList() : pipeline.queryJob();
        } catch (Exception e) {
            logger.error("", e);
            return Collections.emptyList();
        } finally {
            lock.unlock();
        }

    }

    public void removePipeline() {
        try {
            lock.lock();
            Set<String> pipelineIds = pipelines.keySet();
            // The key view of a ConcurrentHashMap is weakly consistent, so removing entries while
            // iterating over it does not throw.
            for (String pipelineId : pipelineIds) {
                removePipeline(pipelineId);
            }
        } catch (Exception e) {
            logger.error("", e);
        } finally {
            lock.unlock();
        }
    }

    public void removePipeline(String pipelineId) {
        try {
            lock.lock();
            SchedulePipeline pipeline = pipelines.remove(pipelineId);
            if (pipeline != null) {
                // The interrupt stops the thread at its next loop check or blocking wait, and its
                // queued jobs are no longer reachable through the manager.
                pipeline.interrupt();
                logger.info("[print] [schedule] pipelineId={}, pipeline delete", pipelineId);
            }
        } catch (Exception e) {
            logger.error("[print] [schedule] pipelineId={}, pipeline delete error", pipelineId, e);
        } finally {
            lock.unlock();
        }
    }

    public ScheduleJob callback(String jobId, int status, String deviceId) {
        ScheduleJob job;
        try {
            lock.lock();
            Collection<SchedulePipeline> pipelines = ScheduleManager.pipelines.values();
            // Returns the job from the first pipeline whose head job has this id; returns null
            // when no pipeline matches or an exception occurs.
            for (SchedulePipeline pipeline : pipelines) {
                job = pipeline.callback(jobId, status, deviceId);
                if (job != null) {
                    return job;
                }
            }
            logger.info("[print] [schedule] jobId={}, status={}, deviceId={}, callback not found job",
                    jobId, status, deviceId);
        } catch (Exception e) {
            logger.error("[print] [schedule] jobId={}, status={}, deviceId={}, callback error",
                    jobId, status, deviceId, e);
        } finally {
            lock.unlock();
        }
        return null;
    }
}
