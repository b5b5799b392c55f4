/*
 * Tracks printers announced on the local network through a pluggable INsdManager backend, keyed by
 * the puid cut from each service name. The backend's found callback either refreshes a cached
 * entry's ip and port or queues a query task on a one-thread resolve executor; that task caches
 * the result and announces it. Found and lost events go to the registered listeners through a
 * one-thread notify executor, which keeps them in order. A scheduled loop restarts the backend on
 * its first tick, and later only when notifyRestartService was called within the last 16 seconds.
 * init must supply a manager before listeners can register, and destroy shuts all executors down
 * and clears the shared cache, seen-set and listener set.
 */
package com.sankuai.erp.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.nsd.NsdPrinterListener;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.NsdPrinterUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 局域网打印机管理类
 */
@SuppressWarnings({"checkstyle:MagicNumber", "checkstyle:MemberName", "checkstyle:ParameterName",
        "checkstyle:MagicWhitespace"})
public final class NsdManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("NsdManager");

    // Maps puid to resolved printer info. Entries are added only after a successful query and are
    // cleared only by destroy, so a lost printer keeps its entry.
    private static final Map<String, NsdPrintInfo> NSD_CACHE = Collections
            .synchronizedMap(new HashMap<String, NsdPrintInfo>());
    // Puids found since the last restart and not yet lost. Every add, remove and clear runs inside
    // a static synchronized method, so the class monitor guards it.
    private static final Set<String> SEARCHED_NSD_SETS = Collections.synchronizedSet(new HashSet<String>());
    // Copy-on-write, so notify tasks iterate a snapshot while listeners register or unregister.
    private static final CopyOnWriteArraySet<NsdPrinterListener> NSD_PRINTER_LISTENERS = new CopyOnWriteArraySet<>();

    // Time of the last notifyRestartService call, as read from TimeUtils.getNanoMilliseconds; 0
    // until the first call.
    private static AtomicLong lastNotifyNsdSearchTime = new AtomicLong(0L);
    private static AtomicBoolean isFirstStart = new AtomicBoolean(true);

    private static INsdManager iNsdManager;

    private static ScheduledThreadPoolExecutor mDiscoveryExecutor;
    private static ThreadPoolExecutor mNsdListenerNotifyExecutor;
    private static ThreadPoolExecutor mResolveExecutor;
    // 16000 ms serves both as the delay between discovery ticks and as the window in which a
    // restart request is honoured.
    private static final long NSD_SEARCH_PERIOD = 16 * 1000;

    /**
     * 打印机服务类型
     */
    public static final String MTETHPRINTER_TCP = "_mtethprinter._tcp";

    // The manager is stored before any check, so isCompatibleNsd and registerNsdPrinterListener
    // stop throwing NONE_INIT_ERROR even when an early return below skips creating the executors.
    public static void init(final INsdManager manager) {
        NsdManager.iNsdManager = manager;

        if (Environment.CONFIG == null) {
            LOGGER.error("init() -> Environment.CONFIG is null");
            return;
        }

        if (!Environment.CONFIG.isEnableNsdPrinter()) {
            LOGGER.warn("init() -> NSD功能禁用");
            return;
        }

        if (iNsdManager != null && !iNsdManager.isCompatibleNsd()) {
            LOGGER.warn("init() -> NSD功能不兼容");
            return;
        }

        // One thread with a queue of 10 under DiscardOldestPolicy: if one query is running and 12
        // new puids arrive, the 11th and 12th each push out the oldest waiting query, so the first
        // two queued are dropped.
        mResolveExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(10), new CustomThreadFactory("NsdInfoResolveExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        // A single thread delivers found and lost callbacks in the order they were queued; the
        // queue holds up to 1000 before the oldest is discarded.
        mNsdListenerNotifyExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1000), new CustomThreadFactory("mNsdListenerNotifyExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        try {
            // A PrinterException here is only logged, and init still goes on to set up the
            // discovery loop.
            iNsdManager.init(new INsdPrinterListener() {

                @Override
                public void onFound(final String serviceName, final String ip, final int port) {
                    queryAndCacheInfo(serviceName, ip, port);
                }

                @Override
                public void onLost(final String serviceName) {
                    notifyNsdInfoLost(getPuidFormServiceName(serviceName));
                }
            });

        } catch (PrinterException e) {
            LOGGER.error("init->iNsdManager.init() 失败", e);
        }

        // Resetting these flags makes the next discovery tick restart the service even when a loop
        // from an earlier init is still alive.
        isFirstStart.set(true);
        lastNotifyNsdSearchTime.set(0L);

        // A new loop is scheduled only when the current discovery executor fails
        // CommonUtils.checkExecutorValid, so a second init does not add a second loop.
        if (!CommonUtils.checkExecutorValid(mDiscoveryExecutor)) {
            mDiscoveryExecutor = new ScheduledThreadPoolExecutor(1, new CustomThreadFactory("NsdDiscoveryExecutor"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());

            mDiscoveryExecutor.scheduleWithFixedDelay(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isFirstStart.get()) {
                        LOGGER.info("首次初始化，需启动:isFirstStart={}", isFirstStart.get());
                        //首次执行
                        isFirstStart.set(false);
                        restartNsdService();
                        return;
                    }

                    // Example: a notify at 100000 and a tick at 110000 give 10000, which is at
                    // most 16000, so the service restarts. With no notify, the stored 0 makes the
                    // distance equal the current clock reading.
                    long timeDistance = TimeUtils.getNanoMilliseconds() - lastNotifyNsdSearchTime.get();
                    if (timeDistance > 0 && timeDistance <= NSD_SEARCH_PERIOD) {
                        LOGGER.info("最后通知时间在16s内，需要重启");
                        restartNsdService();
                    }

                }
            }, 0, NSD_SEARCH_PERIOD, TimeUnit.MILLISECONDS);
        }

    }

    // Clearing the seen-set between stop and start makes found tasks still queued from before the
    // restart skip delivery. Any failure, including an interrupted start, is only logged.
    private static synchronized void restartNsdService() {
        try {
            iNsdManager.stopService();
            SEARCHED_NSD_SETS.clear();
            iNsdManager.startService();
        } catch (Exception e) {
            LOGGER.error("init->discoverServices 失败", e);
        }
    }

    // Only records the time. The restart itself happens on the next discovery tick that falls
    // within the window.
    public static void notifyRestartService() {
        long timeStamp = TimeUtils.getNanoMilliseconds();
        lastNotifyNsdSearchTime.set(timeStamp);
        LOGGER.info("notifyRestartService（)-> 通知Nsd服务重启:lastNotifyNsdSearchTime={}", timeStamp);
    }


    // shutdownNow drops queued queries and notifications. iNsdManager is kept, so isCompatibleNsd
    // still answers after destroy.
    public static synchronized void destroy() {
        if (CommonUtils.checkExecutorValid(mDiscoveryExecutor)) {
            mDiscoveryExecutor.shutdownNow();
        }
        if (iNsdManager != null) {
            iNsdManager.destroy();
        }
        if (CommonUtils.checkExecutorValid(mResolveExecutor)) {
            mResolveExecutor.shutdownNow();
        }
        if (CommonUtils.checkExecutorValid(mNsdListenerNotifyExecutor)) {
            mNsdListenerNotifyExecutor.shutdownNow();
        }

        NSD_CACHE.clear();
        NSD_PRINTER_LISTENERS.clear();
        SEARCHED_NSD_SETS.clear();
    }

    /**
     * 注册Nsd监听
     * 1. 注册后，会收到缓存的打印机信息
     * 2. 会收到注册期间所有发现及丢失信息
     *
     * @param listener
     * @throws PrinterException
     */
    public static synchronized void registerNsdPrinterListener(final NsdPrinterListener listener)
            throws PrinterException {
        // Throws NONE_INIT_ERROR if init never supplied a manager. Adding the same listener twice
        // has no effect, because the listener set ignores duplicates.
        checkArgument();

        if (!iNsdManager.isCompatibleNsd()) {
            LOGGER.warn("registerNsdPrinterListener() -> NSD功能不兼容");
            return;
        }
        //注册监听后，添加到监听列表中
        NSD_PRINTER_LISTENERS.add(listener);
        
        if (!CommonUtils.checkExecutorValid(mNsdListenerNotifyExecutor)) {
            LOGGER.error("registerNsdPrinterListener() -> mNsdListenerNotifyExecutor 不可用");
            return;
        }

        // Replays each seen puid that has a cache entry, passing a copy. A puid announced only
        // with default info has no cache entry, so it is not replayed.
        for (final String puid : SEARCHED_NSD_SETS) {
            mNsdListenerNotifyExecutor.execute(new SafeRunnable() {
                @Override
                public void safeRun() {
                    synchronized (NSD_CACHE) {
                        NsdPrintInfo nsdPrintInfo = NSD_CACHE.get(puid);
                        if (nsdPrintInfo != null) {
                            listener.onPrinterFound(new NsdPrintInfo(nsdPrintInfo));
                        }
                    }
                }
            });
        }
    }

    /**
     * 注销Nsd监听
     *
     * @param listener
     */
    public static void unRegisterNsdPrinterListener(final NsdPrinterListener listener) {
        // A null listener is ignored. A notify task already iterating its snapshot may still call
        // the removed listener once.
        if (listener != null) {
            NSD_PRINTER_LISTENERS.remove(listener);
        }
    }

    // The puid is marked as seen before queuing, and the task checks again when it runs. If a lost
    // event or a restart removes the puid in between, no found callback is sent. All listeners
    // receive the same object.
    private static synchronized void notifyNsdInfoFound(final NsdPrintInfo nsdPrintInfo) {
        SEARCHED_NSD_SETS.add(nsdPrintInfo.getPuid());

        if (!CommonUtils.checkExecutorValid(mNsdListenerNotifyExecutor)) {
            LOGGER.error("notifyNsdInfoFound() -> mNsdListenerNotifyExecutor 不可用");
            return;
        }
        mNsdListenerNotifyExecutor.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                if (!SEARCHED_NSD_SETS.contains(nsdPrintInfo.getPuid())) {
                    //查询期间如果丢失，则不进行通知
                    return;
                }
                LOGGER.info("notifyNsdInfoFound->回调:nsdPrintInfo={}", nsdPrintInfo);

                Iterator<NsdPrinterListener> iterator = NSD_PRINTER_LISTENERS.iterator();
                while (iterator.hasNext()) {
                    NsdPrinterListener listener = iterator.next();
                    listener.onPrinterFound(nsdPrintInfo);
                }
            }
        });
    }

    // Lost is sent even for a puid that was never announced. The cache entry stays, so a later
    // find takes the cache path.
    private static synchronized void notifyNsdInfoLost(final String puid) {
        SEARCHED_NSD_SETS.remove(puid);
        if (!CommonUtils.checkExecutorValid(mNsdListenerNotifyExecutor)) {
            LOGGER.error("notifyNsdInfoLost() -> mNsdListenerNotifyExecutor 不可用");
            return;
        }

        mNsdListenerNotifyExecutor.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                Iterator<NsdPrinterListener> iterator = NSD_PRINTER_LISTENERS.iterator();
                while (iterator.hasNext()) {
                    NsdPrinterListener listener = iterator.next();
                    listener.onPrinterLost(puid);
                }
            }
        });

    }

    /**
     * 判断手机是否兼容Nsd
     *
     * @return true 兼容，false 不兼容
     */
    public static boolean isCompatibleNsd() throws PrinterException {
        if (iNsdManager == null) {
            throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
        }
        return iNsdManager.isCompatibleNsd();
    }

    /**
     * 通过puid获取nsd信息
     *
     * @param puid 打印机puid
     * @return 返回nsd打印信息，返回为null，则未发现相关的nsd打印信息
     */
    public static NsdPrintInfo getNsdInfoByPuid(String puid) {
        // Returns the cached instance itself, not a copy; a later find of the same puid changes
        // its ip and port in place.
        return NSD_CACHE.get(puid);
    }

    private static void checkArgument() throws PrinterException {
        if (iNsdManager == null) {
            throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
        }
    }

    /**
     * 查询相关puid打印信息，并缓存
     *
     * @param serviceName 需要查询的服务名
     * @param ip          需要查询的服务名ip
     * @param port        需要查询的服务名端口号
     */
    private static synchronized void queryAndCacheInfo(final String serviceName, final String ip, final int port) {
        // 使用puid作为唯一标识
        synchronized (NSD_CACHE) {
            // Runs under both the class monitor and the NSD_CACHE lock. Repeated finds before a
            // query completes each queue their own query; the per-puid lock in the task makes the
            // later ones see the cache and only notify.
            final String puid = getPuidFormServiceName(serviceName);
            if (!NSD_CACHE.containsKey(puid)) {
                if (!CommonUtils.checkExecutorValid(mResolveExecutor)) {
                    LOGGER.error("queryAndCacheInfo() -> mResolveExecutor 不可用");
                    return;
                }
                mResolveExecutor.execute(new QueryPrintInfoRunnable(puid, ip, port));
            } else {
                //有缓存信息，更新缓存中的端口号及ip
                LOGGER.info("queryAndCacheInfo->缓存中存在信息:puid={}", puid);
                NSD_CACHE.get(puid);
                // On a cache hit the cached entry takes the new port and ip, and listeners receive
                // a copy.
                NSD_CACHE.get(puid).setPort(port);
                NSD_CACHE.get(puid).setIp(ip);

                notifyNsdInfoFound(new NsdPrintInfo(NSD_CACHE.get(puid)));
            }
        }
    }

    /**
     * 从服务名称中获取到puid
     * 服务名称示例：YP10012年速印监控小屏机(3D30)，则获取到的puid为YP10012年速印监控小屏机
     *
     * @param serviceName
     * @return
     */
    private static String getPuidFormServiceName(String serviceName) {
        if (StringUtil.isEmpty(serviceName)) {
            return "";
        }
        // Removes everything from the first "(" to the end, then trims, so "Printer A (3D30)"
        // becomes "Printer A". A name without "(" is only trimmed, and a null or empty name gives
        // "".
        return serviceName.replaceAll("\\(.*$", "").trim();
    }

    /**
     * 查询打印机信息任务
     */
    public static class QueryPrintInfoRunnable extends SafeRunnable {
        public String mIp;
        public int mPort;
        public String mPuid;
        private static final int MAX_RETRY_TIMES = 3; //最大重试三次

        public QueryPrintInfoRunnable(String puid, String ip, int port) {
            mPuid = puid;
            mIp = ip;
            mPort = port;
        }

        /**
         * One fair ReentrantLock per puid, shared by all tasks. Entries are never removed, so the
         * map grows with each distinct puid.
         */
        private static final ConcurrentHashMap<String, Lock> PUID_LOCKS = new ConcurrentHashMap<>();

        @Override
        public void safeRun() {
            final Lock lock = getAvailableLock();
            lock.lock();
            // Read after taking the lock, so an earlier task for the same puid may already have
            // filled the cache.
            NsdPrintInfo nsdPrintInfo = NSD_CACHE.get(mPuid);
            try {
                // 如果已经存在相应的 NSD 信息，则回调通知
                if (nsdPrintInfo != null) {
                    notifyNsdInfoFound(new NsdPrintInfo(nsdPrintInfo));
                    return;
                }
                LOGGER.info("queryAndCacheInfo->缓存不存在信息，开始异步获取puid={}", mPuid);

                // Up to three attempts, one straight after another with no delay; the first
                // non-null result is cached and announced.
                for (int times = 0; times < MAX_RETRY_TIMES; times++) { // 至多重试MAX_RETRY_TIMES次
                    LOGGER.info("开始查询打印机信息->第{}次", times);
                    nsdPrintInfo = NsdPrinterUtils.queryPrintInfo(mPuid, mIp, mPort);
                    if (nsdPrintInfo != null) {
                        NSD_CACHE.put(mPuid, nsdPrintInfo);
                        notifyNsdInfoFound(new NsdPrintInfo(nsdPrintInfo));
                        return;
                    }
                }

                // 3次未获取到数据，返回默认
                LOGGER.info("queryAndCacheInfo->打印机信息查询失败，返回默认值:puid={}", mPuid);
                // Default info is never cached, so the next find of this puid queries again. It is
                // also sent without a copy.
                NsdPrintInfo defaultInfo = new NsdPrintInfo();
                defaultInfo.setIp(mIp);
                defaultInfo.setPort(mPort);
                defaultInfo.setPuid(mPuid);
                notifyNsdInfoFound(defaultInfo);

            } finally {
                lock.unlock();
            }
        }

        /**
         * The fast path reads the map. On a miss, putIfAbsent returns any lock another thread
         * stored first, and that lock is used instead, so every task for one puid locks the same
         * object.
         */
        private Lock getAvailableLock() {
            Lock lock = PUID_LOCKS.get(mPuid);
            if (lock == null) {
                synchronized (PUID_LOCKS) {
                    lock = new ReentrantLock(true);
                    Lock putLock = PUID_LOCKS.putIfAbsent(mPuid, lock);
                    if (putLock != null) {
                        lock = putLock;
                    }
                }
            }
            return lock;
        }
    }

    // The backend passes the raw service name; puid extraction happens inside the manager.
    public interface INsdPrinterListener {

        void onFound(String serviceName, String ip, int port);

        void onLost(String serviceName);
    }

    // init receives the callback, stopService and startService are paired for each restart, and
    // isCompatibleNsd gates both init and listener registration.
    public interface INsdManager {

        void init(INsdPrinterListener listener) throws PrinterException;

        void destroy();

        boolean isCompatibleNsd();

        void startService() throws InterruptedException;

        void stopService();
    }
}
