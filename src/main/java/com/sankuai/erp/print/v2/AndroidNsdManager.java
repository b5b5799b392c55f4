/*
 * Runs printer service discovery on top of Android's NsdManager. init gets the platform manager
 * and builds a single-thread resolve pool, a resolve helper that uses it, and a discovery helper
 * that passes found services to that resolver, all reporting to the caller's listener.
 * startService begins discovery only after init has succeeded, stopService halts discovery, and
 * destroy tears down the helpers and the pool so that a later init rebuilds them. The static
 * hasInit flag links these calls and gates startService.
 */
package com.sankuai.erp.print.v2;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.CustomThreadFactory;
import com.sankuai.erp.core.NsdManager;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.utils.PlatformUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * NsdManager 实现
 */
public final class AndroidNsdManager implements NsdManager.INsdManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Logger LOGGER = LoggerFactory.getLogger("AndroidNsdManager");

    /**
     * 服务解析线程池
     */
    private ThreadPoolExecutor mNsdResolveExecutor;
    /**
     * 原生NsdManager
     */
    private android.net.nsd.NsdManager mNsdManager;
    /**
     * Both helpers are created together in init and cleared together in destroy, and the discovery
     * helper holds the resolve helper it was built with.
     */
    private SyncNsdDiscoveryTools mDiscoveryTools;
    private SyncNsdResolveTools mResolveTools;


    /**
     * Lazy singleton; the constructor stays public, so other instances can be made with their own
     * fields, while all of them share the static hasInit flag.
     */
    private static AndroidNsdManager INSTANCE;

    private static AtomicBoolean hasInit;

    public static AndroidNsdManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b6080cecff5946d81174d73be67a5b07", 4611686018427387904L, new Class[0], AndroidNsdManager.class)) {
            return (AndroidNsdManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b6080cecff5946d81174d73be67a5b07", new Class[0], AndroidNsdManager.class);
        }
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two racing threads from each creating one.
        if (INSTANCE == null) {
            synchronized (AndroidNsdManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AndroidNsdManager();
                }
            }
        }
        return INSTANCE;
    }

    public AndroidNsdManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92c9de51bff7862752684d41da0a1121", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92c9de51bff7862752684d41da0a1121", new Class[0], void.class);
            return;
        }
    }

    @Override
    public void init(NsdManager.INsdPrinterListener listener) throws PrinterException {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "684eeb1d8eec8da2fe2a28054fa2f829", 4611686018427387904L, new Class[]{NsdManager.INsdPrinterListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "684eeb1d8eec8da2fe2a28054fa2f829", new Class[]{NsdManager.INsdPrinterListener.class}, void.class);
            return;
        }

        // A null listener is rejected with an exception, while a missing context or system service
        // below is only logged and returns early, leaving hasInit false so that startService does
        // nothing.
        if (listener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        if (AndroidEnvironment.getContext() == null) {
            LOGGER.error("init() -> 上下文为空");
            return;
        }

        mNsdManager = (android.net.nsd.NsdManager) AndroidEnvironment.getContext().getSystemService(Context.NSD_SERVICE);
        if (mNsdManager == null) {
            LOGGER.error("init() -> mNsdManager获取失败");
            return;
        }

        // The pool is kept across init calls while CommonUtils reports it valid; destroy shuts it
        // down, so the next init creates a new one.
        if (!CommonUtils.checkExecutorValid(mNsdResolveExecutor)) {
            // One worker resolves services one at a time, and up to 1000 tasks wait in the queue;
            // when the queue is full, the oldest waiting task is dropped to admit the new one.
            mNsdResolveExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(1000), new CustomThreadFactory("mNsdResolveExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        mResolveTools = new SyncNsdResolveTools(mNsdManager, mNsdResolveExecutor, listener);
        mDiscoveryTools = new SyncNsdDiscoveryTools(mNsdManager, mResolveTools, listener);
        // Set last, so startService sees true only after both helpers exist.
        hasInit.set(true);
    }

    @Override
    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9492c48379880e5cd1fa0ea2edfae7e4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9492c48379880e5cd1fa0ea2edfae7e4", new Class[0], void.class);
            return;
        }
        // Cleared before the null checks, so startService stays blocked even when there is nothing
        // to tear down.
        hasInit.set(false);
        if (mNsdManager == null || mDiscoveryTools == null || mResolveTools == null) {
            return;
        }

        // Discovery is stopped before the pool goes down; shutdownNow then interrupts a resolve in
        // progress and drops the queued ones.
        mDiscoveryTools.destroy();

        if (CommonUtils.checkExecutorValid(mNsdResolveExecutor)) {
            mNsdResolveExecutor.shutdownNow();
        }

        mResolveTools = null;
        mDiscoveryTools = null;
        mNsdManager = null;
    }


    @Override
    public void stopService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97b67172515669c3d6dbbbbe9381ef5d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97b67172515669c3d6dbbbbe9381ef5d", new Class[0], void.class);
            return;
        }
        LOGGER.info("stopService() :停止服务");
        if (mNsdManager != null && mDiscoveryTools != null) {
            mDiscoveryTools.stopDiscoveryServices();
        }
    }


    @Override
    public void startService() throws InterruptedException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4336e2c5869d084619d4300d25afb5a6", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4336e2c5869d084619d4300d25afb5a6", new Class[0], void.class);
            return;
        }
        LOGGER.info("startService() :启动服务:isInit={}", hasInit.get());
        if (mDiscoveryTools != null && hasInit.get()) {
            // Runs only after an init that succeeded and has not since been followed by destroy.
            mDiscoveryTools.syncDiscoveryServices("_mtethprinter._tcp", 1);
        }
    }

    @Override
    public boolean isCompatibleNsd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f351515a207cc473c376bcab7154e092", 4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f351515a207cc473c376bcab7154e092", new Class[0], boolean.class);
        }
        // The property defaults to "false". An empty value returns false, and any other value goes
        // through Boolean.parseBoolean, so only "true" in any letter case turns this on.
        String prop = PlatformUtils.getSystemProperty("ro.nsd.meituan", "false");
        if (StringUtil.isEmpty(prop)) {
            return false;
        }
        return Boolean.parseBoolean(prop);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "51132293c7d2184d238b8560de5733e9", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "51132293c7d2184d238b8560de5733e9", new Class[0], void.class);
        } else {
            // hasInit is assigned here, when the class loads, before any instance method can read
            // it.
            hasInit = new AtomicBoolean(false);
        }
    }

}
