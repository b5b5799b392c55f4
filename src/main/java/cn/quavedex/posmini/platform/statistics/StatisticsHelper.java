/*
 * Sets up the statistics library for the application. init hands the application and a fixed
 * environment to Statistics.initStatistics. It then sets the UUID and the default channel name,
 * and registers the library's activity lifecycle callbacks on the application. The constructor and
 * init each first ask PatchProxy, through the shared static changeQuickRedirect, whether to hand
 * the call to PatchProxy.accessDispatch instead. All the setup work happens in the static init.
 */
package cn.quavedex.posmini.platform.statistics;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.platform.unionid.UUIDHepler;

import com.meituan.android.common.statistics.Interface.IEnvironment;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.StatisticsActivityLifecycleCallbacks;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StatisticsHelper {
    /**
     * This static hook is passed to every PatchProxy check in this class. A method goes to
     * PatchProxy.accessDispatch only when PatchProxy.isSupport returns true for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public StatisticsHelper() {
        // The constructor has no body of its own, so a dispatched patch is the only work it can
        // do. No return is needed because nothing follows the dispatch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3749ff1894c7161fa6b25ff83e94757", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3749ff1894c7161fa6b25ff83e94757", new Class[0], Void.TYPE);
        }
    }

    public static void init() {
        // When a patch takes over, init returns right after the dispatch. None of the setup below
        // then runs, so the patch must do all of it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "483b79680286b22e31729d5128e7f848", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "483b79680286b22e31729d5128e7f848", new Class[0], Void.TYPE);
            return;
        }
        // The getters of this anonymous environment return fixed values. Only the app name and the
        // channel are given, and every other getter returns null. This environment therefore
        // supplies no city, location, carrier, login, user or push data.
        Statistics.initStatistics(PosMiniApplication.getApplication(), new IEnvironment() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getAppName() {
                // The same app name string is returned on every call. Changing it changes the name
                // the library gets from this environment.
                return "px_waiter";
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getCh() {
                // This fixed channel value is separate from the default channel name that
                // setDefaultChannelName sets below.
                return "meituan";
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getCityId() {
                return null;
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getImsi() {
                return null;
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getLat() {
                return null;
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getLch() {
                return null;
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getLng() {
                return null;
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getMno() {
                return null;
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getPs() {
                return null;
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getUid() {
                // This returns null even after a user logs in, because the getter reads no state
                // at all.
                return null;
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getLoginType() {
                return null;
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getSubcid() {
                return null;
            }

            @Override // com.meituan.android.common.statistics.Interface.IEnvironment
            public String getPushId() {
                return null;
            }
        });
        // The UUID is read once, when init runs. Any later value from UUIDHepler reaches the
        // library only if setUUID is called again.
        Statistics.setUUID(UUIDHepler.getUUID());
        Statistics.setDefaultChannelName("eco");
        // If getApplication() still returns null here, this line throws a NullPointerException, so
        // init must run once the application instance exists. Each call to init registers another
        // callbacks object, so after two calls both objects receive every activity event.
        PosMiniApplication.getApplication().registerActivityLifecycleCallbacks(new StatisticsActivityLifecycleCallbacks());
    }
}
