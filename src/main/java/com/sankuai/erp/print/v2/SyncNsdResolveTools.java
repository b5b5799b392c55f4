/*
 * Resolves discovered network services one at a time on a supplied executor and reports each
 * resolved printer's name, host address and port to a listener. Each submitted task adds the
 * service name to a shared synchronized set, starts NsdManager.resolveService with this object as
 * the callback, then polls once a second on its executor thread until the name leaves the set or
 * 16 seconds pass. The name leaves the set through onServiceResolved, onResolveFailed or onLost. A
 * failure with FAILURE_ALREADY_ACTIVE submits the same request again.
 */
package com.sankuai.erp.print.v2;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 由于NsdManager.resolveService在同一时刻只能处理一个解析请求，如果有多个同时调用则会报错，
 * 所以在线程池中逐个解析，每次等待解析结果或超时。
 */
public class SyncNsdResolveTools implements NsdManager.ResolveListener {
   
    /**
     * 每次解析最长等待16秒
     */
    private static final long MAX_RESOLVE_WAIT_TIME = 16 * 1000L;

    /**
     * 日志类
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("SyncNsdResolveTools");

    private NsdManager mNsdManager;
    private com.sankuai.erp.core.NsdManager.INsdPrinterListener iNsdPrinterListener;
    private ThreadPoolExecutor mResolveExecutor;

    /**
     * Names of services still awaiting a result. Executor tasks and the resolve callbacks both
     * touch this set, so it is synchronized. Removing a name is the only thing that ends a task's
     * wait loop before the timeout.
     */
    private Set<String> resolvingServices = Collections.synchronizedSet(new HashSet<String>());

    public SyncNsdResolveTools(NsdManager nsdManager, ThreadPoolExecutor resolveExecutor,
            com.sankuai.erp.core.NsdManager.INsdPrinterListener iNsdPrinterListener) {
        this.mNsdManager = nsdManager;
        this.iNsdPrinterListener = iNsdPrinterListener;
        this.mResolveExecutor = resolveExecutor;
    }

    /**
     * 同步开始解析服务地址
     *
     * @param nsdServiceInfo 服务信息
     */
    public void syncResolveService(final NsdServiceInfo nsdServiceInfo) {
        // If the executor check fails, the request is dropped without any log or callback.
        if (CommonUtils.checkExecutorValid(mResolveExecutor)) {
            mResolveExecutor.execute(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (mNsdManager == null) {
                        return;
                    }
                    LOGGER.info("解析打印服务信息:nsdServiceInfo={}", nsdServiceInfo);
                    // The name is added before resolveService is called. If it were added
                    // afterwards, a quick callback could remove it first, and the task would then
                    // wait the full timeout.
                    resolvingServices.add(nsdServiceInfo.getServiceName());
                    // Start time, read from the same clock as the timeout check below.
                    long timeMillis = TimeUtils.getNanoMilliseconds();
                    mNsdManager.resolveService(nsdServiceInfo, SyncNsdResolveTools.this);
                    // Entries are keyed by service name, so requests for the same name share one
                    // entry. For example, a callback after 3.2 s is noticed at the next check,
                    // near 4 s. With no callback at all, the name is removed after about 16 s and
                    // the task returns.
                    while (resolvingServices.contains(nsdServiceInfo.getServiceName())) {
                        if (TimeUtils.getNanoMilliseconds() - timeMillis >= MAX_RESOLVE_WAIT_TIME) {
                            LOGGER.info("解析超时:serviceName={}", nsdServiceInfo.getServiceName());
                            resolvingServices.remove(nsdServiceInfo.getServiceName());
                            return;
                        }
                        CommonUtils.quietSleep(1000L);
                    }
                    // Reached when a callback or onLost removed the name before the timeout.
                    LOGGER.info("缓存池中无此信息:serviceName={}", nsdServiceInfo.getServiceName());
                }
            });
        }
    }

    /**
     * 解析失败
     *
     * @param serviceInfo 服务信息
     * @param errorCode   错误码
     */
    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        LOGGER.info("resolveListener->onQueryFailed:serviceInfo={},errorCode={}", serviceInfo, errorCode);
        // Removed before the retry so the task now waiting can finish and free its executor
        // thread. The resubmitted request is queued behind it.
        resolvingServices.remove(serviceInfo.getServiceName());
        if (mNsdManager == null) {
            return;
        }
        // Any other error code is only logged, and the service is not retried.
        if (NsdManager.FAILURE_ALREADY_ACTIVE == errorCode) {//当前已有解析在进行，重新提交解析
            try {
                syncResolveService(serviceInfo);
            } catch (Exception e) {
                LOGGER.error("开始解析失败", e);
            }
        }
    }

    /**
     * 解析成功
     *
     * @param serviceInfo 服务信息
     */
    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        LOGGER.info("resolveListener->onServiceResolved:serviceInfo={}", serviceInfo);
        // The removal ends the waiting task even when the listener is missing or the result is
        // skipped below.
        resolvingServices.remove(serviceInfo.getServiceName());
        if (iNsdPrinterListener == null) {
            LOGGER.warn("mDiscoveryListener->onServiceLost->iNsdPrinterListener为空");
            return;
        }
        // Results without a name or host are dropped silently, so onFound always receives a
        // non-empty name and a host address.
        if (StringUtil.isEmpty(serviceInfo.getServiceName()) || null == serviceInfo.getHost()) {
            return;
        }
        iNsdPrinterListener.onFound(serviceInfo.getServiceName(), serviceInfo.getHost().getHostAddress(), serviceInfo.getPort());
    }

    public void onLost(NsdServiceInfo serviceInfo) {
        if (null != serviceInfo) {
            LOGGER.info("onLost()->收到打印机断开的信息:serviceName={}", serviceInfo.getServiceName());
            // A lost service ends its pending wait early. A resolve callback that arrives later is
            // still handled.
            resolvingServices.remove(serviceInfo.getServiceName());
        }
    }
}
