/*
 * Pairs start and end commands that share a key, to check that an end follows its start. A start
 * stores a task in the store for its scope and records the scope in allStartedCommands. A matching
 * end uses that scope to find and remove the task, then calls cancel, which reports not wrong.
 * Without an end, the task runs and reports wrong when its scope closes: a handler delay for
 * UNSPECIFIED and FIXED_TIME, the stop of its page, the destruction of the last visible page, or
 * the app going to the background. Page keys are the page name followed by the id.
 */
package com.meituan.android.common.sniffer.monitor.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Reporter;
import com.meituan.android.common.sniffer.annotation.type.SnifferScope;
import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.behavior.AppActiveBus;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.monitor.AbsIMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * monitor that perfrom timing task such as fixed time or page life cycle
 * <p/>
 */
public class TraceMonitorImpl extends AbsIMonitor<MonitorConfig.Command> {

    //所有 PageScopeCheckTask 最后都会统一绑定在某个 页面的 onStop
    private Map<String, ArrayList<CheckEndTask>> pageScopeTasks;
    //所有 SessionScopeCheckTask 都会统一绑定的 session
    private Map<String, CheckEndTask> sessionScopeTasks;
    /**
     * Holds the UNSPECIFIED and FIXED_TIME tasks that are posted to the main handler, one per key;
     * a newer start replaces the entry.
     */
    private Map<String, CheckEndTask> pendingTasks;

    //所有 LifetimeScopeTask 的声明周期都是伴随监控组件的
    private Map<String, CheckEndTask> lifetimeScopeTasks;

    //所有 命令 最后一个启动的 命令，结束时方便互相查找
    private Map<String, SnifferScope> allStartedCommands;
    //标记当前页面
    private StringBuilder lastCreatedPage = null;
    /**
     * Cleared when the app goes to the background, so PAGE starts are skipped until a page resumes
     * again.
     */
    private StringBuilder resumedPage = null;
    /**
     * Not cleared on background, so onDestroyed can still match the last page that was resumed.
     */
    private StringBuilder lastVisiblePage = null;

    private final MainHandler mainHandler;

    public TraceMonitorImpl(AppActiveBus appActiveBus, MainHandler mainHandler) {
        super(appActiveBus);
        pendingTasks = new HashMap<>();
        pageScopeTasks = new HashMap<>();
        sessionScopeTasks = new HashMap<>();
        lifetimeScopeTasks = new HashMap<>();
        allStartedCommands = new HashMap<>();

        this.mainHandler = mainHandler;
        // Registration is what delivers the page and background callbacks below.
        appActiveBus.registerLifecycleCallback(this);
    }

    @Override
    protected void doExecute(MonitorArgs monitorArgs) {
        // Exceptions from start or end handling go to Reporter.reportCrash and do not propagate
        // into execute.
        try {
            if (monitorArgs.command instanceof MonitorConfig.EndCommand) {
                onEndCommand(monitorArgs.methodNumber, (MonitorConfig.EndCommand)monitorArgs.command);
            } else if (monitorArgs.command instanceof MonitorConfig.StartCommand) {
                onStartCommand(monitorArgs.methodNumber, (MonitorConfig.StartCommand)monitorArgs.command, monitorArgs.args, monitorArgs.exts);
            }
        } catch (Exception e) {
            Reporter.reportCrash(e);
        }

    }

    @Override
    public void onCreated(String pageName, int pageId, Bundle bundle) {
        // The key is the name followed directly by the id, so "Home" with id 7 gives "Home7".
        // onStarted overwrites this too, so it holds the page most recently created or started.
        lastCreatedPage = new StringBuilder(pageName).append(pageId);
    }

    @Override
    public void onStarted(String pageName, int pageId) {
        lastCreatedPage = new StringBuilder(pageName).append(pageId);
    }

    @Override
    public void onResumed(String pageName, int pageId) {
        resumedPage = new StringBuilder(pageName).append(pageId);
        // Both fields share one builder, but resumedPage is only ever reassigned and never
        // mutated, so lastVisiblePage keeps its page after resumedPage is set to null.
        lastVisiblePage = resumedPage;
    }

    @Override
    public void onStopped(String pageName, int pageId) {
        // Uses the same name-plus-id format as the belongPage keys written in onStartCommand, so a
        // page's tasks end when that page stops.
        String pageKey = pageName.concat(String.valueOf(pageId));
        ArrayList<CheckEndTask> checkEndTasks = pageScopeTasks.get(pageKey);
        if (checkEndTasks != null) {
            for (CheckEndTask task : checkEndTasks) {
                // run reports wrong but clears allStartedCommands only for pending tasks, so page
                // tasks need this explicit removal for a later end to be ignored.
                task.run();
                allStartedCommands.remove(task.command.key);
            }
            pageScopeTasks.remove(pageKey);
        }
    }

