/*
 * Sends PeripheralInfo records to a ReporterChannel asynchronously on one background thread. init
 * stores the channel and builds the executor once; reportEventAnalysis queues a task that passes
 * the record, wrapped in a one-element list, to the channel; release marks the reporter
 * uninitialised and stops the executor. All three are synchronized on the instance, so a report
 * cannot be submitted halfway through init or release, and init may be called again after release
 * to start a new executor.
 */
package com.sankuai.erp.peripheral.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;

import java.util.Collections;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public class EventReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScheduledThreadPoolExecutor mExecutor;
    /**
     * True between a completed init and the next release; reports arriving outside that window are
     * dropped.
     */
    private volatile boolean hasInit;
    private ReporterChannel mReporterChannel;

    public EventReporter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd6f3c4a2c2a88a6d6c1c4e774a6eba2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd6f3c4a2c2a88a6d6c1c4e774a6eba2", new Class[0], Void.TYPE);
            return;
        }
        this.hasInit = false;
    }

    public synchronized void init(ReporterChannel reporterChannel) {
        if (PatchProxy.isSupport(new Object[]{reporterChannel}, this, changeQuickRedirect, false, "7daadc33c088279605ff4a6a377c4157", 4611686018427387904L, new Class[]{ReporterChannel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reporterChannel}, this, changeQuickRedirect, false, "7daadc33c088279605ff4a6a377c4157", new Class[]{ReporterChannel.class}, Void.TYPE);
        } else if (!this.hasInit) {
            this.hasInit = true;
            this.mReporterChannel = reporterChannel;
            // After release the old executor is shut down, so this check makes a re-init build a
            // fresh one, while a still-running executor is reused.
            if (!checkExecutorValid(this.mExecutor)) {
                // One worker thread, so reports reach the channel one at a time rather than in
                // parallel.
                this.mExecutor = new ScheduledThreadPoolExecutor(1, new CustomThreadFactory("EventReporterExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
        }
    }

    public synchronized void reportEventAnalysis(final PeripheralInfo peripheralInfo) {
        if (PatchProxy.isSupport(new Object[]{peripheralInfo}, this, changeQuickRedirect, false, "48bcd1bbc63dbdd5c7dcef061ba98aeb", 4611686018427387904L, new Class[]{PeripheralInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{peripheralInfo}, this, changeQuickRedirect, false, "48bcd1bbc63dbdd5c7dcef061ba98aeb", new Class[]{PeripheralInfo.class}, Void.TYPE);
        } else if (peripheralInfo != null && this.hasInit) {
            this.mExecutor.execute(new AbstractSafeRunnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.erp.peripheral.monitor.AbstractSafeRunnable
                public void safeRun() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b33d79691d3680b43129c0176daa710c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b33d79691d3680b43129c0176daa710c", new Class[0], Void.TYPE);
                    } else {
                        // The channel field is read when the task runs, not when it is queued; any
                        // Exception from the channel is caught and printed by
                        // AbstractSafeRunnable.run.
                        EventReporter.this.mReporterChannel.reportToAnalysis(Collections.singletonList(peripheralInfo));
                    }
                }
            });
        }
    }

    public synchronized void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a0bf3de24102bb5c33a58b238f3761c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a0bf3de24102bb5c33a58b238f3761c", new Class[0], Void.TYPE);
            return;
        }
        this.hasInit = false;
        if (checkExecutorValid(this.mExecutor)) {
            // shutdownNow interrupts the running report and returns queued ones unrun; that list
            // is not used here, so those reports are lost.
            this.mExecutor.shutdownNow();
        }
    }

    private boolean checkExecutorValid(ThreadPoolExecutor threadPoolExecutor) {
        if (PatchProxy.isSupport(new Object[]{threadPoolExecutor}, this, changeQuickRedirect, false, "86419888e1b19e255727a5e7a3b3d277", 4611686018427387904L, new Class[]{ThreadPoolExecutor.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{threadPoolExecutor}, this, changeQuickRedirect, false, "86419888e1b19e255727a5e7a3b3d277", new Class[]{ThreadPoolExecutor.class}, Boolean.TYPE)).booleanValue();
        } else if (threadPoolExecutor == null || threadPoolExecutor.isShutdown() || threadPoolExecutor.isTerminating() || threadPoolExecutor.isTerminated()) {
            return false;
        } else {
            return true;
        }
    }
}
