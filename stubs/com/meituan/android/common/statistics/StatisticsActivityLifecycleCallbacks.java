// Stand-in for the statistics SDK's automatic page tracking: writes a page view when an activity
// resumes and a page disappear when it pauses, unless the page turned these off.
package com.meituan.android.common.statistics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.common.statistics.utils.AppUtil;

public class StatisticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String key = AppUtil.generatePageInfoKey(activity);
        if (Statistics.isInitialized() && !Statistics.isAutoPVDisabled(key)) {
            Statistics.getChannel().writePageView(key, Statistics.getPageName(key), null);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String key = AppUtil.generatePageInfoKey(activity);
        if (Statistics.isInitialized() && !Statistics.isAutoPDDisabled(key)) {
            Statistics.getChannel().writePageDisappear(key, Statistics.getPageName(key), null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
