/*
 * Static registry that routes each configured command to the monitor for its class. init must run
 * before invoke, because the mapping is empty until then. isMonitor reports whether monitoring is
 * enabled and the method number has a config entry. invoke runs every command in that entry's list
 * through its mapped monitor.
 */
package com.meituan.android.common.sniffer.monitor;

import com.meituan.android.common.sniffer.ConfigManager;
import com.meituan.android.common.sniffer.Reporter;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.behavior.AppActiveBus;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.monitor.impl.CustomMonitorImpl;
import com.meituan.android.common.sniffer.monitor.impl.ForwardMonitorImpl;
import com.meituan.android.common.sniffer.monitor.impl.ThrowMonitorImpl;
import com.meituan.android.common.sniffer.monitor.impl.TraceMonitorImpl;
import com.meituan.android.common.sniffer.monitor.impl.ViewMonitorImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p/>
 * monitor center
 * <p/>
 */
public class MonitorManager {

    /**
     * Keys are exact command classes. Lookup uses getClass, so an instance of an unregistered
     * subclass finds no monitor.
     */
    private static Map<Class<?>, IMonitor> monitorMapping = new HashMap<>();
    /**
     * A concurrent map, so handlers can be added and read from different threads;
     * ConcurrentHashMap rejects null keys and values.
     */
    private static Map<String, IMonitorHandler> monitorHandlerMap = new ConcurrentHashMap<>();

    public static void init(AppActiveBus appActiveBus) {
        ThrowMonitorImpl throwMonitor = new ThrowMonitorImpl(appActiveBus);
        monitorMapping.put(MonitorConfig.Command.class, throwMonitor);
        // One instance serves both classes, and ThrowMonitorImpl tells them apart with instanceof.
        monitorMapping.put(MonitorConfig.NormalCommand.class, throwMonitor);
        monitorMapping.put(MonitorConfig.ViewCommand.class, new ViewMonitorImpl(appActiveBus, MainHandler.instance()));
        monitorMapping.put(MonitorConfig.ForwardCommand.class, new ForwardMonitorImpl(appActiveBus, MainHandler.instance()));
        // Start and end commands share one instance, because an end looks up state that only the
        // matching start recorded.
        TraceMonitorImpl traceMonitor = new TraceMonitorImpl(appActiveBus, MainHandler.instance());
        monitorMapping.put(MonitorConfig.StartCommand.class, traceMonitor);
        monitorMapping.put(MonitorConfig.EndCommand.class, traceMonitor);
        monitorMapping.put(MonitorConfig.CustomCommand.class, new CustomMonitorImpl(appActiveBus));
    }

    /**
     * 添加自定义 IMonitorHandler 到监控系统中
     */
    public static void putMonitorHandler(String key, IMonitorHandler monitorHandler) {
        monitorHandlerMap.put(key, monitorHandler);
    }

    public static IMonitorHandler getMonitorHandler(String key) {
        if (monitorHandlerMap.containsKey(key)) {
            return monitorHandlerMap.get(key);
        }
        return null;
    }

    /**
     * 某个方法是否需要监控
     */
    public static boolean isMonitor(String methodNumberKey) {
        // Any exception while reading the configuration is treated as "not monitored".
        try {
            if (!ConfigManager.isEnabled()) {
                return false;
            }

            if (ConfigManager.getMonitorConfig() == null) {
                return false;
            }

            if (methodNumberKey == null) {
                return false;
            }

            return ConfigManager.getMonitorConfig().containsKey(methodNumberKey);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void invoke(String methodNumber, Object current, Object[] args) {
        MonitorConfig target = ConfigManager.getMonitorConfig().get(methodNumber);
        List<MonitorConfig.Command> commands = target.commandList;
        // Each command has its own try, so a failing monitor is printed and sent to
        // Reporter.reportCrash without stopping the remaining commands.
        for (MonitorConfig.Command command : commands) {
            try {
                IMonitor monitor = monitorMapping.get(command.getClass());
                // Commands whose class has no registered monitor are skipped silently.
                if (monitor == null) {
                    continue;
                }
                monitor.execute(methodNumber, command, current, args);
            } catch (Exception e) {
                e.printStackTrace();
                Reporter.reportCrash(e);
            }
        }
    }
}
