/*
 * Wraps Android NSD service discovery so that only one discovery runs at a time, and hands found
 * printer services to SyncNsdResolveTools for resolving. A fair single-permit semaphore is taken
 * before discovery starts and is given back only by the callbacks that end a discovery: start
 * failure, stop failure or stopped. Found services whose type contains the printer service type
 * are resolved. Lost services are reported first to the resolve tools and then to the printer
 * listener. After destroy, a flag makes the found and lost callbacks skip their work, and any
 * running discovery is asked to stop.
 */
package com.sankuai.erp.print.v2;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class SyncNsdDiscoveryTools implements NsdManager.DiscoveryListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Logger LOGGER;
    /**
     * Single permit: zero available means a discovery has been started and no callback has ended
     * it yet.
     */
    private Semaphore mDiscoverySem;
    private NsdManager mNsdManager;
    private SyncNsdResolveTools mResolveTools;
    private com.sankuai.erp.core.NsdManager.INsdPrinterListener iNsdPrinterListener;
    /**
     * Set by destroy; once true, onServiceFound and onServiceLost only log.
     */
    private AtomicBoolean nsdServiceDestroyed;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "28f6416019a6acffd46fc7a06352056a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "28f6416019a6acffd46fc7a06352056a", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("SyncNsdDiscoveryTools");
        }
    }

    public SyncNsdDiscoveryTools(@NonNull NsdManager nsdManager, @NonNull SyncNsdResolveTools syncNsdResolveTools, @NonNull com.sankuai.erp.core.NsdManager.INsdPrinterListener iNsdPrinterListener) {
        if (PatchProxy.isSupport(new Object[]{nsdManager, syncNsdResolveTools, iNsdPrinterListener}, this, changeQuickRedirect, false, "c26504840ba2745f37376c3a797f8998", 6917529027641081856L, new Class[]{NsdManager.class, SyncNsdResolveTools.class, com.sankuai.erp.core.NsdManager.INsdPrinterListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nsdManager, syncNsdResolveTools, iNsdPrinterListener}, this, changeQuickRedirect, false, "c26504840ba2745f37376c3a797f8998", new Class[]{NsdManager.class, SyncNsdResolveTools.class, com.sankuai.erp.core.NsdManager.INsdPrinterListener.class}, Void.TYPE);
            return;
        }
        // Fair, so callers blocked in syncDiscoveryServices get the permit in arrival order.
        this.mDiscoverySem = new Semaphore(1, true);
        this.nsdServiceDestroyed = new AtomicBoolean(true);
        this.mNsdManager = nsdManager;
        this.iNsdPrinterListener = iNsdPrinterListener;
        this.mResolveTools = syncNsdResolveTools;
        // Ends false, so callbacks are handled until destroy is called.
        this.nsdServiceDestroyed.set(false);
    }

    public void syncDiscoveryServices(String serviceType, int protocolType) throws InterruptedException {
        if (PatchProxy.isSupport(new Object[]{serviceType, new Integer(protocolType)}, this, changeQuickRedirect, false, "67786fd2110573ab57b161c02f232aa2", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{serviceType, new Integer(protocolType)}, this, changeQuickRedirect, false, "67786fd2110573ab57b161c02f232aa2", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Blocks until no other discovery holds the permit; an interrupt while waiting throws
        // InterruptedException, and discovery is then not started.
        this.mDiscoverySem.acquire();
        // This object is passed as the listener, so its own callbacks are what return the permit.
        this.mNsdManager.discoverServices(serviceType, protocolType, this);
    }

    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d20625da0d8ea2ac483b78fc92cc9af5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d20625da0d8ea2ac483b78fc92cc9af5", new Class[0], Void.TYPE);
            return;
        }
        // The flag is set before stopping, so found or lost callbacks that arrive while discovery
        // winds down are ignored.
        this.nsdServiceDestroyed.set(true);
        stopDiscoveryServices();
    }

    public void stopDiscoveryServices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9f8acb9581d47d8bc529aa7c53a5818", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9f8acb9581d47d8bc529aa7c53a5818", new Class[0], Void.TYPE);
            return;
        }
        // A stop is requested only while the permit is held; when the permit is free no discovery
        // is active and the call is skipped.
        if (this.mDiscoverySem.availablePermits() == 0) {
            try {
                // An exception here is logged rather than thrown, so callers such as destroy do
                // not see it.
                this.mNsdManager.stopServiceDiscovery(this);
            } catch (Exception e) {
                LOGGER.error("destroy-> stopServiceDiscovery :停止搜索失败", e);
            }
        }
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        if (PatchProxy.isSupport(new Object[]{serviceType, new Integer(errorCode)}, this, changeQuickRedirect, false, "2c9d931fa91aa7eaec9d94721d2e7de7", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{serviceType, new Integer(errorCode)}, this, changeQuickRedirect, false, "2c9d931fa91aa7eaec9d94721d2e7de7", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        LOGGER.info("mDiscoveryListener->onStartDiscoveryFailed:serviceType={},errorCode={}", serviceType, errorCode);
        // Discovery never started, so the permit goes back and the next syncDiscoveryServices
        // caller can start one.
        this.mDiscoverySem.release();
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        if (PatchProxy.isSupport(new Object[]{serviceType, new Integer(errorCode)}, this, changeQuickRedirect, false, "978f21a91a5b8c66187b322d5445f1e8", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{serviceType, new Integer(errorCode)}, this, changeQuickRedirect, false, "978f21a91a5b8c66187b322d5445f1e8", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        LOGGER.info("mDiscoveryListener->onStopDiscoveryFailed:serviceType={},errorCode={}", serviceType, errorCode);
        // The permit is returned even though stopping failed, so later discoveries are not
        // blocked.
        this.mDiscoverySem.release();
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
        if (PatchProxy.isSupport(new Object[]{serviceType}, this, changeQuickRedirect, false, "1915ef18b6143a5408aab67b22811510", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{serviceType}, this, changeQuickRedirect, false, "1915ef18b6143a5408aab67b22811510", new Class[]{String.class}, Void.TYPE);
        } else {
            // This callback only logs; the permit stays held until discovery stops or a failure
            // callback returns it.
            LOGGER.info("mDiscoveryListener->onDiscoveryStarted:serviceType={}", serviceType);
        }
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        if (PatchProxy.isSupport(new Object[]{serviceType}, this, changeQuickRedirect, false, "67a3a9d0ccec30833192d26d1850f8e7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{serviceType}, this, changeQuickRedirect, false, "67a3a9d0ccec30833192d26d1850f8e7", new Class[]{String.class}, Void.TYPE);
            return;
        }
        LOGGER.info("mDiscoveryListener->onDiscoveryStopped:serviceType={}", serviceType);
        // Normal end of a discovery; returning the permit lets a waiting syncDiscoveryServices
        // call proceed.
        this.mDiscoverySem.release();
    }

    @Override
    public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
        if (PatchProxy.isSupport(new Object[]{nsdServiceInfo}, this, changeQuickRedirect, false, "bf4429ff061acb8a30ebc53372e64871", 4611686018427387904L, new Class[]{NsdServiceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nsdServiceInfo}, this, changeQuickRedirect, false, "bf4429ff061acb8a30ebc53372e64871", new Class[]{NsdServiceInfo.class}, Void.TYPE);
        } else if (nsdServiceInfo == null || StringUtil.isEmpty(nsdServiceInfo.getServiceType())) {
            // An entry with no service or an empty type is logged and dropped before any resolve.
            LOGGER.error("mDiscoveryListener->onServiceFound :serviceInfo={}", nsdServiceInfo);
        } else if (this.nsdServiceDestroyed.get()) {
            // After destroy, found services are not resolved.
            LOGGER.warn("onServiceFound（)-> Nsd服务已关闭,无需解析");
        } else {
            LOGGER.info("mDiscoveryListener->onServiceFound:host={},port={},serviceName={},type={}", nsdServiceInfo.getHost(), nsdServiceInfo.getPort(), nsdServiceInfo.getServiceName(), nsdServiceInfo.getServiceType());
            // This is a substring test, so a type reported with a trailing dot, such as
            // _mtethprinter._tcp., still matches; services of other types are only logged.
            if (nsdServiceInfo.getServiceType().contains("_mtethprinter._tcp")) {
                try {
                    // Exceptions from resolving are caught and logged, so they do not escape the
                    // discovery callback.
                    this.mResolveTools.syncResolveService(nsdServiceInfo);
                } catch (Exception e) {
                    LOGGER.error("开始解析失败", e);
                }
            }
        }
    }

    @Override
    public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
        if (PatchProxy.isSupport(new Object[]{nsdServiceInfo}, this, changeQuickRedirect, false, "01d94e3773d7ce7cec27cccce2ed6511", 4611686018427387904L, new Class[]{NsdServiceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nsdServiceInfo}, this, changeQuickRedirect, false, "01d94e3773d7ce7cec27cccce2ed6511", new Class[]{NsdServiceInfo.class}, Void.TYPE);
        } else if (nsdServiceInfo == null) {
            LOGGER.error("mDiscoveryListener->onServiceLost :serviceInfo=null");
        } else {
            LOGGER.info("mDiscoveryListener->onServiceLost:serviceInfo={}", nsdServiceInfo.toString());
            // A lost service is still logged after destroy, but no one is notified of it.
            if (this.nsdServiceDestroyed.get()) {
                LOGGER.warn("onServiceLost（)-> Nsd服务已关闭,无需通知");
                return;
            }
            // The resolve tools are told first; then the printer listener receives only the
            // service name.
            this.mResolveTools.onLost(nsdServiceInfo);
            this.iNsdPrinterListener.onLost(nsdServiceInfo.getServiceName());
        }
    }
}
