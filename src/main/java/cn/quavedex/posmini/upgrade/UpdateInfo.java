/*
 * Holds an update-check result that Gson fills from JSON. The outer object wraps one VersionInfo
 * under the key "versioninfo". VersionInfo carries the version number, two download URLs, the
 * change log, an MD5 checksum and a force flag through plain getters and setters. Both classes
 * implement Serializable, and each constructor first asks PatchProxy whether a replacement handles
 * the call.
 */
package cn.quavedex.posmini.upgrade;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class UpdateInfo implements Serializable{

    /**
     * Read by the PatchProxy check in the UpdateInfo constructor; when it reports a replacement,
     * accessDispatch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-static inner class, so every instance is tied to an enclosing UpdateInfo, which its
     * constructor passes to PatchProxy as UpdateInfo.this.
     */
    public class VersionInfo implements Serializable{

        public ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("currentVersion")
        private int currentVersion;
        @SerializedName("isUpdated")
        private boolean updated;
        /**
         * Read from the "forceupdate" key as an int rather than a boolean; isForced turns it into
         * a flag.
         */
        @SerializedName("forceupdate")
        private int forced;
        @SerializedName("appurl")
        private String apkUrl;
        @SerializedName("appHttpsUrl")
        private String appHttpsUrl;
        @SerializedName("changeLog")
        private String changeLog;
        @SerializedName("md5")
        private String md5;
        @SerializedName("versionname")
        private String versionName;

        public VersionInfo(){
            // The constructor body is otherwise empty, so construction ends the same way whether
            // or not accessDispatch runs.
            if (PatchProxy.isSupport(new Object[]{UpdateInfo.this}, this, changeQuickRedirect, false,
                    "4c2af2539161c4fbf569a58bc24c1d0d", 6917529027641081856L,
                    new Class[]{UpdateInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{UpdateInfo.this}, this, changeQuickRedirect, false,
                        "4c2af2539161c4fbf569a58bc24c1d0d", new Class[]{UpdateInfo.class}, Void.TYPE);
            }
        }

        public String getApkUrl(){
            return apkUrl;
        }

        public void setApkUrl(String apkUrl){
            this.apkUrl = apkUrl;
        }

        public String getAppHttpsUrl(){
            return appHttpsUrl;
        }

        public void setAppHttpsUrl(String appHttpsUrl) {
            this.appHttpsUrl = appHttpsUrl;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public void setChangeLog(String changeLog){
            this.changeLog = changeLog;
        }

        public int getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(int currentVersion) {
            this.currentVersion = currentVersion;
        }

        /**
         * Any positive value means forced: 1 gives true, while 0 or -1 gives false.
         */
        public boolean isForced() {
            return forced>0 ? true : false;
        }

        public void setForced(int forced) {
            this.forced = forced;
        }

        public boolean isUpdated() {
            return updated;
        }

        public void setUpdated(boolean updated) {
            this.updated = updated;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

    }

    /**
     * Stays null when the JSON has no "versioninfo" key, and getVersionInfo then returns null.
     */
    @SerializedName("versioninfo")
    private VersionInfo versionInfo;

    public UpdateInfo(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "16f595fe9dfd665f382cacf20617ecc0", 6917529027641081856L,
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "16f595fe9dfd665f382cacf20617ecc0", new Class[]{}, Void.TYPE);
        }
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }


}
