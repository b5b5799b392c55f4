/*
 * Declares a single callback that receives an analytics data map keyed by string.
 */
package com.meituan.android.common.analyse.mtanalyse.interfaces;

import java.util.Map;

public interface AnalyseInterceptor {

    void process(Map<String, Object> data);

}
