/*
 * Runs the same guarded load as ColdLaunch, but skips the update when it is not needed. loadConfig
 * checks and sets the static QuickReportConfigManager.isLoadingConfig flag and posts a Runnable to
 * StatisticsHandler.getConfig. That Runnable calls updateConfig only when shouldRequestServer
 * returns true or no file named "quick" exists; otherwise it clears the flag itself. Unlike
 * ColdLaunch, it never calls readConfigToMemory. The flag is shared with ColdLaunch, so a load
 * started by either class blocks the other.
 */
package com.meituan.android.common.statistics.quickreport;

import android.content.Context;

import com.meituan.android.common.statistics.Interface.IEnvironment;
import com.meituan.android.common.statistics.StatisticsHandler;
import com.meituan.android.common.statistics.utils.FileUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotLaunch {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to updateConfig; when the update reports it has finished, it clears isLoadingConfig
     * so that a later loadConfig call can start a new load.
     */
    private QuickReportConfigManager.UpdateConfigListener updateConfigListener;

    /**
     * Lazy holder: the static block below runs on the first access to InnerClass.INSTANCE from
     * getInstance, so the instance is created only once.
     */
    private static class InnerClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static HotLaunch INSTANCE;

        static {
            // When this redirect applies, accessDispatch runs in place of the constructor call and
            // INSTANCE is left null, so getInstance returns null.
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cdbf02bfedc703ba24f91490a187aeb9", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cdbf02bfedc703ba24f91490a187aeb9", new Class[0], Void.TYPE);
            } else {
                INSTANCE = new HotLaunch();
            }
        }

        public InnerClass() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "380c381cc53e18a7e4585cf863a80893", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "380c381cc53e18a7e4585cf863a80893", new Class[0], Void.TYPE);
            }
        }
    }

    public HotLaunch() {
        // When a redirect applies, accessDispatch replaces the body and the return skips creating
        // the listener, leaving updateConfigListener null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d192458f71154d58edb65b2b1ce449a3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d192458f71154d58edb65b2b1ce449a3", new Class[0], Void.TYPE);
            return;
        }
        this.updateConfigListener = new QuickReportConfigManager.UpdateConfigListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.common.statistics.quickreport.QuickReportConfigManager.UpdateConfigListener
            public void onUpdateFinished() {
                QuickReportConfigManager.isLoadingConfig = false;
            }
        };
    }

    public static final HotLaunch getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "298cf6f84f7d15bd9e35ae92bb8c5832", 6917529027641081856L, new Class[0], HotLaunch.class)) {
            // A redirect provides the returned instance here in place of InnerClass.INSTANCE.
            return (HotLaunch) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "298cf6f84f7d15bd9e35ae92bb8c5832", new Class[0], HotLaunch.class);
        }
        return InnerClass.INSTANCE;
    }

    public void loadConfig(final Context context, final IEnvironment env) {
        if (PatchProxy.isSupport(new Object[]{context, env}, this, changeQuickRedirect, false, "f4be0da777973f0397b34aca309192b3", 6917529027641081856L, new Class[]{Context.class, IEnvironment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, env}, this, changeQuickRedirect, false, "f4be0da777973f0397b34aca309192b3", new Class[]{Context.class, IEnvironment.class}, Void.TYPE);
        } else if (!QuickReportConfigManager.isLoadingConfig) {
            // Setting the flag before posting makes any loadConfig call that arrives before the
            // flag is cleared a no-op.
            QuickReportConfigManager.isLoadingConfig = true;
            StatisticsHandler.getInstance().getConfig(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    // Short-circuit order means hasFile is checked only when shouldRequestServer
                    // returns false. If shouldRequestServer is false and the file exists, the flag
                    // is cleared with no update. If shouldRequestServer is true, the update runs
                    // even when the file exists. If it is false and the file is missing, the
                    // update also runs.
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12aba167b9f888c208c33427fd1ea93d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12aba167b9f888c208c33427fd1ea93d", new Class[0], Void.TYPE);
                    } else if (!QuickReportConfigManager.getInstance().shouldRequestServer(context) && FileUtil.hasFile(context, "quick")) {
                        // A local config file exists and no server request is due.
                        QuickReportConfigManager.isLoadingConfig = false;
                    } else {
                        // The outer singleton's listener is passed so the flag is cleared once
                        // updateConfig calls onUpdateFinished; until then, both loadConfig methods
                        // stay no-ops.
                        QuickReportConfigManager.getInstance().updateConfig(context, env, HotLaunch.this.updateConfigListener);
                    }
                }
            });
        }
    }
}
