// Stand-in for the metrics SDK's entry class. Its report server can't be had: the configuration is
// kept and launch steps are recorded in memory with their time since init.
package com.meituan.metrics;

import android.content.Context;
import android.os.SystemClock;

import com.meituan.metrics.config.MetricsConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class Metrics {
    private static final Metrics instance = new Metrics();
    private Context context;
    private MetricsConfig appConfig;
    private boolean debug;
    private long startTime = SystemClock.elapsedRealtime();
    private final Map<String, Long> launchSteps = new LinkedHashMap<>();

    public static Metrics getInstance() {
        return instance;
    }

    public synchronized Metrics init(Context ctx, MetricsConfig config) {
        if (appConfig == null) {
            context = ctx.getApplicationContext();
            appConfig = config;
        }
        return this;
    }

    public MetricsConfig getAppConfig() {
        return appConfig;
    }

    public Metrics setDebug(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Keeps the first time a step is reached, in milliseconds since the class was loaded.
     */
    public synchronized void recordLaunchStep(String step) {
        if (!launchSteps.containsKey(step)) {
            launchSteps.put(step, SystemClock.elapsedRealtime() - startTime);
        }
    }

    public synchronized Map<String, Long> getLaunchSteps() {
        return new LinkedHashMap<>(launchSteps);
    }
}
