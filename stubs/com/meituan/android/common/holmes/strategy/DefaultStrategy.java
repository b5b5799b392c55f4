// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
package com.meituan.android.common.holmes.strategy;

import java.util.Map;

/**
 * Used until the app gives its own: no uuid, no tracing, no checker.
 */
public class DefaultStrategy extends HolmesStrategy {
    @Override
    public String uuid() {
        return null;
    }

    @Override
    public int maxTraceMethodCount() {
        return 0;
    }

    @Override
    public boolean useTrace() {
        return false;
    }

    @Override
    public boolean useChecker() {
        return false;
    }

    @Override
    public Map<String, String> customReportMetaData() {
        return null;
    }
}
