/*
 * Gets job status changes, called on JobManager's notification thread.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.JobStatus;

public interface OnJobStatusListener {
    void onStatusChange(String jobId, JobStatus jobStatus);
}