    @Override
    public void onDestroyed(String pageName, int pageId) {
        String destroyedPage = pageName.concat(String.valueOf(pageId));
        // destroyedPage always contains at least the id's digits, so it can never match the empty
        // fallback used before any page has been resumed.
        String top = lastVisiblePage == null ? "" : lastVisiblePage.toString();
        if (TextUtils.equals(destroyedPage, top)) {
            // 最后可见的页面被销毁，lifetime 自动结束
            for (CheckEndTask task : lifetimeScopeTasks.values()) {
                task.run();
                allStartedCommands.remove(task.command.key);
            }
            lifetimeScopeTasks.clear();
        }
    }

    @Override
    public void onBackground(boolean isBackground) {
        // Session tasks end only when isBackground is true; a return to the foreground leaves
        // them pending.
        if (!isBackground) {
            return;
        }

        // Session tasks end here because their scope is the stay in the foreground. Each reports
        // wrong and loses its started entry.
        resumedPage = null;
        for (CheckEndTask task : sessionScopeTasks.values()) {
            task.run();
            allStartedCommands.remove(task.command.key);
        }
        sessionScopeTasks.clear();
    }

    private void onStartCommand(final String methodNumber, final MonitorConfig.StartCommand startCommand, final Object[] currentArgs, final Map<String, String> exts) {
        // The scope decides where the task is kept. An UNSPECIFIED task is posted with no delay,
        // so it reports wrong when the handler reaches it unless an end removes it first.
        switch (startCommand.scope) {
            case UNSPECIFIED:
                CheckEndTask simpleTask = new CheckEndTask(methodNumber, startCommand, currentArgs, exts);
                postTask(simpleTask, 0);
                break;
            case FIXED_TIME:
                // With a negative timeout no task is posted, but the scope is still recorded
                // below, so a later end finds no pending task and leaves that entry in place.
                if (startCommand.timeout >= 0) {
                    CheckEndTask fixedTimeTask = new CheckEndTask(methodNumber, startCommand, currentArgs, exts);
                    postTask(fixedTimeTask, startCommand.timeout);
                }
                break;
            case PAGE:
                // Both a resumed page and a last created page are needed, otherwise the method
                // returns without recording the scope and a later end is ignored. The task is
                // attached to the last created or started page, which can differ from the resumed
                // one.
                if (resumedPage != null && lastCreatedPage != null) {
                    String belongPage = lastCreatedPage.toString();
                    ArrayList<CheckEndTask> tasks = pageScopeTasks.get(belongPage);
                    if (tasks == null) {
                        tasks = new ArrayList<>();
                        pageScopeTasks.put(belongPage, tasks);
                    }
                    PageScopeCheckTask pageScopeCheckTask = new PageScopeCheckTask(methodNumber, startCommand, belongPage, currentArgs, exts);
                    tasks.add(pageScopeCheckTask);
                } else {
                    return;
                }
                break;
            case SESSION:
                CheckEndTask sessionScopeCheckTask = new CheckEndTask(methodNumber, startCommand, currentArgs, exts);
                // Replaces any earlier session task with the same key without reporting it.
                sessionScopeTasks.put(startCommand.key, sessionScopeCheckTask);
                break;
            case LIFETIME:
                CheckEndTask vitalScopeCheckTask = new CheckEndTask(methodNumber, startCommand, currentArgs, exts);
                lifetimeScopeTasks.put(startCommand.key, vitalScopeCheckTask);
                break;
            default:
        }
        // One scope is kept per key, so a newer start overwrites it and the next end follows the
        // latest start's scope.
        allStartedCommands.put(startCommand.key, startCommand.scope);
    }

    private void onEndCommand(String methodNumber, MonitorConfig.EndCommand command) {
        final String key = command.key;
        // An end without a recorded start, or one whose start already timed out or ended, is
        // ignored.
        SnifferScope scope = allStartedCommands.get(key);
        if (scope == null) {
            return;
        }
        boolean success = false;
        switch (scope) {
            case UNSPECIFIED:
                success = endWithPendingTask(key);
                break;
            case FIXED_TIME:
                success = endWithPendingTask(key);
                break;
            case PAGE:
                success = endWithPageScopeTask(key);
                break;
            case SESSION:
                success = endWithSessionScopeTask(key);
                break;
            case LIFETIME:
                success = endWithLifetimeScopeTask(key);
                break;
            default:
                break;
        }
        // The scope entry stays when no task was found for the key.
        if (success) {
            allStartedCommands.remove(key);
        }
    }

