/*
 * Tracks one process's activity lifecycle to know the current page, whether the app is in the
 * foreground, and two navigation trails. The inner lifecycle callback is registered with the
 * Application at construction. It updates this shared state and forwards each event to the
 * registered listeners; background and go-back listeners are posted to the main handler instead of
 * being called inline. Resumes and clicks feed a deduplicated trail, which cuts back to a page
 * when it is resumed again, and a bounded trail of every recent resume and click. The trail
 * getters return copies.
 */
package com.meituan.android.common.sniffer.behavior;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Reporter;
import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.common.sniffer.handler.MainHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @Description 单个进程的生命状态
 */
public class AppActiveBus {

    private static final String CLICK_PREFIX = "click#";

    private static final String PV_PREFIX = "pv#";

    /**
     * Separates the name from the millisecond timestamp, so a click on resource id 42 at time 1000
     * becomes click#42@1000.
     */
    private static final String TIME_PREFIX = "@";

    /**
     * Held weakly, so this reference does not keep a stopped activity from being collected; it is
     * replaced on each onActivityStarted.
     */
    private WeakReference<Activity> currentActivity;
    private ActivityLifecycleCallback lifecycleCallback;
    /**
     * Copy-on-write, so listeners can register or unregister while an event is being dispatched
     * without breaking the loop over them.
     */
    private List<ILifecycle> lifecycleList;
    private List<IGoBack> backList;
    private List<IBackground> backgroundList;
    private ActiveTrackHandler activeTrackHandler;
    private FullTrackHandler fullTrackHandler;
    /**
     * Set at once on the start and stop transitions, before the posted IBackground listeners run,
     * so the getters already show the new state.
     */
    private boolean isBackground = false;
    /**
     * Volatile so that other threads calling getCurrentPageName see the latest started page; it
     * stays null until the first start.
     */
    private volatile String currentPageName;

    public AppActiveBus(Context application) {
        init(application);
    }

    private void init(Context appContext) {
        lifecycleList = new CopyOnWriteArrayList<>();
        backList = new ArrayList<>();
        backgroundList = new ArrayList<>();
        activeTrackHandler = new ActiveTrackHandler();
        fullTrackHandler = new FullTrackHandler();
        // The callback is only registered when the application context is an Application.
        // Otherwise no lifecycle events arrive, the trails only record clicks and the app is
        // always reported as foreground.
        Context applicationContext = appContext.getApplicationContext();
        if (applicationContext instanceof Application) {
            Application application = (Application) applicationContext;
            lifecycleCallback = new ActivityLifecycleCallback();
            application.registerActivityLifecycleCallbacks(lifecycleCallback);
        }
    }

    /**
     * 获取当前 activity
     *
     * @return
     */
    @MainThread
    public Activity getCurrentActivity() {
        // Null before any activity has started, or once the last started activity has been
        // collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public void registerLifecycleCallback(ILifecycle callback) {
        lifecycleList.add(callback);
    }

    public void unRegisterLifecycleCallback(ILifecycle callback) {
        lifecycleList.remove(callback);
    }

    public void registerGoBackCallback(IGoBack callback) {
        backList.add(callback);
    }

    public void unRegisterGoBackCallback(IGoBack callback) {
        backList.remove(callback);
    }

    public void registerBackgroundCallback(IBackground callback) {
        backgroundList.add(callback);
    }

    public void unRegisterBackgroundCallback(IBackground callback) {
        backgroundList.remove(callback);
    }

    public boolean isAppForeground() {
        return !isBackground;
    }

    public boolean isAppBackground() {
        return isBackground;
    }

    /**
     * 得到当前页面名字
     *
     * @return
     */
    public String getCurrentPageName() {
        return currentPageName;
    }

    /**
     * 获取全量的点击及 pv
     *
     * @return
     */
    public List<String> getFullTrack() {
        // On failure the exception is reported and null is returned, so callers must handle null
        // as well as a list.
        try {
            return fullTrackHandler.getPageTrack();
        } catch (Exception e) {
            Reporter.reportCrash(e);
        }
        return null;
    }

    /**
     * 获取去重后的 pv 链路
     *
     * @return
     */
    public List<String> getActivePageTrack() {
        // Same null-on-failure contract as getFullTrack.
        try {
            return activeTrackHandler.getPageTrack();
        } catch (Exception e) {
            Reporter.reportCrash(e);
        }
        return null;
    }

    /**
     * Non-positive ids are skipped. Otherwise the id's decimal text is recorded like a named
     * click, so 42 becomes click#42@ followed by the current millis.
     */
    public void addOnClickEvent(int resId) {
        if (resId > 0) {
            String rName = String.valueOf(resId);
            // The key and the value come from separate calls that each read the clock, so their
            // timestamps can differ. Because the key holds a timestamp, repeated clicks normally
            // become separate entries rather than replacing one another.
            activeTrackHandler.add(getClickName(rName), getClickName(rName));
            fullTrackHandler.add(getClickName(rName));
        }
    }

    public void addOnClickEventName(String name) {
        if (!TextUtils.isEmpty(name)) {
            activeTrackHandler.add(getClickName(name), getClickName(name));

            fullTrackHandler.add(getClickName(name));
        }
    }

    private String getPvName(String name) {
        return PV_PREFIX.concat(name).concat(TIME_PREFIX).concat(String.valueOf(System.currentTimeMillis()));
    }

