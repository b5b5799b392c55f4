/*
 * Base class for monitors that filters, prepares and dispatches one configured command per call,
 * then reports results. execute drops calls with a null method number or command, requires every
 * configured condition to hold, copies the arguments into a MonitorArgs, and passes the call
 * through LuaExecutor.execute. It then hands the MonitorArgs to the subclass's doExecute unless
 * that result is flagged as an exception. The lifecycle, back and background callbacks are empty
 * defaults for subclasses to override. report reads page state from the shared AppActiveBus on the
 * main handler, then posts a ReportTask to the work handler.
 */
package com.meituan.android.common.sniffer.monitor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.annotation.type.SnifferCondition;
import com.meituan.android.common.sniffer.assist.AssistUtil;
import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.behavior.AppActiveBus;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.handler.WorkHandler;
import com.meituan.android.common.sniffer.report.ReportTask;
import com.meituan.android.common.sniffer.util.AppUtil;
import com.meituan.android.common.sniffer.util.LuaExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * base monitor that perform behavior callback
 * <p/>
 */
public abstract class AbsIMonitor<T extends MonitorConfig.Command> implements IMonitor<T> {

    protected static final String TAG = "IMonitor";
    protected AppActiveBus appActiveBus;

    public AbsIMonitor(AppActiveBus appActiveBus) {
        this.appActiveBus = appActiveBus;
    }

    @Override
    public void execute(String methodNumber, T command, Object current, Object[] args) {
        // A null method number or command returns at once, before the conditions or the script are
        // evaluated.
        if (null == methodNumber || null == command) {
            return;
        }
        // Conditions are checked before any argument copying or script work, so a failed condition
        // costs only the check.
        if (!shouldCheck(command)) {
            return;
        }

        MonitorArgs<T> monitorArgs = new MonitorArgs<>();
        // Arguments are copied only when there is at least one; for a null or empty array the args
        // field is left unset.
        if (args != null && args.length > 0) {
            monitorArgs.args = AssistUtil.cloneArgs(args);
        }
        monitorArgs.methodNumber = methodNumber;
        monitorArgs.command = command;
        monitorArgs.module = command.module;
        monitorArgs.type = command.type;
        monitorArgs.describe = command.describe;
        monitorArgs.current = current;
        // A fresh map is created on every call, so doExecute receives a non-null exts even when
        // the script adds nothing.
        monitorArgs.exts = new HashMap<>();
        // The script receives the caller's original args array, not the copy stored in
        // monitorArgs.
        LuaExecutor.Result result = LuaExecutor.execute(methodNumber, command, current, args);
        // There are three outcomes: a null result dispatches with empty exts; a result without an
        // exception merges its extras and then dispatches; an exception result merges its extras
        // but does not dispatch.
        if (result != null) {
            if (result.extras != null && result.extras.size() > 0) {
                monitorArgs.exts.putAll(result.extras);
            }
            if (!result.isException) {
                doExecute(monitorArgs);
            }
        } else {
            doExecute(monitorArgs);
        }
    }

    /** 表明当前方法符合监控初步条件，需要启动子类进行具体处理 */
    protected abstract void doExecute(final MonitorArgs<T> monitorArgs);

    /**
     * 检查监控是否需要满足一定的执行条件
     */
    protected boolean shouldCheck(T command) {
        // Conditions are combined with AND, and the first unmet one returns false. ANY returns
        // true at once, so conditions after it are skipped, but those before it still count. In
        // the background, [APP_FOREGROUND, ANY] gives false, while [ANY, APP_FOREGROUND] gives
        // true.
        SnifferCondition[] conditions = command.conditions;
        if (conditions == null || conditions.length == 0) {
            return true;
        }
        for (SnifferCondition condition : conditions) {
            switch (condition) {
                case NETWORK_CONNECTED:
                    if (!AppUtil.isNetworkConnected(Sniffer.getContext())) {
                        return false;
                    }
                    break;
                case NETWORK_DISCONNECTED:
                    if (AppUtil.isNetworkConnected(Sniffer.getContext())) {
                        return false;
                    }
                    break;
                case APP_FOREGROUND:
                    if (!isAppForeground()) {
                        return false;
                    }
                    break;
                case APP_BACKGROUND:
                    if (!isAppBackground()) {
                        return false;
                    }
                    break;
                // Enum values without a case fall through the empty default and are ignored.
                case ANY:
                    return true;
                default:

            }
        }
        return true;
    }

    /**
     * These overridable hooks read the shared bus, so a subclass can change how foreground and
     * background are decided.
     */
    protected boolean isAppForeground() {
        return appActiveBus.isAppForeground();
    }

    protected boolean isAppBackground() {
        return appActiveBus.isAppBackground();
    }

    /** try find view in current activity with specific id */
    protected View findViewById(int viewId) {
        // Returns null when the bus has no current activity, or when that activity has no view
        // with this id.
        Activity activity = appActiveBus.getCurrentActivity();
        return activity != null ? activity.findViewById(viewId) : null;
    }

    @Override
    public void onCreated(String pageName, int pageId, Bundle bundle) {

    }

    @Override
    public void onStarted(String pageName, int pageId) {

    }

    @Override
    public void onResumed(String pageName, int pageId) {

    }

    @Override
    public void onPaused(String pageName, int pageId) {

    }

    @Override
    public void onStopped(String pageName, int pageId) {

    }

    @Override
    public void onDestroyed(String pageName, int pageId) {

    }

    @Override
    public void onSaveInstanceState(String pageName, int pageId, Bundle bundle) {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onBackground(boolean isBackground) {

    }

    public void report(
            final boolean isWrong,
            final String methodNumber,
            final String business,
            final String module,
            final String type,
            final String describe,
            final Object[] currentArgs,
            final Map<String, String> exts) {
        // The page name and both tracks are read when the posted runnable runs, not when report is
        // called. The ReportTask then runs on the work handler.
        MainHandler.instance().post(new Runnable() {
            @Override
            public void run() {
                String activePage = appActiveBus.getCurrentPageName();
                List<String> activePageTrace = appActiveBus.getActivePageTrack();
                List<String> activityLifecycle = appActiveBus.getFullTrack();
                WorkHandler.instance().post(new ReportTask(isWrong, methodNumber, business, activePage, module, type, describe, currentArgs, activePageTrace, activityLifecycle, exts, 1L));
            }
        });
    }
}
