/*
 * Detects a stalled main thread and turns it into a report. A watchdog thread posts a
 * counter-bumping runnable to the main looper, sleeps for the timeout, and calls onAnrEvent if the
 * counter has not moved; onAnrEvent can also be called from outside with a trace file name.
 * onAnrEvent hands the work to an IO task that polls ActivityManager for a NOT_RESPONDING entry
 * belonging to this package, builds an AnrEvent with main and other thread stacks, and passes it
 * to the listener. The last-report fields, read and written under the instance lock, drop repeats,
 * and needBreak lets a call with a trace path cut short a poll already running.
 */
package com.meituan.metrics.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.metrics.Environment;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.lifecycle.MetricsActivityLifecycleManager;
import com.meituan.metrics.util.LogUtil;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.thread.Task;
import com.meituan.metrics.util.thread.ThreadManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * ANR探测组件，
 * 检测主线程是否卡了一定时间，如果是就判定是ANR了
 */
public class AnrWatchDog extends Thread {

    private static final String TAG = "AnrWatchDog";

    /**
     * One hour in milliseconds (60 * 60 * 1000 = 3,600,000): the window within which an ANR with
     * the same signature is suppressed.
     */
    private static final long VALIDATE_TIME = 60 * 60 * 1000;

    /**
     * No-op listener, so _anrListener is never null; setANRListener(null) puts it back.
     */
    private static final ANRListener DEFAULT_ANR_LISTENER = new ANRListener() {
        @Override
        public void onAppNotResponding(AnrEvent error) {
        }
    };

    private ANRListener _anrListener = DEFAULT_ANR_LISTENER;
    /**
     * Used both as the watch loop's sleep and as the upper bound on polling ActivityManager.
     */
    private int _timeoutInterval; // 超时间隔
    private Handler _uiHandler = new Handler(Looper.getMainLooper());
    // 设置是否忽略Debug
    private boolean _ignoreDebugger = false;
    /**
     * Set true by start(); the watch loop and onAnrEvent both check it, so setRunning(false) stops
     * detection and reporting.
     */
    private boolean isRunning = false;

    /**
     * Set when onAnrEvent receives a non-empty trace path and cleared at the start of each
     * collectAnr; a poll in progress returns null when it sees it set.
     */
    private volatile boolean needBreak = false;

    /**
     * Changed only on the main thread by _ticker and read by the watchdog thread, so it must be
     * volatile for the change to be seen.
     */
    private volatile int _tick = 0;
    // post到主线程执行的任务
    private Runnable _ticker = new Runnable() {
        @Override
        public void run() {
            // Wraps before overflow: when _tick is Integer.MAX_VALUE - 1 the result is 0, so the
            // value stays non-negative.
            _tick = (_tick + 1) % Integer.MAX_VALUE;
        }
    };

    private Context context;

    // 保存上次上报的ANR时间
    private volatile long lastAnrTime;
    // 保存上次上报的ANR信息，包括mainThread和shortMsg，来判断是否是相同的ANR
    private volatile String lastAnrInfo;
    // 保存上次上报的ANR，是否上报过trace。如果上报了，再有相同的ANR，就Ignore了
    // 否则，在有相同ANR时，发现之前没有适合的trace信息，就把这次trace信息补到数据上报中
    private volatile boolean lastAnrHasTrace;

    /**
     * Anr监听
     */
    public interface ANRListener {
        void onAppNotResponding(AnrEvent error);
    }

    /**
     * A null context is accepted, but then every collection returns without reporting.
     */
    public AnrWatchDog(int timeoutInterval, Context context) {
        this._timeoutInterval = timeoutInterval;
        this.context = context;
    }

    public AnrWatchDog setANRListener(ANRListener listener) {
        if (listener == null) {
            _anrListener = DEFAULT_ANR_LISTENER;
        } else {
            _anrListener = listener;
        }
        return this;
    }

    public AnrWatchDog setIgnoreDebugger(boolean ignoreDebugger) {
        _ignoreDebugger = ignoreDebugger;
        return this;
    }

