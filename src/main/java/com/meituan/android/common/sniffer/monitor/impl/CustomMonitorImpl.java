package com.meituan.android.common.sniffer.monitor.impl;

import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.behavior.AppActiveBus;
import com.meituan.android.common.sniffer.monitor.AbsIMonitor;
import com.meituan.android.common.sniffer.monitor.IMonitorHandler;
import com.meituan.android.common.sniffer.monitor.MonitorManager;

/**
 * Asks the handler the app registered for the method whether the hit is wrong; with no handler
 * nothing is reported.
 */
public class CustomMonitorImpl extends AbsIMonitor<MonitorConfig.CustomCommand> {

    public CustomMonitorImpl(AppActiveBus appActiveBus) {
        super(appActiveBus);
    }

    @Override
    protected void doExecute(MonitorArgs<MonitorConfig.CustomCommand> monitorArgs) {
        // Looked up on each hit, so a handler registered later is used from then on.
        IMonitorHandler handler = MonitorManager.getMonitorHandler(monitorArgs.methodNumber);
        if (handler == null) {
            return;
        }
        MonitorConfig.CustomCommand command = monitorArgs.command;
        // Reported whether the answer is true or false; the arguments are passed uncloned.
        report(handler.isWrong(monitorArgs), monitorArgs.methodNumber, command.business, command.module, command.type,
                command.describe, monitorArgs.args, monitorArgs.exts);
    }
}
