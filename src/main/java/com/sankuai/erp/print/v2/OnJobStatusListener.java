package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.JobStatus;

/**
 * 设备服务打印一个任务的结果回调。
 */
public interface OnJobStatusListener {

    void onStatusChange(JobStatus status);
}
