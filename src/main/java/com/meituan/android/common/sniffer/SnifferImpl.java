/*
 * Filters normal and smell events, gathers page context on the main-thread handler, and hands a
 * ReportTask to the worker handler. The constructor creates an AppActiveBus and registers a
 * PatchProxy extension. That extension records click targets into the bus and passes monitored
 * method calls to MonitorManager. It also registers a background callback that flushes cached
 * data, and posts one flush at startup. Sniffer.init builds a single instance and passes its bus
 * to MonitorManager.
 */
package com.meituan.android.common.sniffer;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.meituan.android.common.sniffer.assist.AssistUtil;
import com.meituan.android.common.sniffer.bean.ExcludeConfig;
import com.meituan.android.common.sniffer.behavior.AppActiveBus;
import com.meituan.android.common.sniffer.behavior.IBackground;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.handler.WorkHandler;
import com.meituan.android.common.sniffer.monitor.MonitorManager;
import com.meituan.android.common.sniffer.report.ReportTask;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustArguments;
import com.meituan.robust.RobustExtension;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SnifferImpl implements ISnifferM {

    private AppActiveBus appActiveBus;

    public SnifferImpl(Context application) {
        appActiveBus = new AppActiveBus(application);
        registerRobust();
        registerIBackground();
        WorkHandler.instance().post(new Runnable() {
            @Override
            public void run() {
                // Process.setThreadPriority changes the calling thread, so this lowers the
                // WorkHandler thread running the task, not the thread that called the constructor.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                Reporter.reportCacheData();
            }
        });
    }

    public AppActiveBus getAppActiveBus() {
        return appActiveBus;
    }

    /**
     * Overloads without a weight report with weight 1; those without extra pass null.
     */
    public void normal(String business, String module, String type) {
        normal(business, module, type, null, 1);
    }

    public void normal(String business, String module, String type, String extra) {
        normal(business, module, type, extra, 1);
    }

    @Override
    public void normal(String business, String module, String type, long weight) {
        normal(business, module, type, null, weight);
    }

    /**
     * Unlike smell, a normal event is checked only for initialization: ConfigManager's enable
     * flag, an empty module and exclusions do not stop it. describe is always null.
     */
    public void normal(String business, String module, String type, String extra, long weight) {
        if (!Sniffer.hasInited()) {
            return;
        }
        report(false, business, module, type, null, extra, null, weight);
    }

    public void smell(String business, String module, String type) {
        smell(business, module, type, null, null);
    }

    public void smell(String business, String module, String type, String describe) {
        smell(business, module, type, describe, null);
    }

    public void smell(String business, String module, String type, String describe, String extra) {
        smell(business, module, type, describe, extra, 1);
    }

    public void smell(String business, String module, String type, String describe, String extra, long weight) {
        if (!Sniffer.hasInited()) {
            return;
        }
        // An event is dropped if reporting is disabled or the module is empty.
        if (!ConfigManager.isEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(module)) {
            return;
        }
        // 对于配置文件中的关闭检测功能直接返回
        final Map<String, ExcludeConfig> excludeConfigMap = ConfigManager.getExcludeConfigMap();
        // Example: an exclusion for module "net" with an empty type drops every smell for "net".
        // With type "timeout", only type "timeout" is dropped and "dns" still reports.
        if (excludeConfigMap != null && excludeConfigMap.containsKey(module)) {
            ExcludeConfig excludeConfig = excludeConfigMap.get(module);
            if (TextUtils.isEmpty(excludeConfig.type)) {
                return;
            }
            if (excludeConfig.type.equals(type)) {
                return;
            }
        }
        report(true, business, module, type, describe, extra, null, weight);
    }

    private void report(boolean wrong, String business, String module, String type, String describe, String extra, Object[] args, long weight) {
        // Only smell events get a timestamp; normal events carry 0.
        final long traceTime = wrong ? System.currentTimeMillis() : 0;
        MainHandler.instance().post(new Runnable() {
            @Override
            public void run() {
                // Page name and tracks are read when the runnable runs on the main handler, not at
                // call time; the report itself then moves to the worker handler.
                String currentPage = appActiveBus.getCurrentPageName();
                List<String> activeTrack = appActiveBus.getActivePageTrack();
                List<String> clickTrack = appActiveBus.getFullTrack();
                Map<String, String> dataMap = null;
                // Example: extra {"a":1,"b":"x"} becomes a->"1", b->"x". A non-JSON extra such as
                // "oops" makes the constructor throw, leaving the map empty; it then holds only
                // "extra"->"oops". A null or empty extra leaves dataMap null.
                if (!TextUtils.isEmpty(extra)) {
                    dataMap = new HashMap<>();
                    boolean parseError = false;
                    try {
                        JSONObject jsonObject = new JSONObject(extra);
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = jsonObject.optString(key);
                            dataMap.put(key, value);
                        }
                    } catch (Exception e) {
                        parseError = true;
                    }
                    if (parseError) {
                        dataMap.put("extra", extra);
                    }
                }
                Object[] cloneArgs = AssistUtil.cloneArgs(args);
                WorkHandler.instance().post(new ReportTask(wrong, traceTime, business, currentPage, module, type, describe, cloneArgs, activeTrack, clickTrack, dataMap, weight));
            }
        });
    }

    /**
     * Only a move to the background triggers a flush, and the flush runs on the worker handler.
     */
    private void registerIBackground() {
        appActiveBus.registerBackgroundCallback(new IBackground() {
            @Override
            public void onBackground(final boolean isBackground) {
                // Cached data is flushed only when the callback reports isBackground as true; a
                // return to the foreground is ignored.
                if (!isBackground) {
                    return;
                }
                WorkHandler.instance().post(new Runnable() {
                    @Override
                    public void run() {
                        Reporter.reportCacheData();
                    }
                });
            }
        });
    }

    private void registerRobust() {
        // Registers the extension with PatchProxy; isSupport then receives each intercepted call's
        // arguments.
        com.meituan.robust.PatchProxy.register(new SnifferForRobustExtension());
    }

    private class SnifferForRobustExtension implements RobustExtension {

        @Override
        public String describeSelfFunction() {
            return "com.meituan.android.common.sniffer";
        }

        @Override
        public boolean isSupport(RobustArguments arguments) {
            // Click tracking needs the 2 bit in methodValue, a non-null receiver and parameter
            // array, and a receiver that is a View.OnClickListener. The first parameter is then
            // cast to View as the clicked view.
            if ((arguments.methodValue & 2) != 0) {
                if (arguments.current != null && arguments.paramsArray != null) {
                    if (arguments.current instanceof View.OnClickListener) {
                        // 这里只是对OnClickListener的处理
                        View clickView = (View) arguments.paramsArray[0];
                        if (clickView != null) {
                            int viewId = clickView.getId();
                            // A view without a positive id is recorded under its nearest ancestor
                            // View with a positive id. If there is none, no click is recorded.
                            if (viewId <= 0) {
                                ViewParent parent = clickView.getParent();
                                while (parent instanceof View) {
                                    int parentId = ((View) parent).getId();
                                    if (parentId > 0) {
                                        addOnClickEvent(parentId);
                                        break;
                                    }
                                    parent = parent.getParent();
                                }
                            } else {
                                addOnClickEvent(viewId);
                            }
                        }
                    }
                }
            }

            // Monitor dispatch runs for every call whose number has a registered handler, whether
            // or not the click branch ran.
            if (MonitorManager.isMonitor(arguments.methodNumber)) {
                MonitorManager.invoke(arguments.methodNumber, arguments.current, arguments.paramsArray);
            }
            return false;
        }

        /**
         * Example: an id of 0x0000002A is stored as the int 42. An id of 0x7F0A0012 is resolved
         * through Resources to a name of the form package.R.id.entry.
         */
        private void addOnClickEvent(int resId) {
            // Ids whose top byte is zero are stored as raw ints; others are resolved to a
            // "pkg.R.type.entry" name.
            if ((resId >>> 24) == 0) {
                appActiveBus.addOnClickEvent(resId);
            } else {
                // Uses the context saved by Sniffer.init, so this path depends on init having
                // stored it.
                Resources res = Sniffer.getContext().getResources();
                StringBuilder builder = new StringBuilder();
                try {
                    builder.append(res.getResourcePackageName(resId));
                    builder.append(".R.");
                    builder.append(res.getResourceTypeName(resId));
                    builder.append(".");
                    builder.append(res.getResourceEntryName(resId));
                } catch (Throwable e) {
                    appActiveBus.addOnClickEvent(resId);
                }
                appActiveBus.addOnClickEventName(builder.toString());
            }
        }

        @Override
        public Object accessDispatch(final RobustArguments arguments) {
            // nothing
            return null;
        }

        @Override
        public void notifyListner(String error) {
            // nothing
        }
    }

}
