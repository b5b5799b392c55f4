/*
 * Contract for a monitor: execute takes a method number, its configured command, the current
 * object and the call arguments. It also extends the lifecycle, go-back and background callback
 * interfaces.
 */
package com.meituan.android.common.sniffer.monitor;

import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.behavior.IBackground;
import com.meituan.android.common.sniffer.behavior.IGoBack;
import com.meituan.android.common.sniffer.behavior.ILifecycle;

/**
 * <p/>
 * abstract interface for different monitor
 * <p/>
 */
public interface IMonitor<T extends MonitorConfig.Command> extends ILifecycle, IGoBack, IBackground {

    void execute(String methodNumber, T monitorInfo, Object current, Object[] args);
}
