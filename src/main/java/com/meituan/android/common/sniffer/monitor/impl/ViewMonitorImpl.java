/*
 * Checks views on the current page against the expectations in a view command (enabled, clickable,
 * width and height in dp, visibility, emptiness) and reports each view that does not match.
 * doExecute hops onto the main handler and, by the command's scope, builds a one-shot, delayed or
 * repeating check task filed under the key of the last created or started page in
 * allPagePendingTasks. Lifecycle callbacks then drive those tasks: resuming posts delayed ones,
 * pausing cancels them and runs immediate and repeating ones at once, stopping cancels repeating
 * ones and empties the page's set, and destroying drops the page's entry.
 */
package com.meituan.android.common.sniffer.monitor.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.holmes.db.TraceDBManager;
import com.meituan.android.common.sniffer.Reporter;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.annotation.type.SnifferBoolean;
import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.behavior.AppActiveBus;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.monitor.AbsIMonitor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewMonitorImpl extends AbsIMonitor<MonitorConfig.ViewCommand> {

    private final MainHandler mainHandler;
    private final float density;
    /**
     * Key of the page most recently created or started; every new task is attached to this page.
     */
    private StringBuilder lastCreatedPage;
    /**
     * Key of the page last resumed; postTask compares against it to decide whether to post a task
     * straight away or leave it for onResumed.
     */
    private StringBuilder resumedPage;
    /**
     * Page key to the tasks still waiting to run on that page; tasks remove themselves once they
     * have checked their views.
     */
    private Map<String, Set<CheckTask>> allPagePendingTasks = new HashMap<>();

    public ViewMonitorImpl(AppActiveBus appActiveBus, MainHandler mainHandler) {
        super(appActiveBus);
        appActiveBus.registerLifecycleCallback(this);
        this.mainHandler = mainHandler;
        // Screen density, used by dpToPx to turn the command's dp sizes into the pixel sizes that
        // views report.
        this.density = Sniffer.getContext().getResources().getDisplayMetrics().density;
    }

    protected String getStackTrace(String method) {
        String traceId = TraceDBManager.getInstance().fetchTrace(method, 200, 2);
        // TextUtils.isEmpty also covers null, so callers get an empty string rather than null when
        // no trace is found.
        if (TextUtils.isEmpty(traceId)) {
            return "";
        }
        return traceId;
    }

    @Override
    protected void doExecute(final MonitorArgs<MonitorConfig.ViewCommand> monitorArgs) {
        // A command with no view ids has nothing to look up, so it is dropped before anything is
        // scheduled.
        if (monitorArgs.command == null || monitorArgs.command.id.length == 0) {
            return;
        }
        // The task is built and filed on the main handler, the same place the checks later run, so
        // the page state and the pending-task map are read and changed from there.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // UNSPECIFIED checks once with no delay, FIXED_TIME checks once after
                // command.delay, and PAGE keeps checking every command.interval until each id has
                // been found.
                switch (monitorArgs.command.scope) {
                    case UNSPECIFIED: {
                        // With no page created yet there is no key to attach the task to, so the
                        // command is ignored.
                        if (lastCreatedPage == null) {
                            return;
                        }
                        postTask(new CheckTask(monitorArgs.methodNumber, monitorArgs.command, lastCreatedPage
                                .toString(), monitorArgs.args, monitorArgs.exts), 0);
                    }
                    break;
                    case FIXED_TIME: {
                        // A negative delay is rejected; zero is allowed and checks as soon as the
                        // page is resumed.
                        if (monitorArgs.command.delay < 0 || lastCreatedPage == null) {
                            return;
                        }
                        postTask(new DelayedCheckTask(monitorArgs.methodNumber, monitorArgs.command, monitorArgs.command.delay, lastCreatedPage
                                .toString(), monitorArgs.args, monitorArgs.exts), monitorArgs.command.delay);
                    }
                    break;
                    case PAGE: {
                        // The interval must be positive because an IntervalCheckTask re-posts
                        // itself with it, so zero would re-post with no wait.
                        if (monitorArgs.command.interval <= 0 || lastCreatedPage == null) {
                            return;
                        }
                        postTask(new IntervalCheckTask(monitorArgs.methodNumber, monitorArgs.command, monitorArgs.command.interval, lastCreatedPage
                                .toString(), monitorArgs.args, monitorArgs.exts), monitorArgs.command.interval);
                    }
                    break;
                }
            }
        });
    }

    // Page keys are the page name followed by its hash code.
    @Override
    public void onCreated(String page, int hashCode, Bundle savedInstanceState) {
        lastCreatedPage = new StringBuilder(page).append(hashCode);
    }

    @Override
    public void onStarted(String page, int hashCode) {
        // Starting a page also retargets new tasks, so a page that comes back into view without
        // being created again becomes the target once more.
        lastCreatedPage = new StringBuilder(page).append(hashCode);
    }

    @Override
    public void onResumed(String page, int hashCode) {
        // Only delayed and interval tasks are posted here, each with its own delay; for example a
        // FIXED_TIME task with delay 300 filed while the page was paused is posted 300 after the
        // resume.
        resumedPage = new StringBuilder(page).append(hashCode);
        Set<CheckTask> tasks = allPagePendingTasks.get(resumedPage.toString());
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        for (CheckTask task : tasks) {
            if (task instanceof DelayedCheckTask) {
                mainHandler.post(task, ((DelayedCheckTask) task).delay);
            }
        }
    }

    @Override
    public void onPaused(String page, int hashCode) {
        // Concatenation gives the same key as the StringBuilder form, for example page "Main" with
        // hash 42 gives "Main42".
        String pageName = page + hashCode;
        Set<CheckTask> tasks = allPagePendingTasks.get(pageName);
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        // The loop runs over a copy because task.run() removes the task from this same set, which
        // would break iteration over the original.
        for (CheckTask task : new HashSet<>(tasks)) {
            mainHandler.remove(task);
            // Plain and interval tasks run once now so the views are checked before the page
            // leaves; pure delayed tasks are only cancelled and stay in the set for onResumed to
            // post again.
            if (task instanceof IntervalCheckTask || !(task instanceof DelayedCheckTask)) {
                task.run();
            }
        }
    }

    @Override
    public void onStopped(String page, int hashCode) {
        String pageName = page + hashCode;
        Set<CheckTask> tasks = allPagePendingTasks.get(pageName);
        if (tasks != null) {
            // Interval tasks are cancelled, then the whole set is cleared, so tasks still pending
            // when the page stops never run.
            for (CheckTask task : tasks) {
                if (task instanceof IntervalCheckTask) {
                    mainHandler.remove(task);
                }
            }
            tasks.clear();
        }
    }

    @Override
    public void onDestroyed(String page, int hashCode) {
        // Dropping the entry makes any task that still runs for this page find no set and skip its
        // checks.
        allPagePendingTasks.remove(page + hashCode);
    }

    private int dpToPx(int dp) {
        // The cast truncates, for example 10 dp at density 2.75 gives 27.5 and then 27 px.
        return (int) (density * dp);
    }

    private void postTask(CheckTask checkTask, long delay) {
        if (lastCreatedPage == null) {
            return;
        }
        // The task's own page key was taken from the same lastCreatedPage in the same handler
        // message, so it matches this map key.
        String page = lastCreatedPage.toString();
        Set<CheckTask> checkTasks = allPagePendingTasks.get(page);
        if (checkTasks == null) {
            // CheckTask does not override equals, so each task is its own set entry even when two
            // share a command.
            checkTasks = new HashSet<>();
            allPagePendingTasks.put(page, checkTasks);
        }
        checkTasks.add(checkTask);
        // Schedule now only if the page is already resumed; otherwise onResumed schedules it.
        if (TextUtils.equals(page, resumedPage == null ? "" : resumedPage.toString())) {
            mainHandler.post(checkTask, delay);
        }
    }

    /**
     * One check of all the command's view ids; its base form runs once, and the subclasses add a
     * delay or repeat.
     */
    private class CheckTask implements Runnable {
        final MonitorConfig.ViewCommand command;
        final String methodNumber;
        final String pageKey;
        final Object[] currentArgs;
        final Map<String, String> exts;

        CheckTask(String methodNumber, MonitorConfig.ViewCommand command, String pageName, Object[] currentArgs, Map<String, String> exts) {
            this.methodNumber = methodNumber;
            this.command = command;
            this.pageKey = pageName;
            this.currentArgs = currentArgs;
            this.exts = exts;
        }

        protected void checkAllViews() {
            // A missing set means the page was destroyed, so nothing is checked.
            Set<CheckTask> set = allPagePendingTasks.get(pageKey);
            if (set == null) {
                return;
            }
            // Removing itself first keeps the task from being run again by onPaused or onResumed
            // after it has checked.
            set.remove(this);
            for (int id : command.id) {
                View view = findViewById(id);
                // Ids with no view found are skipped without any report.
                if (view == null) {
                    continue;
                }
                checkView(view);
            }
        }


        void checkView(@NonNull View view) {
            // The &= keeps evaluating every check, and one report follows per view; for example an
            // expected 100 dp width at density 2 needs 200 px, so a 198 px view makes result false
            // and is reported as wrong.
            boolean result = true;
            result &= checkBooleanProperty(command.enabled, view.isEnabled(), "enableCheck");
            result &= checkBooleanProperty(command.clickable, view.isClickable(), "clickableCheck");
            result &= checkIntProperty(dpToPx(command.width), view.getWidth(), "widthCheck");
            result &= checkIntProperty(dpToPx(command.height), view.getHeight(), "heightCheck");
            result &= checkIntProperty(command.visibility, view.getVisibility(), "visibilityCheck");
            result &= checkEmpty(command.empty, view);
            report(!result);
        }

        void report(boolean isWrong) {
            // Forwards the outcome with the command's business, module, type and description to
            // the monitor's shared report.
            ViewMonitorImpl.this.report(isWrong, methodNumber, command.business, command.module, command.type, command.describe, currentArgs, exts);
        }

        boolean checkEmpty(SnifferBoolean empty, View view) {
            // For a TextView emptiness means no text, for an ImageView no drawable, for a
            // ViewGroup no children; any other view, or no expectation, passes.
            if (empty == SnifferBoolean.NULL) {
                return true;
            }
            if (view instanceof TextView) {
                return checkBooleanProperty(empty, TextUtils.isEmpty(((TextView) view).getText()), "Textview empty");
            }
            if (view instanceof ImageView) {
                return checkBooleanProperty(empty, ((ImageView) view).getDrawable()==null, "ImageView empty");
            }
            if (view instanceof ViewGroup) {
                return checkBooleanProperty(empty, ((ViewGroup) view).getChildCount() <= 0, "ViewGroup empty");
            }
            return true;
        }

        boolean checkBooleanProperty(SnifferBoolean p, boolean b, String property) {
            // NULL means no expectation; TRUE requires b to be true and FALSE requires it to be
            // false, and any other value passes.
            if (p == SnifferBoolean.NULL) {
                return true;
            }
            if (p == SnifferBoolean.TRUE) {
                if (!b) {
                    return false;
                }
            } else if (p == SnifferBoolean.FALSE) {
                return !b;
            }
            return true;
        }

        boolean checkIntProperty(int p, int i, String property) {
            // A negative expected value means the property is not checked; otherwise it must match
            // exactly, for example expected 0 (VISIBLE) against 8 (GONE) fails.
            if (p < 0) {
                return true;
            }
            return p == i;
        }


        @Override
        public void run() {
            // A failed check is sent to Reporter.reportCrash instead of being thrown, since an
            // uncaught exception in a posted runnable would crash the main thread.
            try {
                checkAllViews();
            } catch (Exception e) {
                Reporter.reportCrash(e);
            }
        }
    }

    private class DelayedCheckTask extends CheckTask {

        /**
         * Used for the first post, and again each time onResumed posts the task; for an interval
         * task it is the interval.
         */
        final long delay;

        DelayedCheckTask(String methodNumber, MonitorConfig.ViewCommand command, long delay, String pageKey, Object[] currentArgs, Map<String, String> exts) {
            super(methodNumber, command, pageKey, currentArgs, exts);
            this.delay = delay;
        }
    }

    private class IntervalCheckTask extends DelayedCheckTask {
        /**
         * Ids already found and checked, so each id is checked at most once by this task.
         */
        private final Set<Integer> checkedIds = new HashSet<>();
        /**
         * Ids with duplicates removed, so a command with ids 5, 5 and 7 is done once 5 and 7 have
         * been checked.
         */
        private final Set<Integer> uniqueIds = new HashSet<>();

        IntervalCheckTask(String methodNumber, MonitorConfig.ViewCommand command, long delay, String pageKey, Object[] currentArgs, Map<String, String> exts) {
            super(methodNumber, command, delay, pageKey, currentArgs, exts);
            for (int i : command.id) {
                uniqueIds.add(i);
            }
        }

        // Keeps re-checking until every id has been found and checked once.
        @Override
        protected void checkAllViews() {
            // Unlike the base check, the task does not remove itself up front because it may need
            // to run again.
            for (Integer id : uniqueIds) {
                if (checkedIds.contains(id)) {
                    continue;
                }
                View view = findViewById(id);
                if (view == null) {
                    continue;
                }
                checkedIds.add(id);
                checkView(view);
            }
            if (checkedIds.size() == uniqueIds.size()) {
                // Every id has been checked, so the task leaves the pending set and is not posted
                // again.
                allPagePendingTasks.get(pageKey).remove(this);
            } else {
                // Some views are not on screen yet, so the task tries again after the interval.
                mainHandler.post(this, delay);
            }
        }
    }
}
