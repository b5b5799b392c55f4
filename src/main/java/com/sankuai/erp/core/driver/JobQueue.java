/*
 * Print-job queue contract: offer adds a job, take removes one, toArray inspects the queue and
 * release empties it.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.PrintJob;

public interface JobQueue {

    void offer(PrintJob job);

    PrintJob take();

    PrintJob[] toArray();

    void release();
}
