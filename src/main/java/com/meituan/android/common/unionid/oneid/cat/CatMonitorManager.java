/*
 * Reports timing and size metrics for calls to the oneid API through a monitoring service that
 * runs on its own background thread. getInstance hands out one shared instance, and initCat must
 * run before startService: it creates the HandlerThread, its Handler, the stored context and the
 * CatMonitorService under a lock. Until then, startService does nothing. Each startService call
 * posts a task that picks a tunnel id from the URL scheme, reads the device IP and passes these
 * with the fixed command to pv3. Every method first checks for a registered patch and, if one
 * exists, runs that patch instead of its own body.
 */
package com.meituan.android.common.unionid.oneid.cat;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URL;

public class CatMonitorManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String COMMAND = "oneidapi";
    public static final int UNKNOWN_ERROR_CODE = -201;
    private Context context;
    private HandlerThread mCatThread;
    private Handler mCatHandler;
    /**
     * Volatile so that the unlocked null checks in initCat and startService see the reference only
     * after the lock has published it with the handler and context.
     */
    private volatile CatMonitorService mCatMonitorService;

    private static class InnerClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built the first time InnerClass is loaded, which is the first unpatched getInstance
         * call; JVM class initialisation makes this happen once and across threads.
         */
        public static CatMonitorManager STUB = new CatMonitorManager();

        public InnerClass() {
        }
    }

    public static CatMonitorManager getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1292fc726f27925c514a56598535f83b",
                4611686018427387904L, new Class[0], CatMonitorManager.class)
                ? (CatMonitorManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                "1292fc726f27925c514a56598535f83b", new Class[0], CatMonitorManager.class)
                : InnerClass.STUB;
    }

    public CatMonitorManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5a3f693a76fca2c5225b83d9bf956b5",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a5a3f693a76fca2c5225b83d9bf956b5", new Class[0], Void.TYPE);
        } else {
            mCatThread = null;
            mCatHandler = null;
            mCatMonitorService = null;
        }
    }

    public void initCat(Context context, int appId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(appId)}, this, changeQuickRedirect, false,
                "65427a5ca3e738ad3256eddc290d3a41", 4611686018427387904L,
                new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(appId)}, this, changeQuickRedirect, false,
                    "65427a5ca3e738ad3256eddc290d3a41", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
        } else if (this.mCatMonitorService == null) {
            // Double-checked: the outer test skips the lock once the service exists, and the inner
            // test stops two racing callers from each starting a thread. Later calls with a
            // different context or appId are ignored.
            synchronized (this) {
                if (this.mCatMonitorService == null) {
                    // The service is assigned last, so a startService that sees it non-null also
                    // sees the handler and context.
                    this.mCatThread = new HandlerThread("cat_monitor_oneid");
                    this.mCatThread.start();
                    this.mCatHandler = new Handler(this.mCatThread.getLooper());
                    this.context = context;
                    this.mCatMonitorService = new CatMonitorService(context, appId);
                }
            }
        }
    }

    public void startService(final String serverUrl, final int code, final int requestBytes, final int responseBytes,
            final long responseTime) {
        if (PatchProxy.isSupport(new Object[]{serverUrl, new Integer(code), new Integer(requestBytes),
                new Integer(responseBytes), new Long(responseTime)}, this, changeQuickRedirect, false,
                "13a258baf501f9b8494de0c38e37dd17", 4611686018427387904L,
                new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[]{serverUrl, new Integer(code), new Integer(requestBytes), new Integer(responseBytes),
                            new Long(responseTime)}, this, changeQuickRedirect, false,
                    "13a258baf501f9b8494de0c38e37dd17",
                    new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else if (this.mCatMonitorService != null) {
            // If initCat has not run, the metric is dropped without error. Tasks go to the single
            // background looper, so pv3 calls run one at a time in the order they were posted, and
            // the caller never waits on the IP lookup.
            this.mCatHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                            "1332435cb8bd02fe84b265940ae601e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "1332435cb8bd02fe84b265940ae601e3", new Class[0], Void.TYPE);
                        return;
                    }
                    // tunnel id: 0 for http, 8 for https
                    int retCode = 0;
                    try {
                        URL url1 = new URL(serverUrl);
                        if ("http".equalsIgnoreCase(url1.getProtocol())) {
                            retCode = 0;
                        } else if ("https".equalsIgnoreCase(url1.getProtocol())) {
                            retCode = 8;
                        }
                    } catch (Exception localException) {
                    }
                    // Read when the task runs on the background thread, not when startService was
                    // called.
                    String ip = AppUtil.getIPAddress(CatMonitorManager.this.context);
                    // The (int) cast wraps a responseTime above Integer.MAX_VALUE to a negative
                    // number. The call sends the current time, the command, 0, the tunnel id, the
                    // caller's code, the request and response byte counts, the time and the IP.
                    CatMonitorManager.this.mCatMonitorService.pv3(System.currentTimeMillis(), CatMonitorManager.COMMAND,
                            0, retCode, code, requestBytes, responseBytes, (int) responseTime, ip);
                }
            });
        }
    }
}
