/*
 * First-in, first-out print-job queue backed by a LinkedBlockingQueue with no capacity bound.
 * Producers offer jobs, and a consumer blocks in take until a job arrives.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.LinkedBlockingQueue;

public class FIFOJobQueue implements JobQueue {

    private static final Logger LOGGER = LoggerFactory.getLogger("FIFOJobQueue");
    private LinkedBlockingQueue<PrintJob> mQueue;

    public FIFOJobQueue() {
        mQueue = new LinkedBlockingQueue<>();
    }

    @Override
    public void offer(PrintJob job) {
        // Null jobs are dropped silently, because LinkedBlockingQueue would throw on a null
        // element.
        if (job != null) {
            mQueue.offer(job);
        }
    }

    @Override
    public PrintJob take() {
        try {
            return mQueue.take();
        } catch (InterruptedException e) {
            // On interrupt, the error is logged and null is returned with the interrupt flag
            // cleared, so callers must handle a null job.
            LOGGER.error("take() interrupt exception");
        }
        return null;
    }

    @Override
    public PrintJob[] toArray() {
        // Returns the queued jobs in queue order without removing them.
        return mQueue.toArray(new PrintJob[mQueue.size()]);
    }

    @Override
    public void release() {
        mQueue.clear();
    }

}
