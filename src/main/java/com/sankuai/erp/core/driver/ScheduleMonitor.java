/*
 * Base for polling monitors. start creates a single-thread scheduler that calls the subclass's
 * monitor at once. After each run ends, it waits the interval in milliseconds before the next.
 * release stops the scheduler, and subclasses report through the shared notifier.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.CustomThreadFactory;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.utils.CommonUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ScheduleMonitor implements Monitor {
    private ScheduledThreadPoolExecutor mExecutor;
    private int mInterval;
    protected Notifier mNotifier;

    public ScheduleMonitor(Notifier notifier, int interval) {
        mNotifier = notifier;
        mInterval = interval;
    }

    @Override
    public void start() {
        // start returns early while CommonUtils.checkExecutorValid accepts the current executor,
        // so repeated calls do not add a second polling loop.
        if (CommonUtils.checkExecutorValid(mExecutor)) {
            return;
        }

        mExecutor = new ScheduledThreadPoolExecutor(1, new CustomThreadFactory("ChannelMonitorExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy()
        );
        // With a fixed delay, a slow monitor run pushes the next run back instead of overlapping
        // it.
        mExecutor.scheduleWithFixedDelay(new SafeRunnable() {
            @Override
            public void safeRun() {
                ScheduleMonitor.this.monitor();
            }
        }, 0, mInterval, TimeUnit.MILLISECONDS);
    }

    @Override
    public void release() {
        if (CommonUtils.checkExecutorValid(mExecutor)) {
            // shutdownNow cancels the schedule and interrupts any monitor run in progress.
            mExecutor.shutdownNow();
        }
    }


    public abstract void monitor();
}
