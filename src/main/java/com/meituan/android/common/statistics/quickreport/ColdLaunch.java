/*
 * Starts a one-at-a-time load of the quick-report configuration through a lazily created
 * singleton. loadConfig checks and sets the static QuickReportConfigManager.isLoadingConfig flag,
 * then hands a Runnable to StatisticsHandler.getConfig. That Runnable reads the stored config into
 * memory and then calls updateConfig with a listener whose onUpdateFinished clears the flag, so a
 * later call can load again. HotLaunch shares the same flag, so a load started by either class
 * makes the other's loadConfig do nothing until the flag is cleared.
 */
package com.meituan.android.common.statistics.quickreport;

import android.content.Context;

import com.meituan.android.common.statistics.Interface.IEnvironment;
import com.meituan.android.common.statistics.StatisticsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ColdLaunch {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in the constructor and passed to updateConfig; its only work is to clear
     * isLoadingConfig when the update reports it has finished.
     */
    private QuickReportConfigManager.UpdateConfigListener updateConfigListener;

    /**
     * Holder for the single instance: its static block runs on the first access to
     * InnerClass.INSTANCE, which happens inside getInstance, so the instance is built lazily and
     * only once.
     */
    private static class InnerClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static ColdLaunch INSTANCE;

        static {
            // If a redirect is registered here, accessDispatch runs in place of the constructor
            // call, INSTANCE stays null, and getInstance then returns null.
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "693f432258ec0c817039cf28dce21403", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "693f432258ec0c817039cf28dce21403", new Class[0], Void.TYPE);
            } else {
                INSTANCE = new ColdLaunch();
            }
        }

        public InnerClass() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "968b07695c3c9b39c9b0ee41b211410d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "968b07695c3c9b39c9b0ee41b211410d", new Class[0], Void.TYPE);
            }
        }
    }

    public ColdLaunch() {
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs instead and the return
        // skips building the listener, so updateConfigListener stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c3789b68d5ae7f8ea1614a4c8565204", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c3789b68d5ae7f8ea1614a4c8565204", new Class[0], Void.TYPE);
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

    public static final ColdLaunch getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "59d6e86174e5a85c73804170aac4eb1e", 6917529027641081856L, new Class[0], ColdLaunch.class)) {
            // A redirect supplies the returned instance here in place of the holder's.
            return (ColdLaunch) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "59d6e86174e5a85c73804170aac4eb1e", new Class[0], ColdLaunch.class);
        }
        return InnerClass.INSTANCE;
    }

    public void loadConfig(final Context context, final IEnvironment env) {
        if (PatchProxy.isSupport(new Object[]{context, env}, this, changeQuickRedirect, false, "122fbe12fe49998d65db9377a23ce2e6", 6917529027641081856L, new Class[]{Context.class, IEnvironment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, env}, this, changeQuickRedirect, false, "122fbe12fe49998d65db9377a23ce2e6", new Class[]{Context.class, IEnvironment.class}, Void.TYPE);
        } else if (!QuickReportConfigManager.isLoadingConfig) {
            // The flag is set before the work is posted, so a second loadConfig call made before
            // onUpdateFinished runs finds it true and returns without posting anything.
            QuickReportConfigManager.isLoadingConfig = true;
            // The shown code does not decide when or on which thread the Runnable runs; that is up
            // to StatisticsHandler. context and env are captured as final parameters for use
            // inside it.
            StatisticsHandler.getInstance().getConfig(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6689c5cd750a1dc11248e9f0a0ecbff", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6689c5cd750a1dc11248e9f0a0ecbff", new Class[0], Void.TYPE);
                        return;
                    }
                    // The stored config is read into memory before updateConfig is called, so the
                    // in-memory copy is in place before the update starts.
                    QuickReportConfigManager.getInstance().readConfigToMemory(context);
                    // ColdLaunch.this selects the outer singleton's listener, whose
                    // onUpdateFinished ends the guarded load.
                    QuickReportConfigManager.getInstance().updateConfig(context, env, ColdLaunch.this.updateConfigListener);
                }
            });
        }
    }
}
