/*
 * Collects, caches and uploads log records through a chain of processors that share one
 * single-thread executor and several static fields. A log either goes straight to the uploader
 * through reportQuickly and falls back to the cacher on failure, or it is stored first and later
 * sent in groups by reportCachedLog. The first instance created in a process queues an upload of
 * cached logs and a common-info record. After that, each time the count of started activities
 * drops to zero, the in-memory logArray is flushed to the cacher and another upload is queued.
 * Uploads are throttled by a timestamp file read and written under ProcessLock, so a new round
 * runs only once REQUEST_GAP seconds have passed since the last fully successful one.
 */
package com.meituan.android.common.kitefly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.meituan.android.common.kitefly.utils.CommonInfoUtils;
import com.meituan.android.common.kitefly.utils.CommonUtils;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.android.common.kitefly.utils.ProcessLock;
import com.meituan.android.common.kitefly.utils.RobustApkHashUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * log处理中心，负责log相关的上报、存储、管理、清理等
 */
public class LogProcessor {

    /**
     * Every method below first asks PatchProxy.isSupport with this field. When it answers true,
     * the method returns whatever PatchProxy.accessDispatch gives and skips its own body, so the
     * behaviour described in later comments holds only on the path where isSupport is false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Single-threaded, so queued tasks run one at a time in submission order. Because of this, the
     * insertExistLog and clearDB tasks queued together in onActivityStopped write logArray to the
     * database before the upload reads it. The field is public and mutable, and the methods that
     * queue work return silently when it is null.
     */
    public static ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    //下次上报距离本次时间间隔
    public static int REQUEST_GAP = 5;
    public static int REQUEST_THRESHOLD = 20;

    /**
     * 批量log存储数量临界点
     */
    public static int BATCH_THRESHOLD = 200;

    /**
     * 是否计算指数
     */
    public static boolean CALCULATE_INDEX = false;

    /**
     * 当前进程是否初始化
     */
    private static volatile boolean isFirst = false;

    /**
     * 是否已经注册回调
     */
    private static boolean isApplicationRegister = false;

    /**
     * Static, so reportCachedLog is serialized across every LogProcessor instance in the process,
     * not just per object.
     */
    private final static Object cacheLock = new Object();
    /**
     * Guards the batch insert of logArray on the executor thread. It is public, so other code can
     * take it around its own access to the list.
     */
    public final static Object arrayLock = new Object();
    /**
     * Shared by all processors in the process. insertBatchDBInner empties it only after the cacher
     * reports a successful batch insert.
     */
    public static List<Log> logArray = new CopyOnWriteArrayList<>();

    /**
     * Holds the time of the last successful cached-log upload, written by cacheRequestTime and
     * read by obtainRequestTime with Object streams, at
     * <cacheDir>/kitefly/last_notrealtime_request_time.
     */
    private File mRequestTimeFile;

    //构造函数入参
    public Context mContext;
    /**
     * Sends serialized log strings; its triggerNetOpt result decides whether cached rows are
     * deleted.
     */
    private LogUploader mUploader;

    protected LogCacher mCacher;

    /**
     * Next link in the chain; null ends the chain, and both process overloads then return false.
     */
    public LogProcessor mNext;

    public LogProcessor(Context context, LogCacher cacher, LogUploader uploader) {
        if (PatchProxy.isSupport(new Object[]{context, cacher, uploader}, this, changeQuickRedirect, false, "be37c75db06adbd3a087801a54f23c84", 6917529027641081856L, new Class[]{Context.class, LogCacher.class, LogUploader.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, cacher, uploader}, this, changeQuickRedirect, false, "be37c75db06adbd3a087801a54f23c84", new Class[]{Context.class, LogCacher.class, LogUploader.class}, void.class);
            return;
        }
        mContext = context;
        mCacher = cacher;
        mUploader = uploader;
        // Only builds the path here; the directory is created later, in cacheRequestTime.
        mRequestTimeFile = new File(mContext.getCacheDir() + "/kitefly", "last_notrealtime_request_time");
        // isFirst is static, so only the first instance in a process queues these two tasks. They
        // run in order on the executor: an upload of leftover cached logs, then caching of the
        // common-info record.
        if (!isFirst) {
            clearDB();
            reportCommonInfo(context);
            isFirst = true;
        }
    }