    private String getClickName(String name) {
        return CLICK_PREFIX.concat(name).concat(TIME_PREFIX).concat(String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Each handler wraps its whole listener loop in one try, so a listener that throws stops
     * delivery of that event to the listeners after it.
     */
    private class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

        /**
         * 记录该进程中存活的 activity 数量
         */
        int activityAlive = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                for (ILifecycle callback : lifecycleList) {
                    callback.onCreated(activity.getComponentName().getClassName(), activity.hashCode(),
                            savedInstanceState);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            final String pageName = activity.getComponentName().getClassName();
            currentPageName = pageName;
            currentActivity = new WeakReference<>(activity);
            // Counts started but not yet stopped activities. A step from 0 to 1 means the app came
            // to the foreground, including the first start after launch, so listeners then get
            // onBackground(false).
            if (activityAlive == 0) {
                isBackground = false;
                // Posting makes each listener run after this callback returns, not inline.
                for (final IBackground background : backgroundList) {
                    MainHandler.instance().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                background.onBackground(false);
                            } catch (Throwable ignored) {
                            }
                        }
                    });
                }
            }
            activityAlive += 1;
            try {
                for (ILifecycle callback : lifecycleList) {
                    callback.onStarted(pageName, activity.hashCode());
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            final String pageName = activity.getComponentName().getClassName();
            // Every resume is appended to the full trail, even a return to a page that is already
            // in it.
            fullTrackHandler.add(getPvName(pageName));
            final int hashCode = activity.hashCode();
            // Keyed by class name plus hashCode, so two instances of the same activity count as
            // different pages, while the same instance resumed again matches.
            String key = pageName.concat("_").concat(String.valueOf(hashCode));
            //如果有重复，则那个时间点到最后的时间点
            if (activeTrackHandler.contains(key)) {
                // The map keeps insertion order, so this index cuts the map at the visit point.
                int preIndex = activeTrackHandler.indexOf(key);
                // Everything from the earlier visit onward is dropped, including that visit and
                // any clicks after it. With A, a click, then B, resuming A again leaves an empty
                // map, and the add below restores A as the only entry.
                activeTrackHandler.subRemoveAll(preIndex);
                //用户回退到之前的页面,给出事件回调
                for (final IGoBack back : backList) {
                    MainHandler.instance().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                back.onBack();
                            } catch (Throwable ignored) {
                            }
                        }
                    });
                }
            }
            // The old entry was removed above, so this put places the page at the end; a put on an
            // existing key would have kept its old position.
            activeTrackHandler.add(key, getPvName(pageName));
            try {
                for (ILifecycle callback : lifecycleList) {
                    callback.onResumed(pageName, activity.hashCode());
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            try {
                for (ILifecycle callback : lifecycleList) {
                    callback.onPaused(activity.getComponentName().getClassName(), activity.hashCode());
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // A step from 1 to 0 means no activity is started any more, so the app is flagged
            // background and listeners are posted onBackground(true).
            activityAlive -= 1;
            if (activityAlive == 0) {
                isBackground = true;
                for (final IBackground background : backgroundList) {
                    MainHandler.instance().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                background.onBackground(true);
                            } catch (Throwable ignored) {
                            }
                        }
                    });
                }
            }
            try {
                for (ILifecycle callback : lifecycleList) {
                    callback.onStopped(activity.getComponentName().getClassName(), activity.hashCode());
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            try {
                for (ILifecycle callback : lifecycleList) {
                    callback.onSaveInstanceState(activity.getComponentName().getClassName(), activity.hashCode(),
                            outState);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            try {
                for (ILifecycle callback : lifecycleList) {
                    callback.onDestroyed(activity.getComponentName().getClassName(), activity.hashCode());
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 去重 activity pv 埋点
     */
    private class ActiveTrackHandler {

        private LinkedHashMap<String, String> pageTrack;

        public ActiveTrackHandler() {
            pageTrack = new LinkedHashMap<>();
        }

        /**
         * Adding an existing key replaces its value but keeps the entry's original position.
         */
        public void add(String pageName, String value) {
            pageTrack.put(pageName, value);
        }

        public boolean contains(String pageName) {
            return pageTrack.containsKey(pageName);
        }

        /**
         * Linear scan in insertion order that returns -1 when the key is absent; the resume path
         * checks contains first.
         */
        public int indexOf(String pageName) {
            int index = 0;
            for (String key : pageTrack.keySet()) {
                if (key.equals(pageName)) {
                    return index;
                }
                index++;
            }
            return -1;
        }

        /**
         * Keys are collected first because removing entries while walking the keys would break
         * the iteration.
         */
        public void subRemoveAll(int start) {
            // With four entries, start 2 removes the third and fourth; start 0 clears the map.
            List<String> needToRemove = new ArrayList<>();
            int i = 0;
            for (String key : pageTrack.keySet()) {
                if (i >= start) {
                    needToRemove.add(key);
                }
                i++;
            }
            pageTrack.keySet().removeAll(needToRemove);
        }

        public List<String> getPageTrack() {
            // Returns a copy of the values, the timestamped pv and click strings, in insertion
            // order; the keys are not returned.
            return new ArrayList<>(pageTrack.values());
        }
    }

    /**
     * 全量的点击及pv埋点
     */
    private class FullTrackHandler {

        private LinkedList<String> fullTrack;

        public FullTrackHandler() {
            this.fullTrack = new LinkedList<>();
        }

        public void add(String name) {
            // Bounded by Constants.FULL_PAGE_TRACK_COUNT: once the list is at the limit, the
            // oldest entry is dropped before each add, so it keeps only the most recent entries.
            if (fullTrack.size() >= Constants.FULL_PAGE_TRACK_COUNT) {
                fullTrack.removeFirst();
            }

            fullTrack.add(name);
        }

        public List<String> getPageTrack() {
            // A copy, so callers can read or change it without affecting the tracking.
            return new ArrayList<>(fullTrack);
        }
    }
}