    @Override
    public synchronized void start() {
        // Set before super.start() so the loop condition already holds when run() begins.
        isRunning = true;
        super.start();
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }


    @Override
    public void run() {
        LogUtil.d(TAG, "anr is running!!!!!");

        int lastTick;
        // Tick value at which the debugger warning was last logged, so one continuous stall logs
        // it only once.
        int lastIgnored = -1;
        // 运行中且未被中断
        while (isRunning && !isInterrupted()) {
            // Snapshot taken before posting; if the main thread runs the ticker during the sleep,
            // _tick will differ from it.
            lastTick = _tick;
            // tick是在主线程内进行的
            _uiHandler.post(_ticker); // 向UI线程发送tick
            try {
                Thread.sleep(_timeoutInterval);
            } catch (InterruptedException e) {
                // An interrupt during the sleep ends the thread.
                return;
            }
            // Ensure the main thread received the runnable
            // Otherwise it means the main thread is not responding
            if (_tick == lastTick) {
                if (!_ignoreDebugger && Debug.isDebuggerConnected()) {
                    // While the main thread stays blocked, _tick keeps equalling lastIgnored, so
                    // each further pass skips the log and just posts another ticker.
                    if (_tick != lastIgnored) {
                        LogUtil.e("ANRWatchdog", "An ANR was detected but ignored because the debugger is" +
                                " connected (you can prevent this with setIgnoreDebugger(true))");
                    }
                    lastIgnored = _tick;
                    continue;
                }

                // 稍等片刻再收集anr信息
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                try {
                    // A null path means no trace file: needBreak is cleared and only the API stack
                    // is reported.
                    onAnrEvent(null);
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }
            }
        }
    }

    /**
     * 在本地轮询，获取处于错误状态的进程信息
     */
    private List<ActivityManager.ProcessErrorStateInfo> getProcessErrorStateInfo() {
        if (context == null) {
            return null;
        }
        // getProcessesInErrorState returns null while no process is in an error state, so the loop
        // retries every 200 ms until a list appears, needBreak is set, a non-interrupt error is
        // thrown, or the timeout passes; with a 5000 ms interval that is about 25 attempts.
        final ActivityManager m = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (m == null) {
            LogUtil.d(TAG, "failed to get ActivityManager");
            return null;
        }
        List<ActivityManager.ProcessErrorStateInfo> processErrorStateInfoList = null;
        final long startTime = System.currentTimeMillis();
        while (processErrorStateInfoList == null) {
            if (needBreak) {
                LogUtil.d(TAG, "新的anr来了，处理新的！！");
                return null;
            }
            try {
                Thread.sleep(200);
                processErrorStateInfoList = m.getProcessesInErrorState();
            } catch (InterruptedException e) {
                // An interrupt only logs; the list stays null and the timeout check below still
                // ends the loop.
                LogUtil.d(TAG, "InterruptedException" + e.getMessage());
            } catch (Throwable e) {
                return null;
            }
            if (System.currentTimeMillis() - startTime > _timeoutInterval) {
                LogUtil.d(TAG, "get processInfo 超时");
                return null;
            }

        }
        return processErrorStateInfoList;
    }

    public void onAnrEvent(final String traceFilePath) {
        // Same debugger rule as the watch loop, so externally reported ANRs are also dropped under
        // a debugger.
        if (!isRunning || (!_ignoreDebugger && Debug.isDebuggerConnected())) {
            return;
        }
        LogUtil.d(TAG, "onAnrEvent");
        // A call carrying a trace path signals any earlier collectAnr that is still polling to
        // give up.
        needBreak = !TextUtils.isEmpty(traceFilePath);
        ThreadManager.getInstance().postIO(new Task() {
            @Override
            public void schedule() {
                // The event time is taken when the IO task runs, not when onAnrEvent was called.
                collectAnr(TimeUtil.currentTimeMillis(), traceFilePath);
            }
        });
    }

