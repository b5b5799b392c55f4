package com.meituan.android.common.sniffer.monitor;

import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;

/**
 * The app's own check of a monitored method, for custom commands: true when the hit is wrong.
 */
public interface IMonitorHandler {
    /**
     * The answer is reported either way; false reports the hit as not wrong.
     */
    boolean isWrong(MonitorArgs<MonitorConfig.CustomCommand> monitorArgs);
}
