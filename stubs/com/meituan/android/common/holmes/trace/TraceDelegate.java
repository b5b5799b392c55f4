// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
// Method tracing needs the build tool's instrumentation, which this build does not have, so no
// trace is ever recorded; the switches from remote configuration are kept.
package com.meituan.android.common.holmes.trace;

import android.util.Log;

import org.json.JSONObject;

public class TraceDelegate {
    private static final TraceDelegate instance = new TraceDelegate();
    private volatile boolean initialized;
    private volatile boolean running;
    private volatile boolean enableLog;
    private volatile boolean enableDump;

    public static TraceDelegate getInstance() {
        return instance;
    }

    public void init() {
        initialized = true;
    }

    public void initOnPush() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Reads the switches of the "holmes_trace" configuration: {"run", "log", "dump"}; bad text
     * turns everything off.
     */
    public void parse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            running = json.optBoolean("run", false);
            enableLog = json.optBoolean("log", false);
            enableDump = json.optBoolean("dump", false);
        } catch (Exception e) {
            running = false;
            enableLog = false;
            enableDump = false;
        }
    }

    public void setRunStatus(boolean run) {
        running = run;
    }

    public boolean isRunning() {
        return running;
    }

    public void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public boolean isEnableDump() {
        return enableDump;
    }

    public void log(String tag, String log) {
        if (enableLog) {
            Log.i("Holmes-" + tag, log);
        }
    }

    /**
     * Writes out buffered traces before the process dies; none are buffered here.
     */
    public void syncFlush() {
    }
}