    /**
     * 真正的收集anr的流程
     *
     * @param eventTime     收集的时间
     * @param traceFilePath traceFile
     */
    private void collectAnr(long eventTime, String traceFilePath) {
        // Cleared before polling, so only a later onAnrEvent with a trace path can interrupt this
        // poll.
        needBreak = false;
        Environment environment = Metrics.getEnvironment();
        List<ActivityManager.ProcessErrorStateInfo> processErrorStateInfoList = getProcessErrorStateInfo();
        if (context == null || environment == null) {
            return;
        }

        if (processErrorStateInfoList == null || processErrorStateInfoList.size() <= 0) {
            return;
        }
        for (ActivityManager.ProcessErrorStateInfo pesInfo : processErrorStateInfoList) {
            if (pesInfo == null) {
                continue;
            }

            // Entries in any other error state, such as crashed processes, are skipped.
            if (pesInfo.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                continue;
            }

            final String pkgName = context.getPackageName();
            // These checks return rather than continue, so the first NOT_RESPONDING entry that is
            // empty or belongs to another app ends collection without looking at later entries.
            if (TextUtils.isEmpty(pesInfo.longMsg) || TextUtils.isEmpty(pkgName)) {
                return;
            }
            // For a package com.example this requires the long message to contain "ANR in
            // com.example".
            if (!pesInfo.longMsg.contains("ANR in " + pkgName)) {
                // ANR 不属于本进程
                return;
            }
            AnrEvent error = new AnrEvent();

            error.setGuid(UUID.randomUUID().toString());
            error.setAnrVersion(environment.getAppVersion());

            error.setActivity(pesInfo.tag);
            error.setTimestamp(eventTime);
            error.setcActivity(MetricsActivityLifecycleManager.getActions());

            error.setErrorMsg(pesInfo.longMsg);
            error.setShortMst(pesInfo.shortMsg);
            error.setCh(environment.getCh());
            error.setNet(environment.getNet());
            error.setCity(environment.getCityId());
            error.setApkHash(environment.getApkHash());

            error.setUuid(environment.getUuid());

            // Stacks come from the runtime API here; parseTraceFile below may replace the main
            // thread stack with the one from the trace file.
            setStackTrace(error);
            // The check and update of the three last-report fields happen together under this
            // lock, so concurrent collections cannot both pass the filter.
            synchronized (this) {
                // Example: previous ANR at 10,000 and this one at 13,000 gives 3,000 < 5,000, so
                // it is dropped and lastAnrTime is left unchanged.
                long interval = Math.abs(eventTime - lastAnrTime);
                if (interval < 5000) {
                    LogUtil.d(TAG, "Anr时间间隔错误");
                    return;
                }
                lastAnrTime = eventTime;
                // Signature of the ANR: main thread stack plus short message.
                String crashInfo = error.getMainThread() + error.getShortMst();
                // A repeat is dropped only within an hour, with the same signature, and if the
                // earlier report had a trace or this one has none; e.g. same signature 10 minutes
                // later, earlier without trace, this with a path, so it is reported to add the
                // trace.
                if (interval < VALIDATE_TIME && TextUtils.equals(lastAnrInfo, crashInfo) && (lastAnrHasTrace || TextUtils.isEmpty(traceFilePath))) {
                    LogUtil.d(TAG, "相同anr，过滤");
                    return;
                }
                lastAnrInfo = crashInfo;
                if (TextUtils.isEmpty(traceFilePath)) {
                    lastAnrHasTrace = false;
                } else {
                    lastAnrHasTrace = true;
                    parseTraceFile(traceFilePath, error, pkgName);
                }
            }

            // The listener is called outside the lock.
            _anrListener.onAppNotResponding(error);
            // 只处理第一个无响应的进程
            return;
        }
    }