    /**
     * Returns the first task whose command key matches, or null for a null list or no match.
     */
    private CheckEndTask findTaskByKey(ArrayList<CheckEndTask> list, String key) {
        if (list == null) {
            return null;
        }
        CheckEndTask targetTask = null;
        for (CheckEndTask task : list) {
            if (TextUtils.equals(task.command.key, key)) {
                targetTask = task;
                break;
            }
        }
        return targetTask;
    }

    /**
     * The runnable is also removed from the handler, so a task that ends successfully does not
     * later report wrong as well.
     */
    private boolean endWithPendingTask(String key) {
        CheckEndTask task = pendingTasks.remove(key);
        if (task != null) {
            task.cancel();
            mainHandler.remove(task);
            return true;
        }
        return false;
    }

    private boolean endWithPageScopeTask(String key) {
        // The last created page's list is searched first, then the resumed page's list if it
        // differs. Example: a start on A1 stores the task under A1; B2 is then created, but A1 is
        // still resumed. The lookup under B2 misses, and the lookup under A1 finds the task. Tasks
        // under any other page are not found.
        String createdPage = lastCreatedPage == null ? "" : lastCreatedPage.toString();
        String resumedPage = this.resumedPage == null ? "" : this.resumedPage.toString();
        ArrayList<CheckEndTask> checkEndTasks = pageScopeTasks.get(createdPage);
        CheckEndTask taskWithKey = findTaskByKey(checkEndTasks, key);
        if (taskWithKey != null) {
            taskWithKey.cancel();
            // checkEndTasks is non-null here, because findTaskByKey returns null for a null list.
            checkEndTasks.remove(taskWithKey);
            return true;
        }

        // lastCreated 和 resumed 可能不同，此时再查找 resumed 页面的任务
        if (TextUtils.equals(createdPage, resumedPage)) {
            return false;
        }

        checkEndTasks = pageScopeTasks.get(resumedPage);
        taskWithKey = findTaskByKey(checkEndTasks, key);
        if (taskWithKey != null) {
            taskWithKey.cancel();
            checkEndTasks.remove(taskWithKey);
            return true;
        }
        return false;
    }

    private boolean endWithSessionScopeTask(String key) {
        // Session and lifetime tasks are never posted, so removing one from its map and reporting
        // success is enough.
        CheckEndTask task = sessionScopeTasks.remove(key);
        if (task != null) {
            task.cancel();
            return true;
        }
        return false;
    }

    private boolean endWithLifetimeScopeTask(String key) {
        CheckEndTask task = lifetimeScopeTasks.remove(key);
        if (task != null) {
            task.cancel();
            return true;
        }
        return false;
    }

    /**
     * A newer start with the same key replaces the map entry but leaves the older runnable posted.
     * That runnable still reports wrong, and the identity check in run stops it from clearing the
     * newer entry.
     */
    private void postTask(CheckEndTask task, long timeout) {
        mainHandler.post(task, timeout);
        pendingTasks.put(task.command.key, task);
    }

    /**
     * cancel reports not wrong and run reports wrong. Neither touches the scope stores except
     * run's pending check, so callers remove the task from its store to keep it from reporting
     * twice.
     */
    class CheckEndTask implements Runnable {
        @SuppressWarnings("MismatchedReadAndWriteOfArray")
        private final Object[] currentArgs;
        private final MonitorConfig.StartCommand command;
        private final String methodNumber;
        private final Map<String, String> exts;

        CheckEndTask(String methodNumber, MonitorConfig.StartCommand command, Object[] currentArgs, Map<String, String> exts) {
            this.methodNumber = methodNumber;
            this.command = command;
            this.currentArgs = currentArgs;
            this.exts = exts;
        }

        public void cancel() {
            TraceMonitorImpl.this.report(false, methodNumber, command.business, command.module, command.type, command.describe, currentArgs, exts);
        }

        @Override
        public void run() {
            try {
                // Clears both maps so a late end for this key is ignored, unless a newer start
                // has replaced this task.
                if (pendingTasks.get(command.key) == this) {
                    pendingTasks.remove(command.key);
                    allStartedCommands.remove(command.key);
                }
                // The report happens even when a newer start has replaced this task, so a
                // superseded task still reports wrong.
                report(true, methodNumber, command.business, command.module, command.type, command.describe, currentArgs, exts);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 记录 task 所在的 pageKey
     */
    class PageScopeCheckTask extends CheckEndTask {
        final String pageKey;

        PageScopeCheckTask(String methodNumber, MonitorConfig.StartCommand command, String pageKey, Object[] currentArgs, Map<String, String> exts) {
            super(methodNumber, command, currentArgs, exts);
            this.pageKey = pageKey;
        }
    }
}
