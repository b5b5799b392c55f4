/*
 * Static entry point that initializes the event reporter once and forwards normal and smell events
 * to the shared implementation in SnifferProxy.sniffer. init must run first: until then the proxy
 * field is null, so every event method does nothing. The overloads that take a weight forward only
 * when the implementation is an ISnifferM. The overloads without a business argument report under
 * Constants.DEFAULT_BUSINESS.
 */
package com.meituan.android.common.sniffer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.common.sniffer.monitor.IMonitorHandler;
import com.meituan.android.common.sniffer.monitor.MonitorManager;

public final class Sniffer {

    private Sniffer() {
    }

    /**
     * Read without a lock by hasInited, so volatile makes the value set inside the synchronized
     * block visible to other threads.
     */
    private static volatile boolean isInit = false;
    /**
     * Holds the application context when one exists, so this static field does not keep the
     * caller's component alive.
     */
    private static Context globalContext;

    public static Context getContext() {
        return globalContext;
    }

    static boolean hasInited() {
        return isInit;
    }

    @WorkerThread
    public static void init(Context context, IEnvGetter envGetter) {
        // A null argument returns without setting the flag, so a later call with valid arguments
        // can still initialize.
        if (context == null || envGetter == null) {
            return;
        }
        synchronized (Sniffer.class) {
            if (isInit) {
                return;
            }
            // The flag is set under the class lock, so a concurrent or repeated call waits and
            // then returns at the check above.
            isInit = true;
            if (context.getApplicationContext() == null) {
                globalContext = context;
            } else {
                globalContext = context.getApplicationContext();
            }
            // Reporter and ConfigManager are set up before SnifferImpl is built, because its
            // constructor posts Reporter.reportCacheData. MonitorManager comes last because it
            // needs the new instance's AppActiveBus.
            Reporter.init(context, envGetter);
            ConfigManager.init(context);
            SnifferImpl impl = new SnifferImpl(globalContext);
            SnifferProxy.sniffer = impl;
            MonitorManager.init(impl.getAppActiveBus());
        }
    }

    /**
     * Handlers are keyed by method number; SnifferImpl's patch extension looks them up by that
     * number on each intercepted call.
     */
    public static void registerMonitorHandler(@NonNull String methodNumber, IMonitorHandler handler) {
        MonitorManager.putMonitorHandler(methodNumber, handler);
    }

    public static void setDebugMode(boolean enable) {
    }

    @Deprecated
    public static void normal(@NonNull String module, String type) {
        if (SnifferProxy.sniffer != null) {
            SnifferProxy.sniffer.normal(Constants.DEFAULT_BUSINESS, module, type);
        }
    }

    @Deprecated
    public static void normal(@NonNull String module, String type, long weight) {
        if (SnifferProxy.sniffer instanceof ISnifferM) {
            ((ISnifferM) SnifferProxy.sniffer).normal(Constants.DEFAULT_BUSINESS, module, type, weight);
        }
    }

    @Deprecated
    public static void smell(@NonNull String module, String type) {
        smell(module, type, null, null, null, null);
    }

    @Deprecated
    public static void smell(@NonNull String module, String type, String describe) {
        smell(module, type, describe, null, null, null);
    }

    @Deprecated
    public static void smell(@NonNull String module, String type, String describe, String extra, Object... args) {
        if (SnifferProxy.sniffer != null) {
            SnifferProxy.sniffer.smell(Constants.DEFAULT_BUSINESS, module, type, describe, extra);
        }
    }

    public static void normal(@NonNull String business, @NonNull String module, String type) {
        if (SnifferProxy.sniffer != null) {
            SnifferProxy.sniffer.normal(business, module, type);
        }
    }


    public static void normal(@NonNull String business, @NonNull String module, String type, String extra) {
        if (SnifferProxy.sniffer != null) {
            SnifferProxy.sniffer.normal(business, module, type, extra);
        }
    }

    public static void smell(@NonNull String business, @NonNull String module, String type, String describe, String extra) {
        if (SnifferProxy.sniffer != null) {
            SnifferProxy.sniffer.smell(business, module, type, describe, extra);
        }
    }

    public static void smell(@NonNull String business, @NonNull String module, String type, String describe, String extra, long weight) {
        if (SnifferProxy.sniffer instanceof ISnifferM) {
            ((ISnifferM) SnifferProxy.sniffer).smell(business, module, type, describe, extra, weight);
        }
    }

}
