/*
 * A background thread takes log tasks from a shared queue and handles each one: it writes an entry
 * through a LoganCore that it creates on first use, flushes the core, or starts an upload. run
 * holds waitLock while it polls logQueue and calls dispatchTask, and it waits on waitLock when the
 * queue is empty until wakeUp notifies it. Uploads run one at a time on a single-thread executor.
 * sendState, guarded by sendLock, marks a running upload; sends that arrive in the meantime are
 * parked in pendingQueue, and the upload callback moves them back. Writes open a new file for each
 * day, delete expired files, and are skipped when free space is low.
 */
package com.dianping.networklog;

import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoganWorkerThread extends Thread {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by all instances; copyFile takes its copy buffer from this pool.
     */
    private static BytePool bufferPool;

    static {
        // When PatchProxy.isSupport reports a redirect for a member, the call goes to
        // PatchProxy.accessDispatch and the normal body is skipped; each member below opens with
        // the same check.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fe01a12bb5d8222879c0415895d385db", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fe01a12bb5d8222879c0415895d385db", new Class[0], Void.TYPE);
        } else {
            bufferPool = new BytePool(1024);
        }
    }

    /**
     * Smallest buffer that copyFile asks the pool for.
     */
    private static final int MIN_SIZE = 1024;

    /**
     * Monitor that run holds while it polls and dispatches a task, and that wakeUp notifies to end
     * run's wait on an empty queue.
     */
    private Object waitLock;

    /**
     * run sets this false just before it waits and true again after it resumes; wakeUp only
     * notifies while it is false.
     */
    private boolean waiting;

    private boolean running;

    /**
     * Queue supplied by the owner; run consumes it, and the upload callback appends parked sends
     * back onto it.
     */
    private ConcurrentLinkedQueue<LogTask> logQueue;

    /**
     * Send tasks that arrived while an upload was running; they are moved into logQueue when an
     * upload reports 10002.
     */
    private ConcurrentLinkedQueue<LogTask> pendingQueue;

    private Handler handler;

    private NetworkInfoHelper networkHelper;

    private ExecutorService sendExecutor;

    /**
     * Last upload state. It is set to 10001 when an upload starts and replaced by the result the
     * callback reports, and it is only read or written under sendLock.
     */
    private int sendState;

    private String cachePath;

    private String logDirPath;

    private String encryptKey;

    private File logDirFile;

    /**
     * Time of the previous write in milliseconds; a new free-space check runs when more than a
     * minute has passed since then.
     */
    private long lastSpaceCheck;

    /**
     * Result of the last free-space check. It is false until the first write, and that write
     * always checks because lastSpaceCheck starts at 0.
     */
    private boolean hasSpace;

    /**
     * Start of the day, in milliseconds, whose file is open. It is 0 until the first write, so
     * that write always opens a file.
     */
    private long openTime;

    private LoganCore loganCore;

    /**
     * Guards sendState and the transfer of tasks between pendingQueue and logQueue.
     */
    private Object sendLock;

    /**
     * Read from LoganCore right after it is initialised, then attached to every upload.
     */
    private String uploadKey;

    /**
     * Only stores its arguments and creates the locks, the pending queue and the single-thread
     * upload executor; no work starts until the thread is started.
     */
    public LoganWorkerThread(ConcurrentLinkedQueue<LogTask> logQueue, String logDirPath, String cachePath, String encryptKey, NetworkInfoHelper networkHelper, Handler handler) {
        super();
        if (PatchProxy.isSupport(new Object[]{logQueue, logDirPath, cachePath, encryptKey, networkHelper, handler}, this, changeQuickRedirect, false, "2c3db7a34406776832229f538261e922", 6917529027641081856L, new Class[]{ConcurrentLinkedQueue.class, String.class, String.class, String.class, NetworkInfoHelper.class, Handler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logQueue, logDirPath, cachePath, encryptKey, networkHelper, handler}, this, changeQuickRedirect, false, "2c3db7a34406776832229f538261e922", new Class[]{ConcurrentLinkedQueue.class, String.class, String.class, String.class, NetworkInfoHelper.class, Handler.class}, Void.TYPE);
            return;
        }
        this.waitLock = new Object();
        this.sendLock = new Object();
        this.running = true;
        this.pendingQueue = new ConcurrentLinkedQueue<>();
        this.sendExecutor = Executors.newSingleThreadExecutor();
        this.logQueue = logQueue;
        this.logDirPath = logDirPath;
        this.cachePath = cachePath;
        this.encryptKey = encryptKey;
        this.networkHelper = networkHelper;
        this.handler = handler;
    }

    /**
     * Runs on the worker thread for each polled task and routes it by type to writeLog, sendToNet
     * or flushLogan.
     */
    private void dispatchTask(LogTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "de84408a4aee991af064def73e03bd00", 6917529027641081856L, new Class[]{LogTask.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "de84408a4aee991af064def73e03bd00", new Class[]{LogTask.class}, Void.TYPE);
            return;
        }
        // LoganCore is created and initialised before the null and validity checks, so even a null
        // or invalid first task sets it up; writeLog and sendToNet depend on it being ready.
        if (loganCore == null) {
            loganCore = LoganCore.newInstance();
            loganCore.setOnLoganProtocolStatus(new OnLoganProtocolStatus() {

                @Override
                public void loganProtocolStatus(String cmd, int code) {
                    if (PatchProxy.isSupport(new Object[]{cmd, new Integer(code)}, this, changeQuickRedirect, false, "cb024b43865a04ee6c1ddec6391a5503", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cmd, new Integer(code)}, this, changeQuickRedirect, false, "cb024b43865a04ee6c1ddec6391a5503", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Write status codes from the core are passed straight on to Logan's listener.
                    Logan.onListenerLogWriteStatus(cmd, code);
                }
            });
            // Logan.maxLogFile is narrowed to int for the core.
            loganCore.logan_init(cachePath, logDirPath, (int) Logan.maxLogFile, encryptKey);
            loganCore.logan_setDebug(false);
            uploadKey = loganCore.logan_getUploadKey();
        }
        if (task == null) {
            return;
        }
        if (!task.isValid()) {
            return;
        }
        if (task.type == LogTask.TaskType.WRITE) {
            writeLog(task.logFileTask);
        } else if (task.type == LogTask.TaskType.SEND) {
            // Holding sendLock makes reading sendState and choosing to park or start a single
            // step, relative to the upload callback that changes sendState and drains pendingQueue
            // under the same lock.
            synchronized (sendLock) {
                // 10001: an upload is still running, so later sends wait in the pending queue
                if (sendState == 10001) {
                    pendingQueue.add(task);
                } else {
                    sendToNet(task.uploadParams);
                }
            }
        } else if (task.type == LogTask.TaskType.FLUSH) {
            flushLogan();
        }
    }

    /**
     * Fills in the file path, network flag and key on the upload parameters and starts an
     * UploadTask on the executor; results come back through the two callbacks set below.
     */
    private void sendToNet(UploadParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "73a9d788129bd606db4cbb4ea0a670d7", 6917529027641081856L, new Class[]{UploadParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "73a9d788129bd606db4cbb4ea0a670d7", new Class[]{UploadParams.class}, Void.TYPE);
            return;
        }
        Log.d("LoganThread", "doSendLog2Net");
        // A missing log directory, or null or invalid parameters, end the send without starting an
        // upload or changing sendState.
        if (TextUtils.isEmpty(logDirPath) || params == null) {
            return;
        }
        if (!params.isValid()) {
            return;
        }
        // A local file is looked up when the upload is immediate or OldTaskStore has no entry for
        // the file name; otherwise filePath is emptied and the upload carries no file.
        if (params.immediate || !OldTaskStore.containsOldTask(Logan.getContext(), params.fileName)) {
            prepareFile(params);
        } else {
            params.filePath = "";
        }
        // Records whether the current network is wifi at the moment the upload starts.
        params.wifiOnly = isWifi();
        params.uploadKey = uploadKey;
        UploadTask uploadTask = new UploadTask(params);
        uploadTask.setListener(new Logan.OnLisenterUploadStatus() {

            @Override
            public void onLisenterUploadLogStatus(String filename, int code) {
                if (PatchProxy.isSupport(new Object[]{filename, new Integer(code)}, this, changeQuickRedirect, false, "f88eee3028574340e4958b5b132e6520", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{filename, new Integer(code)}, this, changeQuickRedirect, false, "f88eee3028574340e4958b5b132e6520", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The status is posted to the handler rather than handled here, so it is processed
                // on the handler's thread.
                Message message = handler.obtainMessage();
                // upload status message
                message.what = 273;
                message.arg1 = code;
                message.obj = filename;
                handler.sendMessage(message);
            }
        });
        uploadTask.setCallback(new UploadTask.UploadCallback() {

            @Override
            public void onResult(int result) {
                if (PatchProxy.isSupport(new Object[]{new Integer(result)}, this, changeQuickRedirect, false, "dce5068233a2c6170334f9526265ac6e", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(result)}, this, changeQuickRedirect, false, "dce5068233a2c6170334f9526265ac6e", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                synchronized (sendLock) {
                    // Any result other than 10001 lets later sends start directly, but only 10002
                    // returns the parked sends to logQueue.
                    sendState = result;
                    // 10002: upload finished, hand the waiting sends back to the worker
                    if (result == 10002) {
                        logQueue.addAll(pendingQueue);
                        pendingQueue.clear();
                        LoganWorkerThread.this.wakeUp();
                    }
                }
            }
        });
        // Set before the task is queued so that a send dispatched while this upload runs gets
        // parked; the caller holds sendLock at this point.
        sendState = 10001;
        sendExecutor.execute(uploadTask);
    }

    /**
     * Writes one entry through LoganCore after making sure that a file for the current day is open
     * and that the last check found enough free space.
     */
    private void writeLog(LogFileTask logTask) {
        if (PatchProxy.isSupport(new Object[]{logTask}, this, changeQuickRedirect, false, "b3a33e8ecf159d7888af26f32c5f33fd", 6917529027641081856L, new Class[]{LogFileTask.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logTask}, this, changeQuickRedirect, false, "b3a33e8ecf159d7888af26f32c5f33fd", new Class[]{LogFileTask.class}, Void.TYPE);
            return;
        }
        if (logDirFile == null) {
            logDirFile = new File(logDirPath);
        }
        // When the open file is not from the last 24 hours, expired files are removed and a new
        // file named after today's start time is opened.
        if (!isWithinOneDay()) {
            long today = NetworkLogUtils.getTodayStartMillis();
            // A file whose name is a timestamp at or before this cut-off counts as expired; for
            // example, with today at 1000000000 and saveTime 200000000, the cut-off is 800000000.
            long expiredTimestamp = today - Logan.saveTime;
            File dir = new File(logDirPath);
            if (dir.isDirectory()) {
                String[] names = dir.list();
                if (names != null) {
                    for (String name : names) {
                        try {
                            if (!TextUtils.isEmpty(name)) {
                                String[] parts = name.split("\\.");
                                if (parts.length > 0) {
                                    long timestamp = Long.valueOf(parts[0]);
                                    // Only names without a dot are deleted, so 800000000 goes but
                                    // 800000000.copy stays. A name that is not a number makes
                                    // Long.valueOf throw, and the catch skips that name.
                                    if (timestamp <= expiredTimestamp && parts.length == 1) {
                                        new File(logDirPath, name).delete();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            openTime = today;
            loganCore.logan_open(String.valueOf(openTime));
            // The first entry of each new file records which core implementation is in use,
            // stamped with both the SNTP clock and the local clock.
            String jLoganOrcLogan = loganCore.isCLogan() ? "this is a cLogan" : "this is a jLogan";
            loganCore.logan_write(1, jLoganOrcLogan, SntpClock.currentTimeMillis(), System.currentTimeMillis(), "LoganThread",
                    0L, false);
        }
        // lastSpaceCheck is reset on every write, so writes less than a minute apart keep using
        // the earlier result.
        if ((System.currentTimeMillis() - lastSpaceCheck) > 1000 * 60) {
            hasSpace = hasEnoughSpace();
        }
        lastSpaceCheck = System.currentTimeMillis();
        // While space is short, the entry is dropped rather than kept for later.
        if (!hasSpace) {
            return;
        }
        loganCore.logan_write(logTask.logType, logTask.log, logTask.sntpTime, logTask.localTime,
                logTask.threadName, logTask.threadId, logTask.isMainThread);
    }

    /**
     * True only for a regular file of that name directly inside logDirPath; a directory of that
     * name, or an empty logDirPath, gives false.
     */
    private boolean fileExists(String fileName) {
        if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "51ef0db29f389ef0d311dc6976728d00", 6917529027641081856L, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "51ef0db29f389ef0d311dc6976728d00", new Class[]{String.class}, Boolean.TYPE);
        }
        if (TextUtils.isEmpty(logDirPath)) {
            return false;
        }
        File file = new File(logDirPath + File.separator + fileName);
        return file.exists() && file.isFile();
    }

    /**
     * Copies fromPath to toPath and overwrites the target. It returns true only after the source
     * has been read to its end; a missing source or any I/O error prints the trace and returns
     * false.
     */
    private boolean copyFile(String fromPath, String toPath) {
        if (PatchProxy.isSupport(new Object[]{fromPath, toPath}, this, changeQuickRedirect, false, "3b125611e77bdc245c7f6d5455c6fd03", 6917529027641081856L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{fromPath, toPath}, this, changeQuickRedirect, false, "3b125611e77bdc245c7f6d5455c6fd03", new Class[]{String.class, String.class}, Boolean.TYPE);
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(new File(fromPath));
            out = new FileOutputStream(new File(toPath));
            final byte[] buffer = bufferPool.takeAtLeast(MIN_SIZE);
            int thisTime = 0;
            // read returns -1 at end of file, which ends the loop; each read fills at most
            // buffer.length bytes, and each chunk is flushed as soon as it is written.
            while ((thisTime = in.read(buffer)) >= 0) {
                out.write(buffer, 0, thisTime);
                out.flush();
            }
            return true;
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } finally {
            // Both streams are closed whether or not the copy succeeded; an error while closing is
            // printed and does not change the return value.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Does nothing before LoganCore exists, that is, before the first task has been dispatched.
     */
    private void flushLogan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c0f4dfb7caa6cab3336f957d848eb39", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c0f4dfb7caa6cab3336f957d848eb39", new Class[0], Void.TYPE);
            return;
        }
        if (loganCore != null) {
            loganCore.logan_flush();
        }
    }

    /**
     * Sets params.filePath to what should be uploaded: empty when the log file is missing, the
     * file itself for a past day, or a flushed copy for today.
     */
    private void prepareFile(UploadParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "28882276cd89fc1adbe44926c7939e4e", 6917529027641081856L, new Class[]{UploadParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "28882276cd89fc1adbe44926c7939e4e", new Class[]{UploadParams.class}, Void.TYPE);
            return;
        }
        if (fileExists(params.fileName)) {
            String filePath = logDirPath + File.separator + params.fileName;
            // today's file is still being written, so upload a flushed copy of it
            if (params.fileName.equals(String.valueOf(NetworkLogUtils.getTodayStartMillis()))) {
                flushLogan();
                // The copy sits next to the original with a .copy suffix, and the expiry sweep in
                // writeLog never deletes it because its name contains a dot.
                String newPath = logDirPath + File.separator + params.fileName + ".copy";
                // If the copy fails, filePath keeps whatever value it had before this call.
                if (copyFile(filePath, newPath)) {
                    params.filePath = newPath;
                }
            } else {
                params.filePath = filePath;
            }
        } else {
            params.filePath = "";
        }
    }

    /**
     * True when openTime lies strictly within the 24 hours (86400000 ms) before now on the SNTP
     * clock; for example, openTime 0 with now 90000000 gives false, so writeLog opens a new file.
     */
    private boolean isWithinOneDay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "409296ed6b51d31f9e55b3a0a329b039", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "409296ed6b51d31f9e55b3a0a329b039", new Class[0], Boolean.TYPE);
        }
        long now = SntpClock.currentTimeMillis();
        return openTime < now && openTime + 86400000L > now;
    }

    private boolean isWifi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08ce9c56d4e82c1700a1fe5888a1371f", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08ce9c56d4e82c1700a1fe5888a1371f", new Class[0], Boolean.TYPE);
        }
        String typeName = networkHelper.getNetworkTypeName();
        // The constant is the receiver of the comparison, so a null type name gives false rather
        // than throwing.
        return "wifi".equalsIgnoreCase(typeName);
    }

    /**
     * Free bytes are block size times available blocks, compared with Logan.minSDCard; for
     * example, 4096-byte blocks with 10000 available give 40960000 bytes. A path that StatFs
     * rejects counts as not enough space.
     */
    private boolean hasEnoughSpace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a7b63244ca418ee7fa4513273d3d647", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a7b63244ca418ee7fa4513273d3d647", new Class[0], Boolean.TYPE);
        }
        try {
            StatFs stat = new StatFs(logDirPath);
            final long blockSize = stat.getBlockSize();
            return blockSize * stat.getAvailableBlocks() > Logan.minSDCard;
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Called after tasks are added to logQueue, including by the upload callback, to end run's
     * wait; it only notifies when waiting is false.
     */
    public void wakeUp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54b7f278f77509afe1a73bbb3a8d93fd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54b7f278f77509afe1a73bbb3a8d93fd", new Class[0], Void.TYPE);
            return;
        }
        if (!waiting) {
            synchronized (waitLock) {
                waitLock.notify();
            }
        }
    }

    /**
     * Loops while running is true. Each pass holds waitLock, polls one task and dispatches it, or
     * waits on waitLock when logQueue is empty.
     */
    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbd52e884a64c914472d10701b4fc9cd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbd52e884a64c914472d10701b4fc9cd", new Class[0], Void.TYPE);
            return;
        }
        super.run();
        while (running) {
            synchronized (waitLock) {
                waiting = true;
                try {
                    LogTask task = logQueue.poll();
                    if (task == null) {
                        waiting = false;
                        // wait releases waitLock until it is notified; the next pass then polls
                        // the queue again.
                        waitLock.wait();
                        waiting = true;
                    } else {
                        dispatchTask(task);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    waiting = false;
                }
            }
        }
    }
}