    /**
     * 通过API，获取堆栈信息
     */
    private void setStackTrace(AnrEvent anrEvent) {
        // The main thread is found through its looper and its stack read while it is still
        // blocked.
        Thread thread = Looper.getMainLooper().getThread();
        if (thread != null) {
            try {
                StackTraceElement[] stackTraceElements = thread.getStackTrace();
                if (stackTraceElements != null && stackTraceElements.length > 0) {
                    StringBuilder mainThreadTrace = new StringBuilder();
                    for (StackTraceElement element : stackTraceElements) {
                        mainThreadTrace.append("at ").append(element.toString()).append('\n');
                    }

                    anrEvent.setMainThread(mainThreadTrace.toString());
                }
            } catch (Throwable ignored) {
            }
        }

        StringBuilder otherThreadTrace = new StringBuilder();
        try {
            Map<Thread, StackTraceElement[]> stackTraces = Thread.getAllStackTraces();
            for (Map.Entry<Thread, StackTraceElement[]> entry : stackTraces.entrySet()) {
                // The main thread is excluded by identity and threads with empty stacks are
                // skipped; each block is headed "#Thread" plus the thread id.
                if (entry.getKey() != thread && entry.getValue().length > 0) {
                    otherThreadTrace.append("#Thread").append(entry.getKey().getId()).append('\n');
                    StackTraceElement[] stackTraceElements = entry.getValue();
                    if (stackTraceElements != null && stackTraceElements.length > 0) {
                        for (StackTraceElement element : stackTraceElements) {
                            if (element == null) {
                                continue;
                            }
                            otherThreadTrace.append("at ").append(element.toString()).append('\n');
                        }
                    }
                }
            }
            anrEvent.setOtherThread(otherThreadTrace.toString());
        } catch (Throwable ignored) {
        }
    }

    private void parseTraceFile(String traceFilePath, AnrEvent anrEvent, String pkgName) {
        BufferedReader bufferedReader = null;
        try {
            // 防止路径穿越
            if (traceFilePath.contains("..")) {
                LogUtil.d(TAG, "invalid path:" + traceFilePath);
                return;
            }
            // traceFilePath is a name relative to /data/anr/.
            String filePath = "/data/anr/" + traceFilePath;
            File file = new File(filePath);
            // 检查路径是否在/data/anr/下，且文件存在可读
            String absPath = file.getAbsolutePath();
            if (!absPath.startsWith("/data/anr/") || !file.exists() || !file.canRead()) {
                LogUtil.d(TAG, "invalid path:" + traceFilePath);
                return;
            }
            bufferedReader = new BufferedReader(new FileReader(file));
            String line;
            StringBuilder traceTmpString = null;
            boolean isMainThread = true;

            // The main thread section starts with a line beginning with "main" in double quotes
            // followed by a space.
            Pattern mainThreadPattern = Pattern.compile("^\"main\" .*$");
            while ((line = bufferedReader.readLine()) != null) {
                // A "cmd line: " header (case-insensitive) that does not name this package marks
                // another process's dump, so reading stops.
                if (line.toLowerCase().contains("cmd line: ") && !line.toLowerCase().contains("cmd line: " + pkgName)) {
                    // 遇到其他进程，就忽略
                    break;
                }
                if (line.contains("----- end")) {
                    break;
                }
                // Lines before the main thread header are skipped.
                if (traceTmpString == null) {
                    if (mainThreadPattern.matcher(line).matches()) {
                        traceTmpString = new StringBuilder();
                        traceTmpString.append(line).append('\n');
                    }
                    continue;
                }
                // Non-blank lines are kept from the main header on, so later threads of this
                // process are collected too, without blank separators.
                if (!"".equals(line)) {
                    traceTmpString.append(line).append('\n');
                    continue;
                }

                // 碰到空行，再截取主线程
                if (isMainThread) {
                    String traceInfo = traceTmpString.toString();
                    anrEvent.setMainThread(traceInfo.substring(traceInfo.indexOf("at ")));
                    isMainThread = false;
                }

            }
            // The trace holds every kept line from the main header up to the end marker or another
            // process, trimmed.
            if (traceTmpString != null) {
                anrEvent.setTraceFile(traceTmpString.toString().trim());
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            // The reader is closed in finally so the file is released even when parsing throws.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable e) {
                    LogUtil.e(TAG, e.getMessage());
                }
            }
        }
    }

}
