/*
 * Static entry point that initializes the diagnostics SDK once per process and holds shared
 * settings. init stores the application context and an optional strategy, sets up the Lua runtime,
 * then branches on the process. The main process gets tracing, remote config, the patch extension,
 * a memory-dump report and a crash handler, and a process whose name ends in :dppushservice gets
 * the push-side config path. Any other process stops after the Lua setup. The debug flag, strategy
 * and APK hash kept here are read by CommandManager and Config.
 */
package com.meituan.android.common.holmes;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.holmes.scanner.MemoryDump;
import com.meituan.android.common.holmes.strategy.DefaultStrategy;
import com.meituan.android.common.holmes.strategy.HolmesStrategy;
import com.meituan.android.common.holmes.trace.TraceDelegate;
import com.meituan.android.common.holmes.util.HolmesUtil;
import com.meituan.android.common.moon.LuaRuntime;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustApkHashUtils;
import com.meituan.robust.resource.util.ProcessUtil;
import com.meituan.snare.ExceptionHandler;
import com.meituan.snare.ExceptionHandlerManager;
import com.meituan.snare.ReportData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Holmes {
    private static final String PUSH_PROCESS_NAME = ":dppushservice";
    /**
     * Guards init; volatile so a flag set on one thread is seen on others.
     */
    private static volatile boolean isInit;
    private static Context mContext;
    private static boolean isDebug;
    /**
     * Used unless init receives a non-null strategy.
     */
    private static HolmesStrategy holmesStrategy = new DefaultStrategy();
    private static String debugApkHash;
    private static String robustApkHash;

    private static List<String> infoList = new CopyOnWriteArrayList<>();

    public static void init(Context context) {
        init(context, null);
    }

    /**
     * Later calls return immediately, so the context and strategy from the first call stay in
     * effect for the life of the process.
     */
    public static void init(Context context, HolmesStrategy strategy) {
        if (isInit) {
            return;
        }
        mContext = context.getApplicationContext();
        if (strategy != null) {
            holmesStrategy = strategy;
        }
        isInit = true;
        LuaRuntime.setupContext(mContext);
        if (ProcessUtil.isMainProcess(context)) {
            initOnMain(context);
        } else {
            String processName = ProcessUtil.getCurrentProcessName();
            if (TextUtils.isEmpty(processName)) {
                return;
            }
            if (processName.endsWith(PUSH_PROCESS_NAME)) {
                initOnPush(context);
            }
        }
    }

    private static void initOnPush(Context context) {
        if (holmesStrategy.useTrace()) {
            TraceDelegate.getInstance().initOnPush();
        }
        Config.initOnPush(context);
    }

    private static void initOnMain(Context context) {
        if (holmesStrategy.useTrace()) {
            TraceDelegate.getInstance().init();
        }
        Config.init(context);
        PatchProxy.register(new HolmesRobustExtension());
        MemoryDump.report();
        // On a crash the trace buffer is flushed synchronously first; if dumping is enabled and
        // the crash log contains OutOfMemoryError, a memory dump is taken as well.
        ExceptionHandlerManager.register(new ExceptionHandler.Builder(context.getApplicationContext(), new com.meituan.snare.Reporter() {
            @Override
            public void report(ReportData reportData) {
                TraceDelegate.getInstance().syncFlush();
                if (TraceDelegate.getInstance().isEnableDump() && reportData != null) {
                    String log = reportData.getLog();
                    if (log != null && log.contains("java.lang.OutOfMemoryError")) {
                        MemoryDump.dump();
                    }
                }
            }
        }).build());
    }

    public static Context getContext() {
        return mContext;
    }

    public static HolmesStrategy getStrategy() {
        return holmesStrategy;
    }

    /**
     * When true, CommandManager rethrows command failures wrapped in RuntimeException instead of
     * turning them into error Data.
     */
    public static void enableDebug(boolean enableDebug) {
        isDebug = enableDebug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebugApkHash(String debugApkHash) {
        Holmes.debugApkHash = debugApkHash;
    }

    private static String getDebugApkHash() {
        return debugApkHash;
    }

    /**
     * Computed once and cached: a non-empty debug hash wins, and otherwise RobustApkHashUtils
     * reads it using the stored context, so init must have set the context first. A
     * setDebugApkHash call after the first successful lookup has no effect.
     */
    public static String getRobustApkHash() {
        if (TextUtils.isEmpty(robustApkHash)) {
            String debugApkHash = getDebugApkHash();
            if (TextUtils.isEmpty(debugApkHash)) {
                robustApkHash = RobustApkHashUtils.readRobustApkHash(Holmes.getContext());
            } else {
                robustApkHash = debugApkHash;
            }
        }
        return robustApkHash;
    }

    /**
     * Returns the shared list itself; the copy-on-write list lets callers iterate while others
     * add.
     */
    public static List<String> getInfoList() {
        return infoList;
    }

    public static void clearInfoList() {
        infoList.clear();
    }

    public static boolean executeQrCommand(Context context, String qrCode) {
        return HolmesUtil.executeQrCommand(context, qrCode);
    }

    public static void log(String tag, String log) {
        TraceDelegate.getInstance().log(tag, log);
    }

}
