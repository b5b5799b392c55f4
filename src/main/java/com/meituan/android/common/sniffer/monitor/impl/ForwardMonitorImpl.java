/*
 * Checks that a monitored call is followed by navigation to a target page within a set number of
 * page resumes. doExecute defers task creation to the main handler; each task records the current
 * page, the target class and a step budget. Every onResumed passes the resumed page name to each
 * pending task. Reaching the target reports a non-wrong result; using up the steps first reports a
 * wrong one. A task is dropped once it reports.
 */
package com.meituan.android.common.sniffer.monitor.impl;

import android.text.TextUtils;

import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.behavior.AppActiveBus;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.monitor.AbsIMonitor;

import java.util.ArrayList;
import java.util.Map;

public class ForwardMonitorImpl extends AbsIMonitor<MonitorConfig.ForwardCommand> {

    /**
     * The list is replaced as a whole in onResumed rather than edited while it is being iterated.
     */
    private ArrayList<CheckForwardTask> forwardTasks = new ArrayList<>();
    private final MainHandler mainHandler;

    public ForwardMonitorImpl(AppActiveBus appActiveBus, MainHandler mainHandler) {
        super(appActiveBus);
        // Registration is what makes the bus call onResumed on this monitor.
        appActiveBus.registerLifecycleCallback(this);
        this.mainHandler = mainHandler;
    }

    @Override
    public void onResumed(String pageName, int pageId) {
        // Only tasks with a positive remaining step count are kept. With step 2, a first
        // non-target resume leaves 1 and the task is kept. A second non-target resume leaves 0,
        // which reports wrong and drops the task.
        ArrayList<CheckForwardTask> newForwardTask = new ArrayList<>();
        for (CheckForwardTask task : forwardTasks) {
            int remainSteps = task.onNavigate(pageName);
            if (remainSteps > 0) {
                newForwardTask.add(task);
            }
        }
        forwardTasks = newForwardTask;
    }

    @Override
    protected void doExecute(final MonitorArgs<MonitorConfig.ForwardCommand> monitorArgs) {
        // The task is created inside the posted runnable, so the current page name is the one seen
        // when the runnable runs.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onForwardCommand(monitorArgs.methodNumber, monitorArgs.command, monitorArgs.args, monitorArgs.exts);
            }
        });
    }

    private void onForwardCommand(String methodNumber, MonitorConfig.ForwardCommand command, Object[] args, Map<String, String> exts) {
        CheckForwardTask task = new CheckForwardTask(appActiveBus.getCurrentPageName(), methodNumber, command, args, exts);
        forwardTasks.add(task);
    }

    class CheckForwardTask {

        final String startPage;
        final String targetPage;
        int step;
        @SuppressWarnings("MismatchedReadAndWriteOfArray")
        private final Object[] currentArgs;
        private final MonitorConfig.ForwardCommand command;
        private final String methodNumber;
        private final Map<String, String> exts;

        CheckForwardTask(String startPage, String methodNumber, MonitorConfig.ForwardCommand command, Object[] args, Map<String, String> exts) {
            this.startPage = startPage;
            this.targetPage = command.targetClass;
            this.step = command.step;
            this.methodNumber = methodNumber;
            this.command = command;
            this.currentArgs = args;
            this.exts = exts;
        }

        /**
         * The target is checked before decrementing, so reaching it on the last allowed step still
         * counts as success and returns 0. A configured step of 0 or less reports wrong on the
         * first resume of any other page.
         */
        int onNavigate(String pageName) {
            if (TextUtils.equals(targetPage, pageName)) {
                report(false, methodNumber, command.business, command.module, command.type, command.describe, currentArgs, exts);
                return 0;
            }
            step--;
            // Reports at most once, because onResumed drops the task as soon as this returns a
            // value of 0 or less.
            if (step <= 0) {
                report(true, methodNumber, command.business, command.module, command.type, command.describe, currentArgs, exts);
            }
            return step;
        }
    }
}
