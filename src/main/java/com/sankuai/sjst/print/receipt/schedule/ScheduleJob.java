package com.sankuai.sjst.print.receipt.schedule;

/**
 * 调度中的一个打印任务：所属流水线、创建时间、重试方式（按次数或按时长）与剩余值，以及设备回调的状态
 * （null 为尚未回调）。
 */
public class ScheduleJob {

    /**
     * 设备回调中表示打印成功的状态。
     */
    public static final int STATUS_SUCCESS = 1;

    /**
     * TIMES：retryValue 为剩余发送次数；PERIOD：retryValue 为自创建起的有效时长（毫秒）。
     */
    public enum RetryType {
        TIMES,
        PERIOD
    }

    private String jobId;
    private String pipelineId;
    private long createTime;
    private RetryType retryType;
    /**
     * With TIMES, 3 means three sends left. With PERIOD, createTime 1000 and retryValue 5000 mean
     * valid until 6000.
     */
    private long retryValue;
    private Integer status;

    public ScheduleJob(String jobId, String pipelineId, long createTime, RetryType retryType, long retryValue) {
        this.jobId = jobId;
        this.pipelineId = pipelineId;
        this.createTime = createTime;
        this.retryType = retryType;
        this.retryValue = retryValue;
    }

    public String getJobId() {
        return jobId;
    }

    public String getPipelineId() {
        return pipelineId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public RetryType getRetryType() {
        return retryType;
    }

    public long getRetryValue() {
        return retryValue;
    }

    public void setRetryValue(long retryValue) {
        this.retryValue = retryValue;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean isSuccess() {
        // A null status, meaning no callback yet, counts as not successful.
        return status != null && status == STATUS_SUCCESS;
    }
}