    /**
     * Runs on the executor thread. Nothing is recorded unless CommonInfoUtils.init reports
     * success.
     */
    private void uploadCommonInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "790f5b45824b107d05e12c2b6a73fddb", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "790f5b45824b107d05e12c2b6a73fddb", new Class[]{Context.class}, void.class);
            return;
        }
        boolean success = CommonInfoUtils.init(context);
        if (success) {
            HashMap<String, Object> optional = new HashMap<>();
            String apkHash = RobustApkHashUtils.readRobustApkHash(context);
            optional.put("apkhash", apkHash);
            // Cached rather than sent, so the record goes out with the next reportCachedLog round.
            // The builder gets an empty first argument, tag common_info, status 1, the current
            // time and the apk hash in optional.
            Log commonLog = new Log.Builder("").tag("common_info").status(1).optional(optional).ts(System.currentTimeMillis()).build();
            justcachingInDB(commonLog);
        }
    }

    /**
     * 清理DB记录
     */
    private void clearDB() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ed653e1244456cecb56c7a4caf3729b", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ed653e1244456cecb56c7a4caf3729b", new Class[0], void.class);
            return;
        }
        // The work is queued rather than run inline because clearDBInner takes a file lock, reads
        // a file and may do network uploads.
        if (mExecutorService == null)
            return;
        mExecutorService.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e66aec6a0208c486f2f89c2a9eaf007", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e66aec6a0208c486f2f89c2a9eaf007", new Class[0], void.class);
                    return;
                }
                clearDBInner();
            }
        });
    }

    private void reportCommonInfo(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cbe4b0d635d3d31b925ffa51c65a3c2e", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cbe4b0d635d3d31b925ffa51c65a3c2e", new Class[]{Context.class}, void.class);
            return;
        }
        if (mExecutorService == null)
            return;
        mExecutorService.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "103411130e75041fe209375ee4e67d94", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "103411130e75041fe209375ee4e67d94", new Class[0], void.class);
                    return;
                }
                uploadCommonInfo(context);
            }
        });
    }

    /**
     * Flushes logArray to the database on the executor. It holds arrayLock for the whole insert so
     * other holders of that lock cannot run alongside the batch write.
     */
    private void insertExistLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d84b1c16dbcf67ebc04e233f318579b7", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d84b1c16dbcf67ebc04e233f318579b7", new Class[0], void.class);
            return;
        }
        if (mExecutorService == null)
            return;
        mExecutorService.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bf77c7960e4b4c1289361f54a29cb13", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bf77c7960e4b4c1289361f54a29cb13", new Class[0], void.class);
                    return;
                }
                synchronized (arrayLock) {
                    insertBatchDBInner();
                }
            }
        });
    }

    /**
     * Returns false without touching the cacher when the list is empty or a dependency is null.
     * When insertLogs fails, the entries stay in logArray, so the next call retries the same
     * batch.
     */
    public boolean insertBatchDBInner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9e9fb5df097bf6284d9282020f51539", 6917529027641081856L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9e9fb5df097bf6284d9282020f51539", new Class[0], boolean.class);
        }
        if (logArray == null || mCacher == null) {
            return false;
        }
        if (logArray.size() == 0) {
            return false;
        }
        boolean result = mCacher.insertLogs(logArray);
        if (result) {
            logArray.clear();
        }
        return result;
    }

    /**
     * 清理DB记录逻辑
     */
    private void clearDBInner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "227ef7bd7c92c178def30ec10ef3f24f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "227ef7bd7c92c178def30ec10ef3f24f", new Class[0], void.class);
            return;
        }
        // The whole throttle-and-upload step runs under ProcessLock, so two processes do not check
        // and upload at the same moment.
        ProcessLock processLock = null;
        try {
            processLock = ProcessLock.lock(mContext);
            // obtainRequestTime returns -1 when the file is missing or unreadable, so the gap
            // check below always passes in that case.
            long lastRequestTime = obtainRequestTime();
            long currentRequestTime = System.currentTimeMillis();
            // REQUEST_GAP is in seconds and the clock in milliseconds. With the default 5, an
            // upload last recorded at 10_000 ms allows the next round from 15_000 ms onward.
            if (currentRequestTime - lastRequestTime >= REQUEST_GAP * 1000) {
                Logw.i("FLY_DEBUG", "clearDBInner~");
                boolean result = reportCachedLog();
                if (result) {
                    // Written only when every cached group was uploaded, so after a partial
                    // failure the next trigger retries as soon as the gap allows. reportCachedLog
                    // has already stored its own timestamp on success; this overwrites it with the
                    // time taken before the upload.
                    cacheRequestTime(currentRequestTime);
                }
            }
        } catch (Throwable throwable) {
        } finally {
            try {
                if (processLock != null)
                    processLock.close();
            } catch (Throwable th) {

            }
        }
    }

    /**
     * 注册application 生命周期
     */
    public void registerApplicationCallback(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d69da8efae04c619fc9d78fc03c60788", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d69da8efae04c619fc9d78fc03c60788", new Class[]{Context.class}, void.class);
            return;
        }
        // isApplicationRegister is static, so one callback is registered per process no matter how
        // many processors call this. If neither the context nor its application context is an
        // Application, the flag stays false and a later call can try again.
        if (!isApplicationRegister) {
            if (context instanceof Application) {
                registerApplicationCallbackInner((Application) context);
                isApplicationRegister = true;
            } else {
                Context tempContext = context.getApplicationContext();
                if (tempContext != null && tempContext instanceof Application) {
                    registerApplicationCallbackInner((Application) tempContext);
                    isApplicationRegister = true;
                }
            }
        }
    }

    /**
     * 注册应用前后台回调
     */
    private void registerApplicationCallbackInner(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, false, "c7ab21f0287209a110b1ce316833638e", 6917529027641081856L, new Class[]{Application.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, false, "c7ab21f0287209a110b1ce316833638e", new Class[]{Application.class}, void.class);
            return;
        }
        if (application == null)
            return;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // Number of activities started but not yet stopped, in every activity this Application
            // reports. It reaching zero is taken as the app going to the background.
            private AtomicInteger count = new AtomicInteger(0);

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (PatchProxy.isSupport(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "66752c36a23cab94f2eb75a63b120d8a", 6917529027641081856L, new Class[]{Activity.class, Bundle.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "66752c36a23cab94f2eb75a63b120d8a", new Class[]{Activity.class, Bundle.class}, void.class);
                    return;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "ef0b9bc25c32fedbf1fcc656316e9339", 6917529027641081856L, new Class[]{Activity.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "ef0b9bc25c32fedbf1fcc656316e9339", new Class[]{Activity.class}, void.class);
                    return;
                }
                //app进前台了
                try {
                    if (activity != null)
                        count.incrementAndGet();
                } catch (Throwable th) {
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                //app切到后台了
                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "3e62db9a309f2d81ca07979e53181433", 6917529027641081856L, new Class[]{Activity.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "3e62db9a309f2d81ca07979e53181433", new Class[]{Activity.class}, void.class);
                    return;
                }
                try {
                    if (activity != null)
                        count.decrementAndGet();

                    // Uses <= rather than == so a stop without a matching start, which can push
                    // the count below zero, still triggers the flush. Both tasks go to the
                    // single-thread executor, so the batch insert finishes before the throttled
                    // upload reads the database.
                    if (count.get() <= 0) {
                        insertExistLog();
                        clearDB();
                    }
                } catch (Throwable th) {
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

        });

    }

    /**
     * Returns the stored millisecond timestamp, or -1 when the file is absent or reading fails for
     * any reason.
     */
    private long obtainRequestTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fae6baba0b2dfc622ab583d98fa3202", 6917529027641081856L, new Class[0], long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fae6baba0b2dfc622ab583d98fa3202", new Class[0], long.class);
        }
        long lastRequestTime;
        ProcessLock processLock = null;
        try {
            processLock = ProcessLock.lock(mContext);
            File file = mRequestTimeFile;
            if (!file.exists()) {
                return -1L;
            }
            FileInputStream fis = new FileInputStream(file);
            ObjectInputStream in = new ObjectInputStream(fis);
            // The value must have been written by ObjectOutputStream.writeLong, as
            // cacheRequestTime does. A file in any other format throws here and yields -1.
            lastRequestTime = in.readLong();
            in.close();
            return lastRequestTime;
        } catch (Throwable e1) {
            return -1L;
        } finally {
            try {
                if (processLock != null)
                    processLock.close();
            } catch (Throwable th) {

            }
        }
    }

    private void cacheRequestTime(long requestTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(requestTime)}, this, changeQuickRedirect, false, "eabdf6d1d99a370edf0427b6705f2b02", 6917529027641081856L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestTime)}, this, changeQuickRedirect, false, "eabdf6d1d99a370edf0427b6705f2b02", new Class[]{long.class}, void.class);
            return;
        }
        ProcessLock processLock = null;
        File file = mRequestTimeFile;
        try {
            processLock = ProcessLock.lock(mContext);
            // The old file is deleted and recreated before writing, and mkdirs creates the kitefly
            // directory on first use.
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            ObjectOutputStream out = new ObjectOutputStream(fos);
            out.writeLong(requestTime);
            out.flush();
            out.close();
        } catch (Throwable e1) {
            // On any write failure the file is removed, so the next obtainRequestTime returns -1
            // and the gap check passes instead of reading a partly written value.
            try {
                if (file != null && file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
            }
        } finally {
            try {
                if (processLock != null)
                    processLock.close();
            } catch (Throwable th) {

            }
        }
    }

    /**
     * 交由下一个Processor处理
     */
    public boolean process(Log log) {
        // Base behaviour only forwards. The log is handled by the first link whose own process
        // override does the work, and false means no link took it.
        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "7a3fddc4bf2e3cc7171ca3e2bfffb0eb", 6917529027641081856L, new Class[]{Log.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "7a3fddc4bf2e3cc7171ca3e2bfffb0eb", new Class[]{Log.class}, boolean.class);
        }
        try {
            if (mNext == null) {
                Logw.i("FLY_DEBUG", "BaseProcessor end request~");
                return false;
            }
            return mNext.process(log);
        } catch (Throwable e) {
            reportSelf(e);
            return false;
        }
    }

    public boolean process(List<Log> logs) {
        if (PatchProxy.isSupport(new Object[]{logs}, this, changeQuickRedirect, false, "b9ccd8a307dbf14213f7a70308f449c9", 6917529027641081856L, new Class[]{List.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{logs}, this, changeQuickRedirect, false, "b9ccd8a307dbf14213f7a70308f449c9", new Class[]{List.class}, boolean.class);
        }
        try {
            if (mNext == null) {
                Logw.i("FLY_DEBUG", "BaseProcessor end request~");
                return false;
            }
            return mNext.process(logs);
        } catch (Throwable e) {
            reportSelf(e);
            return false;
        }
    }

    /**
     * 触发缓存本地
     */
    public boolean justcachingInDB(Log log) {
        // Writes a single log through the cacher and returns its result. A null log is rejected
        // before reaching the cacher.
        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "5609f9d15f296b1f67054ce5b425f146", 6917529027641081856L, new Class[]{Log.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "5609f9d15f296b1f67054ce5b425f146", new Class[]{Log.class}, boolean.class);
        }
        if (log == null) {
            return false;
        }
        return mCacher.inserLog(log);
    }

    /**
     * 异常上报,由于降低上报频率，此时调用异常不一定会及时上报
     */
    public void reportSelf(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "7e466b62b66188bf90b3663ea951f6c8", 6917529027641081856L, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "7e466b62b66188bf90b3663ea951f6c8", new Class[]{Throwable.class}, void.class);
            return;
        }
        if (t == null) {
            return;
        }
        try {
            // The throwable becomes a log and is only cached. Failures while building or caching
            // it are swallowed, so reportSelf never throws back into the process or report paths
            // that call it.
            Log crashLog = LogUtils.reportLocalCrash(t);
            justcachingInDB(crashLog);
        } catch (Throwable throwable) {

        }
    }

    /**
     * Despite the name, returns the rounded-up mean of every quoted numeric "ts" value in the
     * request, or the current time in seconds when none is found or parsing fails.
     */
    private long computeMaxCreatedTime(String request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "a56ca4b4c8130ff54a3c16fd150cb321", 6917529027641081856L, new Class[]{String.class}, long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "a56ca4b4c8130ff54a3c16fd150cb321", new Class[]{String.class}, long.class);
        }
        try{
            List times = new ArrayList<Long>();
            // Group 2 holds the digits of a "ts" value written as a quoted string; unquoted
            // numbers do not match.
            Pattern p = Pattern.compile("\"ts\":(\\s)*\"(\\d+)\"");
            Matcher m = p.matcher(request);
            while (m.find()){
                String time = m.group(2);
                times.add(Long.valueOf(time.trim()));
            }
            // 防止非法入参
            if (times.size() == 0)
                return System.currentTimeMillis() / 1000;
            // 求均值返回
            Long sum = 0L;
            for (Long l : (List<Long>)times) {
                sum += l;
            }
            BigDecimal sum1 = new BigDecimal(sum);
            BigDecimal size = new BigDecimal(times.size());
            // divide with rounding mode 0 (ROUND_UP) keeps the sum's scale of 0. For "ts":"100"
            // and "ts":"101" the sum is 201, the mean 100.5, and the result 101.
            return sum1.divide(size, 0).longValue();
        } catch (Throwable t) {
            return System.currentTimeMillis() / 1000;
        }
    }

    /**
     * 上报log
     */
    public boolean reportInputLog(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "a5cd1031adeb3c69ff0ea7d0bd4d4b97", 6917529027641081856L, new Class[]{String.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "a5cd1031adeb3c69ff0ea7d0bd4d4b97", new Class[]{String.class}, boolean.class);
        }
        Logw.i("FLY_DEBUG", "reportInputLog content:" + content);
        // The lost-ratio statistics record the content before the upload and compute the ratio
        // after it. When the uploader returns null, the method returns false before calculateRatio
        // runs.
        LostRatioStatistics.reportLogic(mContext, content);
        UploaderResult traffic = mUploader.triggerNetOpt(content);
        if (traffic == null) {
            return false;
        }
        Logw.i("FLY_DEBUG", "reportInputLog result:" + traffic.isResult);
        //丢失率统计
        LostRatioStatistics.calculateRatio(mContext);
        // The ratio log is built only on Wi-Fi with CALCULATE_INDEX set. It is cached, not sent,
        // so it goes out with a later cached round.
        if (CommonUtils.isWifiConnected(mContext) && CALCULATE_INDEX) {
            long createdTime = computeMaxCreatedTime(content);
            Logw.i("FLY_DEBUG", "reportInputLog createdTime:" + createdTime);
            Log log = LogUtils.reportLocalRatio(traffic.isResult, traffic.traffic, createdTime);
            justcachingInDB(log);
        }
        // Only isResult decides the return value; the traffic figure is used only for the ratio
        // log.
        return traffic.isResult;
    }

    /**
     * 上报当前log,并将无传出的log记录本地
     */
    public boolean reportQuickly(Log log) {
        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "8ec8559e2ff0851ba26d227de1fddacb", 6917529027641081856L, new Class[]{Log.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "8ec8559e2ff0851ba26d227de1fddacb", new Class[]{Log.class}, boolean.class);
        }
        boolean result = false;
        try {
            // If converting the log throws, the catch below reports the error and returns false,
            // and this log is not cached. It is cached only when the upload itself returns false.
            String logStr = LogConvertor.populateLog(mContext, log);
            result = reportInputLog(logStr);
            if (!result) {
                justcachingInDB(log);
            }
        } catch (Throwable e) {
            Logw.e("FLY_DEBUG", "LogProcessor reportQuickly", e);
            reportSelf(e);
        }
        return result;
    }

    /**
     * 上报历史log,并删除上报清单log
     */
    public boolean reportCachedLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3ae0a5b9606407b5f07c0adcb8c91c8", 6917529027641081856L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3ae0a5b9606407b5f07c0adcb8c91c8", new Class[0], boolean.class);
        }
        // Starts true and is ANDed with each group's result. Because & does not short-circuit and
        // every group is still attempted, with three groups where the second fails, the first and
        // third are deleted and store ends false.
        boolean store = true;
        synchronized (cacheLock) {
            try {
                //查询缓存的log
                Map<String, List<LogEntity>> logs = mCacher.queryLogs();
                // Keys are the serialized request bodies to send, and values are the rows they
                // were built from, used to delete exactly those rows once the key uploads.
                Map<String, List<LogEntity>> streams = LogConvertor.populateCacheLog(mContext, logs);
                for (Map.Entry<String, List<LogEntity>> entry : streams.entrySet()) {
                    boolean result = reportInputLog(entry.getKey());
                    store = store & result;
                    if (result) {
                        for (LogEntity id : entry.getValue()) {
                            // Rows are deleted by _id only for groups that uploaded. Rows from
                            // failed groups stay in the database for the next round.
                            mCacher.deleteUploadedLog(String.valueOf(id._id));
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while querying, converting, uploading or deleting marks the round
                // as failed, so no timestamp is written and clearDBInner does not throttle the
                // next attempt.
                store = false;
                Logw.e("FLY_DEBUG", "LogProcessor reportCachedLog", e);
                reportSelf(e);
            }
            if (store) {
                // Written while still holding cacheLock, so another reportCachedLog in this
                // process cannot start between the upload and the timestamp update.
                cacheRequestTime(System.currentTimeMillis());
            }
        }
        return store;
    }

}
