// Stand-in for the metrics SDK's app configuration: what the app tells the SDK about itself.
// Written from the app's own subclass.
package com.meituan.metrics.config;

import com.meituan.snare.Strategy;

public abstract class MetricsConfig {
    public abstract String getToken();

    public abstract String getUuid();

    public abstract String getApkHash();

    public abstract String getUserId();

    public abstract long getCityId();

    public abstract String getAppName();

    public abstract String getChannel();

    public abstract Strategy getReportStrategy();

    /**
     * Extra crash context as JSON text; none by default.
     */
    public String getCrashOption() {
        return "";
    }
}
