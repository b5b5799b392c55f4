/*
 * Callback contract for reporting driver hardware info, driver status and per-job status keyed by
 * job ID, plus release to end reporting.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;

public interface Notifier {

    void notifyDriverHardWareInfo(DriverHardWareInfo driverHardWareInfo);

    void notifyDriverStatus(DriverStatus driverStatus);

    void notifyJobStatus(String jobID, JobStatus jobStatus);

    void release();

}
