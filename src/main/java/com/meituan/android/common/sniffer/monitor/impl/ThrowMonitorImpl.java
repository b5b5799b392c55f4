/*
 * Reports as soon as a command passes execute. A NormalCommand reports as not wrong, and any other
 * command class routed here reports as wrong. Nothing is deferred or tracked.
 */
package com.meituan.android.common.sniffer.monitor.impl;

import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.behavior.AppActiveBus;
import com.meituan.android.common.sniffer.monitor.AbsIMonitor;

/**
 * <p/>
 * monitor that directly trigger report task
 * <p/>
 */
public class ThrowMonitorImpl extends AbsIMonitor {

    public ThrowMonitorImpl(AppActiveBus appActiveBus) {
        super(appActiveBus);
    }

    @Override
    protected void doExecute(final MonitorArgs monitorArgs) {
        // Only a NormalCommand instance counts as correct; for example, a plain Command marks the
        // report as wrong.
        final boolean isWrongCommand = !(monitorArgs.command instanceof MonitorConfig.NormalCommand);
        report(isWrongCommand, monitorArgs.methodNumber, monitorArgs.command.business, monitorArgs.command.module, monitorArgs.command.type, monitorArgs.command.describe, monitorArgs.args, monitorArgs.exts);
    }
}
