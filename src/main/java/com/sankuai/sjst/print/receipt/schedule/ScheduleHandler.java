package com.sankuai.sjst.print.receipt.schedule;

/**
 * 任务调度的回调接口
 *
 */
public interface ScheduleHandler {
    /**
     * 发送打印任务
     */
    void onSend(ScheduleJob job);

    /**
     * 当收到打印结果时调用
     */
    void onComplete(ScheduleJob job);

    /**
     * 获取当前时间
     */
    long getTime();
}
