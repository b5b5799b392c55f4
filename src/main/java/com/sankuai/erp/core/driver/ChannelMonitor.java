/*
 * Polls a channel for hardware info and driver status on one background thread at a fixed delay
 * and passes both to the notifier. start schedules the polling and release stops it.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.CustomThreadFactory;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.utils.CommonUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 定时监控通道的状态和硬件信息，并通知给相应的监听方
 */
public class ChannelMonitor implements Monitor {

    protected Channel mChannel;
    protected Notifier mNotifier;
    private int mInterval; //the interval milliseconds to monitor
    /**
     * Created by start; null until then.
     */
    private ScheduledThreadPoolExecutor mExecutor;

    /**
     * 为某个通道生成一个跟随生命周期的监控
     *
     * @param channel  监控的通道
     * @param notifier 通知器
     * @param interval 监控间隔 ms
     */
    public ChannelMonitor(Channel channel, Notifier notifier, int interval) {
        mChannel = channel;
        mNotifier = notifier;
        mInterval = interval;
    }

    /**
     * 开启monitor线程
     */
    @Override
    public void start() {
        // A repeated start call keeps an executor that is still valid instead of scheduling a
        // second poller.
        if (CommonUtils.checkExecutorValid(mExecutor)) {
            return;
        }
        // With a single thread, polls never overlap. With a fixed delay, the interval counts from
        // the end of one poll to the start of the next, and the first poll runs immediately.
        mExecutor = new ScheduledThreadPoolExecutor(1, new CustomThreadFactory("ChannelMonitorExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
        mExecutor.scheduleWithFixedDelay(new SafeRunnable() {
            @Override
            public void safeRun() {
                monitor();
            }
        }, 0, mInterval, TimeUnit.MILLISECONDS);
    }

    @Override
    public void release() {
        if (mExecutor != null) {
            // shutdownNow interrupts a poll in progress and drops the scheduled one.
            mExecutor.shutdownNow();
        }
    }

    /**
     * 执行监控，并通知给相应的监听方
     */
    public void monitor() {
        // Hardware info is queried and notified before status, each in its own notifier call.
        mNotifier.notifyDriverHardWareInfo(mChannel.queryDriverHardWareInfo());
        mNotifier.notifyDriverStatus(mChannel.monitor());
    }
}
