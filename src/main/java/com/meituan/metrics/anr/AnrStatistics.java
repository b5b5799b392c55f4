/*
 * Detects app-not-responding events with two sources: a watchdog that checks main-thread
 * responsiveness against a 5000 ms threshold, and a file observer on the system ANR trace location
 * that is built around the same watchdog. init must run before start or stop. It builds the
 * exception handler that the report strategy consults and creates the watchdog and observer. The
 * watchdog delivers events to onAppNotResponding, which asks the configured strategy whether to
 * send them. reportAnr then packs the event into a tagged log with a map of optional fields and
 * passes it to Babel.
 */
package com.meituan.metrics.anr;

import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.os.Looper;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.metrics.Environment;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.util.LogUtil;
import com.meituan.snare.ExceptionHandler;
import com.meituan.snare.ReportData;
import com.meituan.snare.Reporter;
import com.meituan.snare.Strategy;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Map;

/**
 * 负责anr统计：监听主线程卡顿及anr trace文件，按上报策略上报anr事件
 */
public class AnrStatistics implements AnrWatchDog.ANRListener {

    /**
     * Built on every init call and passed to the strategy's needReport so the strategy can use it
     * when deciding whether an ANR is sent.
     */
    private ExceptionHandler exceptionHandler;

    private AnrFileObserver fileObserver;

    private AnrWatchDog anrWatchDog;

    private String anrPath;

    /**
     * Set only after the exception handler is built, so start and stop return false until init has
     * succeeded with a non-null context.
     */
    private boolean init;

    /**
     * Threshold in milliseconds handed to the watchdog.
     */
    public final static int ANR_TIME = 5000;

    private static final String TRACE_PATH = "/data/anr/";

    private static final String TRACE_PATH_FILE = "/data/anr/traces.txt";

    public AnrStatistics() {
        init = false;
    }

    public void init(Context context) {
        // A null context leaves init false, so a later start reports failure instead of running
        // half-built.
        if (context == null) {
            return;
        }
        ExceptionHandler.Builder builder = new ExceptionHandler.Builder(context, new Reporter() {
            @Override
            public void report(ReportData report) {
            }
        });
        builder.setName("metrics");
        builder.setStrategy(Metrics.getInstance().getAppConfig().getReportStrategy());
        exceptionHandler = builder.build();
        init = true;

        // The watchdog and observer are created only on the first init; later calls rebuild the
        // handler but keep the existing watchers. The watchdog must exist first because the
        // observer is constructed with it.
        if (anrWatchDog == null) {
            anrWatchDog = new AnrWatchDog(ANR_TIME, context);
            anrWatchDog.setANRListener(this);
            anrWatchDog.setIgnoreDebugger(Metrics.debug);
        }
        if (fileObserver == null) {
            // anrPath has to be resolved here, before the observer is built with it.
            fetchObserverPath();
            // CLOSE_WRITE fires when a file opened for writing is closed, which is when the trace
            // content is complete.
            fileObserver = new AnrFileObserver(anrWatchDog, anrPath, FileObserver.CLOSE_WRITE);
        }
    }

    // API 23+ 只监听traces.txt；API 21-22 在/proc下存在mtk_条目时监听整个目录，否则只监听traces.txt；更低版本监听整个目录
    private void fetchObserverPath() {
        if (Build.VERSION.SDK_INT >= 23) {
            anrPath = TRACE_PATH_FILE;
        } else if (Build.VERSION.SDK_INT >= 21) {
            File[] data = new File("/proc/").listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String s) {
                    return s.toLowerCase().startsWith("mtk_");
                }
            });

            // listFiles returns null when /proc cannot be listed; that case, like finding no
            // match, falls back to watching only traces.txt.
            if (data != null && data.length > 0) {
                anrPath = TRACE_PATH;
            } else {
                anrPath = TRACE_PATH_FILE;
            }
        } else {
            anrPath = TRACE_PATH;
        }
    }

    public boolean start() {
        if (!init) {
            return false;
        }
        if (anrWatchDog != null) {
            anrWatchDog.start();
        }
        if (fileObserver != null) {
            fileObserver.startWatching();
        }
        // Returns true once initialized, even if either watcher is missing.
        return true;
    }

    public boolean stop() {
        if (!init) {
            return false;
        }
        if (anrWatchDog != null) {
            // The watchdog is halted by clearing its running flag rather than by a dedicated stop
            // call.
            anrWatchDog.setRunning(false);
        }
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
        return true;
    }

    @Override
    public void onAppNotResponding(AnrEvent anrEvent) {
        if (anrEvent == null) {
            return;
        }
        // With no configured strategy, every non-null event is reported.
        Strategy strategy = Metrics.getInstance().getAppConfig().getReportStrategy();
        Thread thread = Looper.getMainLooper().getThread();
        // The main-thread dump becomes the Throwable's message so the strategy can treat the ANR
        // like an exception.
        Throwable throwable = new Throwable(anrEvent.getMainThread());
        if (strategy == null || strategy.needReport(3, thread, throwable, exceptionHandler)) {
            LogUtil.d("AnrWatchDog", "reportAnr");
            reportAnr(anrEvent);
        } else {
            LogUtil.d("AnrWatchDog", "strategy not needReport");
        }
    }

    private void reportAnr(AnrEvent anrEvent) {
        Environment environment = Metrics.getEnvironment();
        // The environment supplies the log token, so nothing is reported without it.
        if (environment == null) {
            return;
        }
        String key = environment.getToken();
        // The log message is the activity, a newline, then the main-thread stack text.
        Log.Builder builder = new Log.Builder(anrEvent.getActivity() + "\n" + anrEvent.getMainThread());
        builder.tag("anr");
        builder.reportChannel("fe_perf_report");
        builder.ts(anrEvent.getTimestamp());

        Map<String, Object> map = new HashMap<>();
        map.put("otherThread", anrEvent.getOtherThread());
        map.put("tracesInfo", anrEvent.getTraceFile());
        map.put("guid", anrEvent.getGuid());
        map.put("activity", anrEvent.getActivity());
        map.put("c_activity_name", anrEvent.getcActivity());
        map.put("anrVersion", anrEvent.getAnrVersion());
        map.put("errorInfo", anrEvent.getErrorMsg());
        map.put("desc", anrEvent.getShortMst());
        map.put("ch", anrEvent.getCh());
        // The city value is stored as a string, not as its raw type.
        map.put("cityid", String.valueOf(anrEvent.getCity()));
        map.put("net", anrEvent.getNet());
        map.put("apkHash", anrEvent.getApkHash());
        map.put("extra", Metrics.getInstance().getAppConfig().getAnrOption());
        builder.optional(map);
        builder.token(key);
        Babel.log(builder.build());
    }
}
