/*
 * Mutable holder for the activity name and app version that an Environment returns for a handler;
 * both fields stay null until their setters run.
 */
package com.meituan.snare;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnvironmentData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String activityName;
    private String appVersion;

    /**
     * Apart from the PatchProxy dispatch when a redirect is installed, the constructor leaves both
     * fields unset.
     */
    public EnvironmentData(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e83d901453829750486680a842106280", 6917529027641081856L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e83d901453829750486680a842106280", new Class[]{}, void.class);
        }
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
