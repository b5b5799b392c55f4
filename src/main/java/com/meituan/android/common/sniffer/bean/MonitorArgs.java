package com.meituan.android.common.sniffer.bean;

import java.util.Map;

/**
 * One hit of a monitored method: the command that matched, the method's object and arguments,
 * and extras gathered on the way.
 */
public class MonitorArgs<T extends MonitorConfig.Command> {
    public String methodNumber;
    /**
     * The command that matched, typed by the monitor that handles it (for example CustomCommand).
     */
    public T command;
    public String module;
    public String type;
    public String describe;
    public Object current;
    public Object[] args;
    public Map<String, String> exts;
}
