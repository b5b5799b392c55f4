// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
package com.meituan.android.common.holmes.strategy;

import java.util.Map;

/**
 * What the app tells the diagnosis SDK: its uuid and which parts to run.
 */
public abstract class HolmesStrategy {
    public abstract String uuid();

    public abstract int maxTraceMethodCount();

    public abstract boolean useTrace();

    public abstract boolean useChecker();

    public abstract Map<String, String> customReportMetaData();
}
