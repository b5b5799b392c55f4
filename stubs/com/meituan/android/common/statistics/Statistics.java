// Stand-in for the statistics SDK's entry class. Its collection server can't be had, so events are
// kept in memory on the channel (the newest ones only) instead of being sent.
package com.meituan.android.common.statistics;

import android.content.Context;

import com.meituan.android.common.statistics.Interface.IEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Statistics {
    private static volatile boolean initialized;
    private static Context context;
    private static IEnvironment environment;
    private static String uuid;
    private static String defaultChannelName;
    private static Channel channel;
    private static final Set<String> noAutoPV = new HashSet<>();
    private static final Set<String> noAutoPD = new HashSet<>();
    private static final Set<String> noPageIdentify = new HashSet<>();
    private static final Map<String, String> parentPages = new HashMap<>();
    private static final Map<String, String> pageNames = new HashMap<>();
    private static final Map<String, Map<String, Object>> valLabs = new HashMap<>();

    public static synchronized void initStatistics(Context ctx, IEnvironment env) {
        context = ctx.getApplicationContext();
        environment = env;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static IEnvironment getEnvironment() {
        return environment;
    }

    public static void setUUID(String id) {
        uuid = id;
    }

    public static String getUUID() {
        return uuid;
    }

    public static void setDefaultChannelName(String name) {
        defaultChannelName = name;
    }

    /**
     * The channel named by setDefaultChannelName, made on first use.
     */
    public static synchronized Channel getChannel() {
        if (channel == null || !java.util.Objects.equals(channel.getName(), defaultChannelName)) {
            channel = new Channel(defaultChannelName);
        }
        return channel;
    }

    public static synchronized void disableAutoPV(String pageInfoKey) {
        noAutoPV.add(pageInfoKey);
    }

    public static synchronized void disableAutoPD(String pageInfoKey) {
        noAutoPD.add(pageInfoKey);
    }

    public static synchronized void disablePageIdentify(String pageInfoKey) {
        noPageIdentify.add(pageInfoKey);
    }

    public static synchronized boolean isAutoPVDisabled(String pageInfoKey) {
        return noAutoPV.contains(pageInfoKey);
    }

    public static synchronized boolean isAutoPDDisabled(String pageInfoKey) {
        return noAutoPD.contains(pageInfoKey);
    }

    public static synchronized void addPageInfo(String pageInfoKey, String parentKey) {
        parentPages.put(pageInfoKey, parentKey);
    }

    public static synchronized void resetPageName(String pageInfoKey, String name) {
        pageNames.put(pageInfoKey, name);
    }

    public static synchronized String getPageName(String pageInfoKey) {
        return pageNames.get(pageInfoKey);
    }

    public static synchronized void setValLab(String pageInfoKey, Map<String, Object> valLab) {
        valLabs.put(pageInfoKey, valLab);
    }
}
