/*
 * Collects log write, upload and flush requests as tasks in one shared concurrent queue that a
 * background worker thread drains. `init` must run first: in the main process, with external
 * storage mounted, it resolves the device id and log directory, starts the worker, sets up the
 * upload manager and, on the main thread, replays pending upload records and registers a
 * connectivity receiver. Until `logDirectory` is set, `enqueueWrite`, `enqueueSend` and `flush`
 * drop every request. A main-looper handler forwards upload status messages to Logan's listener.
 */
package com.dianping.networklog;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.meituan.android.time.SntpClock;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetworkLogger {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile NetworkLogger instance;
    // Device id used when ANDROID_ID cannot be read
    private static final String fallbackId;
    /**
     * Shared with the worker thread, which gets this same queue in init; only write tasks are
     * capped by Logan.maxQueue, while send and flush tasks are always added.
     */
    private ConcurrentLinkedQueue<LogTask> pendingQueue;
    private SimpleDateFormat dateFormat;
    /**
     * Stays null until initLogDirectory succeeds; an empty value makes every enqueue method return
     * without queuing.
     */
    public String logDirectory;
    private String deviceId;
    /**
     * Set before any setup work, so a failing init is not retried on later calls.
     */
    private boolean initialized;
    private LoganWorkerThread writer;
    private String filesDirPath;
    private UploadManager dispatcher;
    private Context appContext;
    /**
     * Bound to the main looper, so handleMessage and posted runnables run on the main thread
     * whichever thread built this object.
     */
    private Handler handler;

    static {
        fallbackId = new String(new char[]{'C', 'G', 'U', '1', 'E', 'D', 'E', '1', 'P', 'q', 'R', 'c', 'f', 'f', 'k', 'p'});
    }

    public NetworkLogger() {
        this.pendingQueue = new ConcurrentLinkedQueue<>();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(final Message message) {
                super.handleMessage(message);
                final int what = message.what;
                // Only what == 273 is handled, with arg1 passed on as the status and obj as the
                // file name.
                if (what == 273) {
                    final int arg2 = message.arg1;
                    final String fileName = (String) message.obj;
                    Logan.onListenerUploadLogStatus(fileName, arg2);
                }
            }
        };
    }

    /**
     * Turns a yyyy-MM-dd string into the millis of that day's local midnight; on a parse failure
     * it returns 0, which enqueueSend treats as "skip this date".
     */
    private long parseTime(final String s) {
        try {
            return this.dateFormat.parse(s).getTime();
        } catch (ParseException ex) {
            ex.printStackTrace();
            return 0L;
        }
    }

    public static NetworkLogger getInstance() {
        // Double-checked locking: the unsynchronized check keeps later calls cheap, and the second
        // check inside the lock stops two threads from both creating instances.
        if (NetworkLogger.instance == null) {
            synchronized (NetworkLogger.class) {
                if (NetworkLogger.instance == null) {
                    NetworkLogger.instance = new NetworkLogger();
                }
            }
        }
        return NetworkLogger.instance;
    }

    /**
     * A registration failure is printed and swallowed, so init carries on without connectivity
     * callbacks.
     */
    private void registerConnectivityReceiver(final Context context) {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        try {
            context.registerReceiver(new NetworkChangeReceiver(), intentFilter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends each pending record from the upload manager back through Logan.s, with true as the
     * sixth argument; it needs dispatcher to have been set by init.
     */
    private void flushPending() {
        for (final UploadRecord uploadRecord : this.dispatcher.getPendingRecords()) {
            Logan.s(uploadRecord.dates, uploadRecord.content, uploadRecord.flag, uploadRecord.level, uploadRecord.retryCount, true, uploadRecord.environment);
        }
    }

    /**
     * Uses the fallback id when the content resolver is null, when reading the setting throws, or
     * when the value is null or empty.
     */
    private void loadDeviceId(final Context context) {
        final ContentResolver contentResolver = context.getContentResolver();
        String string;
        if (contentResolver != null) {
            try {
                string = Settings.Secure.getString(contentResolver, "android_id");
            } catch (Exception ex) {
                ex.printStackTrace();
                string = "";
            }
        } else {
            string = "";
        }
        if (TextUtils.isEmpty(string)) {
            string = NetworkLogger.fallbackId;
        }
        this.deviceId = string;
    }

    /**
     * Sets logDirectory only when the internal files dir and the external files dir are both
     * available; filesDirPath is kept on its own for the worker thread.
     */
    private void initLogDirectory(final Context context) {
        final File externalFilesDir = context.getExternalFilesDir((String) null);
        final File filesDir = context.getFilesDir();
        if (filesDir != null) {
            this.filesDirPath = filesDir.getAbsolutePath();
        }
        if (externalFilesDir != null && !TextUtils.isEmpty(this.filesDirPath)) {
            if (!TextUtils.isEmpty(externalFilesDir.getAbsolutePath())) {
                this.logDirectory = new StringBuilder(externalFilesDir.getAbsolutePath()).append(File.separator).append("networklog_v3").toString();
            }
        }
    }

    // Drops stored tasks whose key is older than the retention window or not a valid timestamp
    private void cleanOldLogs() {
        final Map<String, ?> all = OldTaskStore.getAll2(Logan.getContext());
        // Cutoff is the start of today minus Logan.saveTime; for example, a start of 1,000,000 and
        // a saveTime of 300,000 give 700,000, so key 700,000 is removed and 700,001 is kept.
        final long n = NetworkLogUtils.getTodayStartMillis() - Logan.saveTime;
        final Iterator<String> iterator = all.keySet().iterator();
        while (iterator.hasNext()) {
            final String s = iterator.next();
            try {
                if (Long.parseLong(s) > n) {
                    continue;
                }
                OldTaskStore.removeOldTask(Logan.getContext(), s);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                OldTaskStore.removeOldTask(Logan.getContext(), s);
            }
        }
    }

    /**
     * Queues a WRITE task for path s along with the caller's thread name, thread id and whether it
     * runs on the main thread; it drops the task silently when uninitialized, when s is empty, or
     * when the queue is full.
     */
    public void enqueueWrite(final String s, final int retryCount, final int status, final String errorMessage) {
        if (TextUtils.isEmpty(this.logDirectory) || TextUtils.isEmpty(s)) {
            return;
        }
        final LogTask logTask = new LogTask();
        logTask.type = LogTask.TaskType.WRITE;
        final LogFileTask logFileTask = new LogFileTask();
        final String name = Thread.currentThread().getName();
        final long id = Thread.currentThread().getId();
        final boolean uploaded = Looper.getMainLooper() == Looper.myLooper();
        logFileTask.path = s;
        // Two timestamps are stored: one from the SNTP-corrected clock and one from the local wall
        // clock.
        logFileTask.lastModified = SntpClock.currentTimeMillis();
        logFileTask.fileSize = System.currentTimeMillis();
        logFileTask.retryCount = retryCount;
        logFileTask.status = status;
        logFileTask.errorMessage = errorMessage;
        logFileTask.uploaded = uploaded;
        logFileTask.createdTime = id;
        logFileTask.taskName = name;
        logTask.logFileTask = logFileTask;
        // size() on a ConcurrentLinkedQueue walks the whole queue, so every write costs time in
        // proportion to the backlog.
        if (this.pendingQueue.size() < Logan.maxQueue) {
            this.pendingQueue.add(logTask);
            if (this.writer != null) {
                this.writer.wakeUp();
            }
        }
    }

    /**
     * Shorthand for enqueueSend with flag true, level 0, sent false and immediate true.
     */
    public void sendLogs(final String[] array, final String s, final int n, final LoganEnvironment loganEnvironment) {
        this.enqueueSend(array, s, true, 0, n, false, true, loganEnvironment);
    }

    /**
     * Queues one SEND task for each date string in array that parses; fileName holds that day's
     * midnight millis as a decimal string, and tag keeps the original date text.
     */
    public void enqueueSend(final String[] array, final String content, final boolean flag, final int level, final int retryCount, final boolean sent, final boolean immediate, final LoganEnvironment environment) {
        if (TextUtils.isEmpty(this.logDirectory) || TextUtils.isEmpty((CharSequence) content) || array == null || array.length == 0) {
            return;
        }
        for (final String s : array) {
            if (!TextUtils.isEmpty((CharSequence) s)) {
                final long time = this.parseTime(s);
                // Skips unparseable dates, which parseTime returns as 0, and any date at or before
                // the epoch.
                if (time <= 0L) {
                    continue;
                }
                final LogTask logTask = new LogTask();
                final UploadParams uploadParams = new UploadParams();
                uploadParams.extra = content;
                uploadParams.fileName = new StringBuilder().append(time).toString();
                uploadParams.content = content;
                uploadParams.retryCount = retryCount;
                uploadParams.sent = sent;
                uploadParams.level = level;
                uploadParams.flag = flag;
                uploadParams.tag = s;
                uploadParams.immediate = immediate;
                uploadParams.environment = environment;
                logTask.type = LogTask.TaskType.SEND;
                logTask.uploadParams = uploadParams;
                this.pendingQueue.add(logTask);
                // With no worker yet, tasks just wait in the queue until init starts one.
                if (this.writer == null) {
                    continue;
                }
                this.writer.wakeUp();
            }
        }
    }

    /**
     * Runs only once and does nothing without a context; an exception partway through is printed
     * and leaves whatever state was already set.
     */
    public void init() {
        final Context context = Logan.getContext();
        if (this.initialized || context == null) {
            return;
        }
        this.initialized = true;
        try {
            this.appContext = context.getApplicationContext();
            // In any other process, or without mounted external storage, logDirectory stays null
            // and the logger accepts no tasks.
            if (ProcessUtils.isMainProcess(context) && "mounted".equals(Environment.getExternalStorageState())) {
                this.loadDeviceId(this.appContext);
                this.initLogDirectory(context);
                if (!TextUtils.isEmpty(this.logDirectory)) {
                    final File file = new File(this.logDirectory);
                    if (!file.exists() && !file.isDirectory()) {
                        file.mkdirs();
                    }
                    // The worker gets the shared queue, both directory paths, the device id, a
                    // network helper and the main-thread handler.
                    if (this.writer == null) {
                        (this.writer = new LoganWorkerThread(this.pendingQueue, this.logDirectory, this.filesDirPath, this.deviceId, new NetworkInfoHelper(this.appContext), this.handler)).start();
                    }
                    this.dispatcher = UploadManager.getInstance();
                    this.dispatcher.init(this.appContext);
                    // Posted only after dispatcher.init has run, so the replay reads records from
                    // an initialized manager, and both steps run on the main thread.
                    this.handler.post((Runnable) new Runnable() {
                        @Override
                        public void run() {
                            NetworkLogger.flushPending(NetworkLogger.this);
                            NetworkLogger.registerConnectivityReceiverOf(NetworkLogger.this, NetworkLogger.getAppContext(NetworkLogger.this));
                        }
                    });
                }
                // Runs whenever the process and storage checks pass, even if no log directory
                // could be resolved.
                this.cleanOldLogs();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Queues a FLUSH task, which bypasses the maxQueue cap, and wakes the worker if it exists.
     */
    public void flush() {
        if (TextUtils.isEmpty(this.logDirectory)) {
            return;
        }
        final LogTask logTask = new LogTask();
        logTask.type = LogTask.TaskType.FLUSH;
        this.pendingQueue.add(logTask);
        if (this.writer != null) {
            this.writer.wakeUp();
        }
    }

    /**
     * These static accessors let the anonymous Runnable in init reach private members through an
     * explicit instance.
     */
    public static void flushPending(final NetworkLogger networkLogger) {
        networkLogger.flushPending();
    }

    public static void registerConnectivityReceiverOf(final NetworkLogger networkLogger, final Context context) {
        networkLogger.registerConnectivityReceiver(context);
    }

    public static Context getAppContext(final NetworkLogger networkLogger) {
        return networkLogger.appContext;
    }
}
